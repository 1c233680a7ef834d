package com.fongmi.android.tv.model;

import android.net.Uri;

import androidx.lifecycle.Observer;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Result;
import com.fongmi.android.tv.bean.Site;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Asks a site's api for a Result and hands it to the observer on the main thread. */
public final class SiteViewModel {
    public final Observer observer;

    public SiteViewModel(Observer observer) {
        this.observer = observer;
    }

    public void search(Site site, String keyword, boolean quick) {
        fetch(site, "wd=" + Uri.encode(keyword) + "&quick=" + quick);
    }

    public void fetch(Site site, String query) {
        new Thread(() -> {
            try (InputStream in = new URL(site.getApi() + (site.getApi().contains("?") ? "&" : "?") + query).openStream()) {
                Result result = App.instance.gson.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), Result.class);
                App.post(() -> observer.onChanged(result));
            } catch (Exception e) {
                android.util.Log.w("SiteViewModel", e);
            }
        }).start();
    }
}

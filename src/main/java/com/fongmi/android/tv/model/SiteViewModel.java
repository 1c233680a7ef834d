package com.fongmi.android.tv.model;

import android.net.Uri;
import android.os.Environment;

import androidx.lifecycle.Observer;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Result;
import com.fongmi.android.tv.bean.Site;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import config.VodConfigHolder;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Asks a site's api for a Result and hands it to the observer on the main thread. */
public final class SiteViewModel {
    private static final OkHttpClient client = new OkHttpClient();
    public final Observer observer;

    public SiteViewModel(Observer observer) {
        this.observer = observer;
    }

    public void search(Site site, String keyword, boolean quick) {
        // The keyword is URL-encoded so spaces or "&" in it cannot split the query; "a b" is sent
        // as "a%20b".
        fetch(site, "wd=" + Uri.encode(keyword) + "&quick=" + quick);
    }

    public void fetch(Site site, String query) {
        // The api is resolved on the caller's thread, against the config's place, before the
        // worker thread starts.
        String api = VodConfigHolder.INSTANCE.resolve(site.getApi());
        load(() -> api + (api.contains("?") ? "&" : "?") + query);
    }

    /** Loads the config, then the content of its home site. */
    public void home() {
        // Loading the config reads a file or the network, so it runs inside the callable, on the
        // worker thread.
        load(() -> VodConfigHolder.INSTANCE.resolve(VodConfigHolder.INSTANCE.load().getHome().getApi()));
    }

    private void load(Callable<String> url) {
        new Thread(() -> {
            try {
                // Gson gives a null Result for an empty body, so the observer can get null.
                Result result = App.instance.gson.fromJson(read(url.call()), Result.class);
                App.post(() -> observer.onChanged(result));
            } catch (Exception e) {
                // On any failure the error is only logged and the observer is never called.
                android.util.Log.w("SiteViewModel", e);
            }
        }).start();
    }

    /** An http(s) URL's body fetched with OkHttp, or a file's text ("file:" paths, with any slashes, are under the storage root; a query is ignored). */
    public static String read(String url) throws IOException {
        if (url.startsWith("http")) {
            // The response is closed on leaving this block; "http" also matches "https".
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                return response.body().string();
            }
        }
        // The query is dropped for files: "file:a.json?x=1" reads "file:a.json".
        String path = url.split("\\?")[0];
        File file = path.startsWith("file:") ? new File(Environment.getExternalStorageDirectory(), path.substring(5)) : new File(path);
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}

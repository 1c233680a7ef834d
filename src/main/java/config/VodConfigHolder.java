package config;

import com.bumptech.glide.AppUtil;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Site;
import com.fongmi.android.tv.model.SiteViewModel;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class VodConfigHolder {
    public static final VodConfigHolder INSTANCE = new VodConfigHolder();
    public final List<Site> sites = new ArrayList<>();
    public Site home = new Site();

    public Site getHome() {
        return home;
    }

    public Site getSite(String key) {
        // An unknown key gives a fresh Site, never null.
        for (Site site : sites) if (site.getKey().equals(key)) return site;
        return new Site();
    }

    /** Reads the sites of the config that the "vod_url" setting points at; the first is home. */
    public VodConfigHolder load() throws IOException {
        JsonObject json = App.instance.gson.fromJson(SiteViewModel.read(AppUtil.getString("vod_url", "")), JsonObject.class);
        // Cleared first: if the sites fail to parse after this, the list stays empty.
        sites.clear();
        Collections.addAll(sites, App.instance.gson.fromJson(json.get("sites"), Site[].class));
        // With no sites, home is a fresh Site, never null.
        home = sites.isEmpty() ? new Site() : sites.get(0);
        return this;
    }

    /** A site's api, relative ones taken from the config's place ("file://x" is a path, not a host). */
    public String resolve(String api) {
        return URI.create(AppUtil.getString("vod_url", "").replaceFirst("^file://(?!/)", "file:///")).resolve(api).toString();
    }
}

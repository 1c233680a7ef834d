package config;

import com.fongmi.android.tv.bean.Config;
import com.fongmi.android.tv.bean.Site;

import java.util.ArrayList;
import java.util.List;

public final class VodConfigHolder {
    public static final VodConfigHolder INSTANCE = new VodConfigHolder();
    public final List<Site> sites = new ArrayList<>();
    public Site home = new Site();
    public Config config;

    public Site getHome() {
        return home;
    }

    public Site getSite(String key) {
        for (Site site : sites) if (site.getKey().equals(key)) return site;
        return new Site();
    }
}

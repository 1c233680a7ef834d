package com.fongmi.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.bumptech.glide.OoOoOo0O0o0oO0o0_2;
import com.fongmi.android.tv.bean.Class;
import com.fongmi.android.tv.bean.Config;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    static final String CONFIG = "{sites:[{key:a,api:'home.json',categories:[B,A]},{key:b,api:'x'}]}";
    static final String HOME = "{class:[{type_id:'1',type_name:A},{type_id:'2',type_name:B},{type_id:'3',type_name:C}],list:[{},{},{},{},{},{}]}";

    static String shown() throws InterruptedException {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (int i = 0; i < 500 && activity.result == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        StringBuilder shown = new StringBuilder();
        for (Object type : activity.typeAdapter.items) shown.append(type instanceof Class ? ((Class) type).getTypeName() : type).append(' ');
        return shown.append(activity.getHomeFragment().rowAdapter.items.size()).toString();
    }

    @Test
    public void homeComesFromTheFirstSiteOfTheConfigOnLoopback() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/c/", exchange -> {
            byte[] body = (exchange.getRequestURI().getPath().endsWith("config.json") ? CONFIG : HOME).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        OoOoOo0O0o0oO0o0_2.oOoOoO0Oo0oOo0oO("http://127.0.0.1:" + server.getAddress().getPort() + "/c/config.json", "vod_url");
        assertEquals("Home B A 2", shown());
        server.stop(0);
    }

    @Test
    public void aPickedConfigFileIsTheSetting() throws Exception {
        File dir = Environment.getExternalStorageDirectory();
        Files.write(new File(dir, "c.json").toPath(), CONFIG.getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "home.json").toPath(), HOME.replace("{},{},", "").getBytes(StandardCharsets.UTF_8));
        Robolectric.buildActivity(SettingActivity.class).get().setConfig(Config.find("file://c.json", 0));
        assertEquals("Home B A 1", shown());
    }
}

/*
 * Drives the home screen under Robolectric and compares the texts it shows against expected
 * strings. startOnLoopback serves CONFIG and the home answers from a local HTTP server, points the
 * vod_url setting at it, then waits through HomeStart.open for the home result. shown flattens the
 * type bar and grid rows into one string that each test asserts on.
 */
package com.fongmi.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.AppUtil;
import com.fongmi.android.tv.HomeStart;
import com.fongmi.android.tv.bean.Config;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import fragment.TypeFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * The tests expect the type bar to follow site a's category order B, A and to leave out type C
     * from the home result.
     */
    static final String CONFIG = "{sites:[{key:a,api:'home.json',categories:[B,A]},{key:b,api:'x'}]}";
    /**
     * Six items, which the first test expects as a row of five cards and a row of one.
     */
    static final String HOME = "{class:[{type_id:'1',type_name:A},{type_id:'2',type_name:B},{type_id:'3',type_name:C}],list:[{vod_name:a},{vod_name:b},{vod_name:c},{vod_name:d},{vod_name:e},{vod_name:f}]}";

    /** The type bar's texts, then each row's card names, as the screen shows them. */
    static String shown(ViewGroup types, ViewGroup rows) {
        // A null type bar adds nothing, so the string starts with the first row's separator, as in
        // " / x y".
        StringBuilder shown = new StringBuilder(types == null ? "" : HomeStart.texts(types, " "));
        for (int i = 0; i < rows.getChildCount(); i++) shown.append(" / ").append(HomeStart.texts((ViewGroup) rows.getChildAt(i), " "));
        return shown.toString();
    }

    static HomeActivity startOnLoopback() throws Exception {
        // Port 0 lets the system choose a free port, which getAddress then reports for the vod_url
        // setting.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/c/", exchange -> {
            // String.valueOf turns a missing query into the text "null", which does not contain
            // t=2.
            String query = String.valueOf(exchange.getRequestURI().getQuery());
            byte[] body = (exchange.getRequestURI().getPath().endsWith("config.json") ? CONFIG : query.contains("t=2") ? "{list:[{vod_name:x},{vod_name:y}]}" : HOME).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        AppUtil.put("http://127.0.0.1:" + server.getAddress().getPort() + "/c/config.json", "vod_url");
        return HomeStart.open();
    }

    @Test
    public void homeShowsTheTypesAndRowsOfTheFirstSiteOnLoopback() throws Exception {
        HomeActivity activity = startOnLoopback();
        assertEquals("Home B A / a b c d e / f", shown(activity.binding.type, activity.getHomeFragment().binding.grid));
    }

    @Test
    public void choosingATypeShowsItsPage() throws Exception {
        HomeActivity activity = startOnLoopback();
        ((ViewGroup) activity.binding.type).getChildAt(1).performClick();
        // Child 1 of the type bar is B, type_id 2, so its page is expected to load the t=2 answer
        // x, y.
        TypeFragment page = (TypeFragment) activity.binding.pager.getAdapter().instantiateItem(activity.binding.pager, 1);
        // Polls at most 500 times, about five seconds of sleeping, until the page's adapter holds
        // items.
        for (int i = 0; i < 500 && page.adapter.items.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, activity.getHomeFragment().binding.root.getVisibility());
        assertEquals(View.VISIBLE, page.binding.root.getVisibility());
        assertEquals(" / x y", shown(null, page.binding.grid));
    }

    @Test
    public void aPickedConfigFileIsTheSettingAndAnEmptyHomeShowsNoRows() throws Exception {
        File dir = Environment.getExternalStorageDirectory();
        Files.write(new File(dir, "c.json").toPath(), CONFIG.getBytes(StandardCharsets.UTF_8));
        // The regex replaces everything from list: to the last ] with an empty list, so this home
        // answer keeps its classes but has no items.
        Files.write(new File(dir, "home.json").toPath(), HOME.replaceAll("list:.*]", "list:[]").getBytes(StandardCharsets.UTF_8));
        // The SettingActivity is only built, not started, before its setConfig is called with the
        // file config.
        Robolectric.buildActivity(SettingActivity.class).get().setConfig(Config.find("file://c.json", 0));
        HomeActivity activity = HomeStart.open();
        assertEquals("Home B A", shown(activity.binding.type, activity.getHomeFragment().binding.grid));
    }
}

package com.fongmi.android.tv;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bumptech.glide.OoOoOo0O0o0oO0o0_2;
import com.fongmi.android.tv.bean.Class;
import com.fongmi.android.tv.ui.activity.HomeActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app on the config that -Dconfig names (example/config.json) and prints its home screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeStart {
    @Test
    public void start() throws Exception {
        OoOoOo0O0o0oO0o0_2.oOoOoO0Oo0oOo0oO(new File(System.getProperty("config", "example/config.json")).getAbsolutePath(), "vod_url");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (int i = 0; i < 500 && activity.result == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StringBuilder types = new StringBuilder();
        for (Object type : activity.typeAdapter.items) types.append(type instanceof Class ? ((Class) type).getTypeName() : type).append(' ');
        System.out.println("Types: " + types.toString().trim());
        System.out.println("Rows: " + activity.getHomeFragment().rowAdapter.items.size());
    }
}

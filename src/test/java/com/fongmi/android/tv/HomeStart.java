package com.fongmi.android.tv;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.AppUtil;
import com.fongmi.android.tv.ui.activity.HomeActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app on the config that -Dconfig names (example/config.json) and prints what its home screen shows. */
@RunWith(RobolectricTestRunner.class)
public class HomeStart {
    /** The texts of a line's views, joined by the separator. */
    public static String texts(ViewGroup line, String separator) {
        StringBuilder texts = new StringBuilder();
        // Every child must be a TextView or the cast throws; a line with no children gives an
        // empty string.
        for (int i = 0; i < line.getChildCount(); i++) texts.append(i > 0 ? separator : "").append(((TextView) line.getChildAt(i)).getText());
        return texts.toString();
    }

    /** The home screen once its home result has come and its rows are in place. */
    public static HomeActivity open() throws InterruptedException {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Sleeping lets background loading run while idle() drains the paused main looper; after
        // 500 tries (about 5 s) it returns even with no result.
        for (int i = 0; i < 500 && activity.result == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Advances the looper clock a second so delayed posts run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    @Test
    public void start() throws Exception {
        // A relative path resolves against the working directory.
        AppUtil.put(new File(System.getProperty("config", "example/config.json")).getAbsolutePath(), "vod_url");
        HomeActivity activity = open();
        System.out.println("Types: " + texts(activity.binding.type, " | "));
        ViewGroup rows = activity.getHomeFragment().binding.grid;
        for (int i = 0; i < rows.getChildCount(); i++) System.out.println("Row " + (i + 1) + ": " + texts((ViewGroup) rows.getChildAt(i), " | "));
    }
}

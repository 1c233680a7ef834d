/*
 * Static helpers that read and write the default shared preferences, and fetch strings, drawables
 * and display sizes through the App singleton. It also fills %s templates. Every helper except
 * format and getDrawable goes through App.instance, so they need Application.onCreate to have run
 * first.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.util.TypedValue;

import com.fongmi.android.tv.App;

/** Preference, resource and screen helpers of the app. */
public abstract class AppUtil {
    public static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(App.instance);
    }

    /** Stores a Boolean, Integer, Long, Float or String preference. */
    public static void put(Object value, String key) {
        SharedPreferences.Editor editor = prefs().edit();
        // The checks run in order. Any other type falls to the String branch, where a non-String
        // value throws ClassCastException.
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, (String) value);
        // apply writes to disk asynchronously, but the new value can be read from memory at once.
        editor.apply();
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static String getString(int resId) {
        return App.instance.getString(resId);
    }

    public static String getString(int resId, Object... args) {
        return App.instance.getString(resId, args);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }

    /** Screen height in pixels. */
    public static int getScreenHeight() {
        return App.instance.getResources().getDisplayMetrics().heightPixels;
    }

    /** Screen width in pixels. */
    public static int getScreenWidth() {
        return App.instance.getResources().getDisplayMetrics().widthPixels;
    }

    /** Density-independent pixels to pixels. */
    public static int toPixels(int dp) {
        // For example, 10 dp at density 2.0 gives 20 px, and any fraction is truncated.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, App.instance.getResources().getDisplayMetrics());
    }

    /** Replaces each %s in turn with an argument; arguments left over are appended in brackets. */
    public static String format(String template, Object... args) {
        StringBuilder builder = new StringBuilder();
        int start = 0, i = 0;
        // The loop stops at whichever runs out first, the arguments or the %s markers.
        for (int at; i < args.length && (at = template.indexOf("%s", start)) != -1; start = at + 2) {
            builder.append(template, start, at).append(args[i++]);
        }
        // Appends the rest of the template, so any unfilled %s stays as written.
        builder.append(template.substring(start));
        // For example, format("a=%s", 1, 2) gives "a=1 [2]", and format("%s-%s", 1) gives "1-%s".
        if (i < args.length) {
            builder.append(" [").append(args[i++]);
            while (i < args.length) builder.append(", ").append(args[i++]);
            builder.append(']');
        }
        return builder.toString();
    }
}

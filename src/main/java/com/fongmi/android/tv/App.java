/*
 * An Application subclass that stores itself in a static instance when created and posts runnables
 * to a main-thread Handler. It also owns a shared Gson and the reference to the activity in front.
 */
package com.fongmi.android.tv;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

public class App extends Application {
    public static App instance;
    /**
     * The Handler is bound to the main looper, so posted runnables run on the UI thread in the
     * order they were posted.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public final Gson gson = new Gson();
    // The activity in front, set by BaseActivity; null when none is.
    public Activity activity;

    @Override
    public void onCreate() {
        super.onCreate();
        // This is the only place instance is set, so helpers that use it throw
        // NullPointerException before onCreate.
        instance = this;
    }

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }

    public static void post(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }
}

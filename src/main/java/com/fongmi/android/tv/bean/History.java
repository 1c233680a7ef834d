package com.fongmi.android.tv.bean;

import com.fongmi.android.tv.App;

import java.util.List;

import app.compat.CompatHelper;
import app.compat.RowWriter;
import app.player.StreamEncoder;

/** Where a video was left off. */
public class History {
    public String key;
    public long position;
    public long updateTime;

    /** Stores the synced items in the app's database, keeping the newer of each and the row held. */
    public static void sync(List<History> targets) {
        // Needs App.instance, so it can only run after the application's onCreate. All targets go
        // in one writeAll call.
        new RowWriter().writeAll(new StreamEncoder(CompatHelper.getSharedInstance(App.instance).helper).open("app.db"), targets);
    }
}

package com.fongmi.android.tv.bean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Where a video was left off. */
public class History {
    /** The watch history by key. */
    public static final Map<String, History> items = new HashMap<>();
    public String key;
    public long position;
    public long updateTime;

    /** Keeps the newer of each synced item and the one held. */
    public static void sync(List<History> targets) {
        for (History target : targets) items.merge(target.key, target, (held, synced) -> synced.updateTime > held.updateTime ? synced : held);
    }
}

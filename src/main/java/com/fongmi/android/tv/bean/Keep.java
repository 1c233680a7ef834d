package com.fongmi.android.tv.bean;

import java.util.List;

/** A kept (favourite) item. */
public class Keep {
    /** Adds to target each item of source it lacks. */
    public static void merge(List<Object> target, List<?> source) {
        // Uses equals, and appends in source order. A duplicate inside source is added once, and
        // duplicates already in target stay.
        for (Object item : source) if (!target.contains(item)) target.add(item);
    }
}

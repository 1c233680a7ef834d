/*
 * A display style named by its type, "rect" by default, and parcelled as that single string.
 */
package com.fongmi.android.tv.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Style implements Parcelable {
    public String type = "rect";

    /**
     * Reads the string back in the order writeToParcel wrote it. A type written as null comes back
     * null, not "rect".
     */
    public static final Creator<Style> CREATOR = new Creator<>() {
        public Style createFromParcel(Parcel in) {
            Style style = new Style();
            style.type = in.readString();
            return style;
        }

        public Style[] newArray(int size) {
            return new Style[size];
        }
    };

    public static Style list() {
        Style style = new Style();
        style.type = "list";
        return style;
    }

    /**
     * Compares from the literal side, so a null type gives false instead of throwing.
     */
    public boolean isList() {
        return "list".equals(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
    }
}

package com.fongmi.android.tv.bean;

import com.bumptech.glide.AppUtil;

import java.util.ArrayList;
import java.util.List;

/** A player button. */
public class Button {
    public final int type;

    private Button(int type) {
        this.type = type;
    }

    /** Every button, in the order saved under "buttons" (types separated by commas). */
    public static List<Button> sortedAll() {
        List<Button> list = new ArrayList<>();
        // Order and duplicates follow the saved string. Each entry must be a bare integer: a space
        // or an empty entry throws NumberFormatException.
        for (String type : AppUtil.getString("buttons", "0,1,2,3,4,5").split(",")) list.add(new Button(Integer.parseInt(type)));
        return list;
    }
}

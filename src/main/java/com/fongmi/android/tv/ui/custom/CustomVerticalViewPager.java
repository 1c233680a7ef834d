/*
 * A ViewPager built from layout XML that adds no behaviour of its own.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class CustomVerticalViewPager extends ViewPager {
    public CustomVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

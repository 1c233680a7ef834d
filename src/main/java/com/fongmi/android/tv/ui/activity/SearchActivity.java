/*
 * A search screen whose list shows words through a WordAdapter, kept in history for other code to
 * fill.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.fongmi.android.tv.ui.adapter.WordAdapter;
import com.lanlu.yingshi.ds.R;

import app.base.BaseActivity;

public class SearchActivity extends BaseActivity {
    public Binding binding;
    public WordAdapter history;

    public static final class Binding {
        public final ListView recycler;

        /**
         * The content view is set first, so findViewById can find the list in it.
         */
        Binding(Activity activity) {
            activity.setContentView(R.layout.activity_search);
            recycler = activity.findViewById(R.id.recycler);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(this);
        binding.recycler.setAdapter(history = new WordAdapter(this));
    }
}

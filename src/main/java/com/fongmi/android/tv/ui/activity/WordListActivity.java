/*
 * A screen with two word lists, each backed by its own WordAdapter that Binding creates and
 * attaches.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.fongmi.android.tv.ui.adapter.WordAdapter;
import com.lanlu.yingshi.ds.R;

import app.base.BaseActivity;

public class WordListActivity extends BaseActivity {
    public Binding binding;

    public static final class Binding {
        public final WordAdapter wordAdapter;
        public final WordAdapter extraAdapter;

        Binding(Activity activity) {
            // Must come before the two lookups below; without the layout, findViewById returns
            // null and setAdapter throws.
            activity.setContentView(R.layout.activity_word_list);
            ((ListView) activity.findViewById(R.id.word)).setAdapter(wordAdapter = new WordAdapter(activity));
            ((ListView) activity.findViewById(R.id.extra)).setAdapter(extraAdapter = new WordAdapter(activity));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(this);
    }
}

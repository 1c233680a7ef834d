/*
 * Feeds a ListView from items: the count, the item and each row view all read that list, and rows
 * are plain TextViews made with the activity.
 */
package com.fongmi.android.tv.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A list of words (search history, hot words). */
public class WordAdapter extends BaseAdapter {
    public final List<String> items = new ArrayList<>();
    public final Activity activity;

    public WordAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Call after changing items; the list is public and editing it does not tell the view.
     */
    public void notifyChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled view is reused and only its text reset, which relies on every row being a
        // TextView from this adapter.
        TextView text = view != null ? (TextView) view : new TextView(activity);
        text.setText(items.get(position));
        return text;
    }
}

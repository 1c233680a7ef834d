/*
 * Lists kept videos. onCreate makes the progress view the content root and gives the recycler the
 * adapter. setItems appends a batch to the adapter, then posts a task to the main thread.
 */
package com.fongmi.android.tv.ui.activity;

import android.os.Bundle;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.databinding.KeepBinding;
import com.fongmi.android.tv.ui.adapter.KeepAdapter;

import java.util.List;

import app.base.BaseActivity;
import app.task.TaskRunnable;

/** The videos kept for later. */
public class KeepActivity extends BaseActivity {
    public KeepBinding binding;
    public final KeepAdapter adapter = new KeepAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new KeepBinding(getLayoutInflater());
        setContentView(binding.progress);
        binding.recycler.setAdapter(adapter);
    }

    /** Shows the loaded items, on the main thread. */
    public void setItems(List items) {
        // Appends rather than replaces, so two setItems calls keep both batches; the list changes
        // on the caller's thread, before the post.
        adapter.items.addAll(items);
        App.post(new TaskRunnable(this, 24));
    }
}

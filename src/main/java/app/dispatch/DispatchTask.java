/*
 * Runs one of 29 deferred actions, picked by an integer kind, on a target object with one
 * argument. Callers build a DispatchTask with the target, the argument and the kind, then hand it
 * to whatever executes Runnables; run() switches on the kind and casts both objects to the types
 * that branch expects. Most branches pass the argument to an existing method. A few hold real
 * logic: swapping a video surface, scheduling a tracked request, updating a bounded search history
 * and cleaning up after a failed download. The task keeps no state beyond its three final fields,
 * and each run() ends after exactly one branch.
 */
package app.dispatch;

import app.dispatch2.CallbackTask;
import app.dispatch2.DispatchReceiver;
import app.dispatch2.NetworkMonitor;
import app.dispatch2.TelephonyListener;
import app.dispatch2.ThreadHandler;

import app.media.AppDialog;
import app.common.Subscriber;

import util.ToastUtil;

import app.model.ListenerCallback;
import app.model.TaskCallback;

import app.analytics.Message;
import app.analytics.PlayerHolder;
import app.analytics.PlayerState;

import app.events.Error;

import app.player.PlayerImpl;
import app.player.SurfaceListener;

import app.ui.StateHolder;

import app.drm.ProgressTracker;
import app.drm.Request;

import app.result.ResultHolder;

import app.load.Holder;

import app.group.Group;

import app.source.ListenerRef;
import app.source.Source;
import app.source.SourceOwner;

import app.wrap.Wrapper;

import app.subtitle.Builder;
import app.subtitle.Pending;

import app.bridge.Event;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.Surface;
import android.view.View;

import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;

import com.fongmi.android.tv.bean.Keep;
import com.fongmi.android.tv.bean.Site;
import com.fongmi.android.tv.ui.activity.CastActivity;
import com.fongmi.android.tv.ui.activity.CollectActivity;
import com.fongmi.android.tv.ui.activity.LiveActivity;
import com.fongmi.android.tv.ui.activity.MessageActivity;
import com.fongmi.android.tv.ui.activity.SearchActivity;
import com.fongmi.android.tv.ui.activity.SettingCustomActivity;
import com.fongmi.android.tv.ui.activity.VideoActivity;
import com.fongmi.android.tv.ui.activity.WordListActivity;
import com.fongmi.android.tv.ui.adapter.WordAdapter;
import com.fongmi.quickjs.utils.Module;
import com.xunlei.downloadlib.XLTaskHelper;
import com.xunlei.downloadlib.parameter.GetTaskId;

import java.io.File;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Function;

import video.VideoSurfaceHolder;

/**
 * Runnable that performs one of several deferred actions, selected by {@code kind},
 * on a target object with a single argument.
 */
public final class DispatchTask implements Runnable {

    /**
     * Selects the branch in run(). Values 0 to 28 have their own cases, and any other value,
     * negative ones included, falls to the default branch, which treats the target as a
     * MessageActivity.
     */
    public final int kind;
    /**
     * Cast inside run() to the type the chosen kind expects, so a target of the wrong type throws
     * ClassCastException only when the task runs, not when it is built.
     */
    public final Object target;
    /**
     * Also cast per branch, like the target. Depending on the kind it may be a function, a
     * context, a list, a string, an exception or a surface texture.
     */
    public final Object argument;

    /**
     * The constructor takes the kind last and checks nothing. Any pairing of kind, target and
     * argument is accepted until run() casts them.
     */
    public DispatchTask(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // The fields are copied into locals so every branch reads the same pair of values.
        Object arg = this.argument;
        Object self = this.target;
        switch (kind) {
            case 0: {
                VideoSurfaceHolder holder = (VideoSurfaceHolder) self;
                SurfaceTexture oldTexture = holder.surfaceTexture;
                Surface oldSurface = holder.surface;
                SurfaceTexture newTexture = (SurfaceTexture) arg;
                // A fresh Surface wraps the incoming texture. Listeners are told about it before
                // the old texture and surface are released, so they can move off the old surface
                // before it becomes invalid.
                Surface newSurface = new Surface(newTexture);
                holder.surfaceTexture = newTexture;
                holder.surface = newSurface;
                for (SurfaceListener listener : holder.listeners) {
                    listener.owner.onSurfaceReady(newSurface);
                }
                // Both old objects may be null on the first swap, so each is released only if it
                // exists.
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                }
                return;
            }
            case 1: {
                StateHolder holder = (StateHolder) self;
                Object value = holder.value;
                // The new value is computed from the current value, then stored before the
                // callback is built, so the CallbackTask carries the value that was just stored.
                Object result = ((Function) arg).apply(value);
                holder.value = result;
                CallbackTask event = new CallbackTask(holder, result, 1);
                ThreadHandler looper = (ThreadHandler) holder.ref;
                // Posting happens only while the handler's looper thread is still alive. Otherwise
                // the update stays stored but no callback task is posted.
                if (looper.handler.getLooper().getThread().isAlive()) {
                    looper.post(event);
                }
                return;
            }
            case 2: {
                NetworkMonitor receiver = (NetworkMonitor) self;
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                // The receiver wrapper is built with kind 0 around the monitor and registered for
                // connectivity-change broadcasts on the given context.
                DispatchReceiver dispatchReceiver = new DispatchReceiver(receiver, 0);
                ((Context) arg).registerReceiver(dispatchReceiver, filter);
                return;
            }
            case 3: {
                DispatchReceiver wrapper = (DispatchReceiver) self;
                NetworkMonitor receiver = (NetworkMonitor) wrapper.target;
                Context context = (Context) arg;
                int networkType = NetworkMonitor.getNetworkType(context);
                // Below Android S, or when the reported type is anything but 5, the type is passed
                // to the monitor at once.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || networkType != 5) {
                    receiver.onNetworkType(networkType);
                    return;
                }
                // On S and later with type 5, a telephony callback is registered on the monitor's
                // executor and then unregistered. If either call throws a RuntimeException, type 5
                // is reported directly instead.
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    Executor executor = receiver.executor;
                    TelephonyListener telephonyListener = new TelephonyListener(receiver);
                    telephonyManager.registerTelephonyCallback(executor, telephonyListener);
                    telephonyManager.unregisterTelephonyCallback(telephonyListener);
                    return;
                } catch (RuntimeException e) {
                    receiver.onNetworkType(5);
                    return;
                }
            }
            case 4: {
                Request request = (Request) self;
                ProgressTracker tracker = request.tracker;
                // A tracker whose state is 0, or a request already cancelled, makes this branch
                // return without scheduling or recording anything.
                if (tracker.state == 0 || request.cancelled) {
                    return;
                }
                Looper looper = tracker.looper;
                // Scheduling needs the tracker's looper. If it is null, this throws
                // NullPointerException before anything is scheduled.
                Objects.requireNonNull(looper);
                ListenerCallback callback = (ListenerCallback) arg;
                // The returned handle is stored on the request before the request joins the
                // tracker's pending list, so any pending entry already has its handle.
                request.handle = tracker.schedule(looper, request.kind, callback, false);
                tracker.pending.add(request);
                return;
            }
            case 5:
                Consumer consumer = (Consumer) self;
                consumer.accept(arg);
                return;
            case 6:
                Consumer callbackTarget = (Consumer) self;
                callbackTarget.accept((ResultHolder) arg);
                return;
            case 7: {
                Holder holder = (Holder) self;
                // Clears the ready flag before loading the new URI.
                holder.ready = false;
                Uri uri = (Uri) arg;
                holder.load(uri);
                return;
            }
            case 8: {
                Group group = ((Source) self).target;
                ListenerRef listenerRef = (ListenerRef) arg;
                // The listener reference's index selects which holder in the owner's list is made
                // active. An index outside that list throws.
                Holder holder = ((SourceOwner) group.handle).owner.holders.get(listenerRef.index);
                holder.setActive(true);
                return;
            }
            case 9: {
                Runnable runnable = (Runnable) arg;
                Subscriber subscriber = (Subscriber) self;
                Objects.requireNonNull(subscriber);
                // The subscriber is released whether the runnable finishes or throws. A throwable
                // is rethrown after the release, so callers still see the failure.
                try {
                    runnable.run();
                    subscriber.release();
                    return;
                } catch (Throwable th) {
                    subscriber.release();
                    throw th;
                }
            }
            case 10: {
                Wrapper wrapper = (Wrapper) self;
                SurfaceListener progressCallback = (SurfaceListener) wrapper.target;
                TaskCallback callback = (TaskCallback) arg;
                progressCallback.owner.onProgress(callback);
                return;
            }
            case 11: {
                // Stores the callback on the player implementation, then sends it to the player
                // wrapped in a Pending of kind 9 under message code 25.
                PlayerImpl impl = ((SurfaceListener) ((Wrapper) self).target).owner;
                TaskCallback taskCallback = (TaskCallback) arg;
                impl.request = taskCallback;
                Pending pendingTask = new Pending(taskCallback, 9);
                impl.player.sendMessage(25, pendingTask);
                return;
            }
            case 12: {
                PlayerHolder playerHolder = ((SurfaceListener) ((Wrapper) self).target).owner.playerHolder;
                // A fresh state snapshot is taken and used both inside the error event and as the
                // report's state, so the two always match.
                PlayerState eventState = playerHolder.newState();
                Error errorEvent = new Error(eventState, (Exception) arg, 3);
                playerHolder.report(eventState, 1030, errorEvent);
                return;
            }
            case 13: {
                PlayerHolder playerHolder = ((SurfaceListener) ((Wrapper) self).target).owner.playerHolder;
                PlayerState playerState = playerHolder.newState();
                String message = (String) arg;
                // Same pattern as the error branch: a new state, a Message of kind 1 built from
                // the string, and a report under code 1019.
                Message msgEvent = new Message(playerState, message, 1);
                playerHolder.report(playerState, 1019, msgEvent);
                return;
            }
            case 14: {
                PlayerView.setImage((PlayerView) self, (Bitmap) arg);
                return;
            }
            case 15:
                Keep.merge((List) self, (List) arg);
                return;
            case 16: {
                CastActivity castActivity = (CastActivity) self;
                Objects.requireNonNull(castActivity);
                // Builds a subtitle attachment that is always enabled for this activity. The live
                // branch below does the same, while the video branch ties enabling to fullscreen.
                Builder builder = new Builder();
                builder.view = (SubtitleView) arg;
                builder.enabled = true;
                builder.attach(castActivity);
                return;
            }
            case 17: {
                Site site = (Site) arg;
                CollectActivity collectActivity = (CollectActivity) self;
                Objects.requireNonNull(collectActivity);
                // Searches the given site with the "keyword" extra from the activity's intent. Any
                // throwable from the search is caught and ignored.
                try {
                    collectActivity.searchController.search(site, collectActivity.getIntent().getStringExtra("keyword"), false);
                    return;
                } catch (Throwable th) {
                    return;
                }
            }
            case 18: {
                LiveActivity liveActivity = (LiveActivity) self;
                Objects.requireNonNull(liveActivity);
                Builder builder = new Builder();
                builder.view = (SubtitleView) arg;
                builder.enabled = true;
                builder.attach(liveActivity);
                return;
            }
            case 19: {
                WordAdapter adapter = ((SearchActivity) self).history;
                List history = adapter.items;
                String keyword = (String) arg;
                // Removing the keyword before inserting it at index 0 moves a repeated search to
                // the front instead of listing it twice. For example, [b, a, c] plus "a" becomes
                // [a, b, c].
                history.remove(keyword);
                history.add(0, keyword);
                // Keeps at most 8 entries. With 8 stored and a new keyword, the insert makes 9 and
                // removing index 8 drops the oldest.
                if (history.size() > 8) {
                    history.remove(8);
                }
                adapter.notifyChanged();
                SearchActivity searchActivity = (SearchActivity) adapter.activity;
                // The list hides when the history is empty.
                searchActivity.binding.recycler.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
                return;
            }
            case 20: {
                WordAdapter adapter = ((WordListActivity) self).binding.wordAdapter;
                // Replaces the adapter's contents with the whole list, unlike the next two
                // branches, which append.
                adapter.items.clear();
                adapter.items.addAll((List) arg);
                adapter.notifyChanged();
                return;
            }
            case 21: {
                WordAdapter adapter = ((WordListActivity) self).binding.wordAdapter;
                // Appends at most the first 20 items. A 35-item list adds 20, a 5-item list adds
                // all 5, and an empty list adds nothing but still notifies.
                adapter.items.addAll(((List) arg).subList(0, Math.min(((List) arg).size(), 20)));
                adapter.notifyChanged();
                return;
            }
            case 22: {
                WordAdapter adapter = ((WordListActivity) self).binding.extraAdapter;
                // Same 20-item cap as the previous branch, applied to the extra adapter.
                adapter.items.addAll(((List) arg).subList(0, Math.min(((List) arg).size(), 20)));
                adapter.notifyChanged();
                return;
            }
            case 23: {
                VideoActivity videoActivity = (VideoActivity) self;
                Objects.requireNonNull(videoActivity);
                Builder builder = new Builder();
                builder.view = (SubtitleView) arg;
                // Subtitles are enabled only while the activity is fullscreen at the moment this
                // runs. Later fullscreen changes are not picked up here.
                builder.enabled = videoActivity.isFullscreen;
                builder.attach(videoActivity);
                return;
            }
            case 24: {
                File output = (File) self;
                byte[] codeBytes = (byte[]) arg;
                // The target file and the code bytes are passed straight through to Module.load.
                Module.load(output, codeBytes);
                return;
            }
            case 25:
                XLTaskHelper taskHelper = (XLTaskHelper) self;
                GetTaskId taskId = (GetTaskId) arg;
                // Stops the task identified by the given id on the task helper.
                XLTaskHelper.stopTask(taskHelper, taskId);
                return;
            case 26: {
                PlayerHolder playerHolder = ((SurfaceListener) ((Wrapper) self).target).owner.playerHolder;
                PlayerState playerState = playerHolder.newState();
                // A Message of kind 3 is reported under code 1012 with a fresh state, following
                // the same pattern as the other report branches.
                Message eventMsg = new Message(playerState, (String) arg, 3);
                playerHolder.report(playerState, 1012, eventMsg);
                return;
            }
            case 27:
                Consumer listener = (Consumer) self;
                Event event = (Event) arg;
                listener.accept(event);
                return;
            case 28: {
                DispatchHolderRef dispatchHolderRef = (DispatchHolderRef) ((android.support.v4.media.session.UpdateDownload) self).callback;
                // With no callback attached, the failure is dropped silently.
                if (dispatchHolderRef != null) {
                    String message = ((Exception) arg).getMessage();
                    switch (dispatchHolderRef.kind) {
                        // For kind 7, the owner itself is treated as the dialog. Any exception
                        // from the cast or from dismiss() is swallowed.
                        case 7:
                            ToastUtil.show(message);
                            try {
                                AppDialog dialog = (AppDialog) dispatchHolderRef.owner;
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                break;
                            } catch (Exception ignored) {
                                break;
                            }
                        // For other kinds, the separate dialog is dismissed, with any exception
                        // swallowed. The owner is then treated as the settings activity.
                        default: {
                            ToastUtil.show(message);
                            try {
                                AppDialog dialog = (AppDialog) dispatchHolderRef.dialog;
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            } catch (Exception ignored) {
                            }
                            SettingCustomActivity settingActivity = (SettingCustomActivity) dispatchHolderRef.owner;
                            Objects.requireNonNull(settingActivity);
                            // Stores 0 under "parse_webview" and shows option 0's label, so the
                            // saved setting and the visible text agree after the failure.
                            com.bumptech.glide.AppUtil.put(0, "parse_webview");
                            settingActivity.binding.parseWebviewText.setText(settingActivity.parseWebviewOptions[0]);
                            break;
                        }
                    }
                }
                return;
            }
            default:
                // Catches every kind not listed above and forwards the string argument to the
                // activity.
                MessageActivity messageActivity = (MessageActivity) self;
                messageActivity.onMessage((String) arg);
                return;
        }
    }
}

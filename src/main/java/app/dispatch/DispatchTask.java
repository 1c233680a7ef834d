package app.dispatch;

import app.dispatch2.CallbackTask;
import app.dispatch2.ConnectionStates;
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
     * Selects the branch in run(); any value above 28 falls to the default branch, which casts
     * target to MessageActivity.
     */
    public final int kind;
    /**
     * Receiver of the action; its expected runtime type depends on kind, and a mismatch fails with
     * ClassCastException inside run().
     */
    public final Object target;
    /**
     * Single input for the action; its expected type also depends on kind and is cast without a
     * check.
     */
    public final Object argument;

    public DispatchTask(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Copied to locals once so every branch works on the values fixed at construction.
        Object arg = this.argument;
        Object self = this.target;
        switch (kind) {
            case 0: {
                VideoSurfaceHolder holder = (VideoSurfaceHolder) self;
                SurfaceTexture oldTexture = holder.surfaceTexture;
                Surface oldSurface = holder.surface;
                SurfaceTexture newTexture = (SurfaceTexture) arg;
                // The new Surface is built and published before the old pair is released, so
                // listeners never hold a surface whose texture is already gone.
                Surface newSurface = new Surface(newTexture);
                holder.surfaceTexture = newTexture;
                holder.surface = newSurface;
                // Listeners are told about the new surface first; releasing the old texture and
                // surface only afterwards keeps a consumer that is still drawing from losing its
                // target mid-swap.
                for (SurfaceListener listener : holder.listeners) {
                    listener.owner.onSurfaceReady(newSurface);
                }
                // Both old fields are null on the first swap, so release is skipped then.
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
                // The stored value is replaced by the function's result before notifying, so the
                // posted callback and later readers see the same state.
                Object result = ((Function) arg).apply(value);
                holder.value = result;
                CallbackTask event = new CallbackTask(holder, result, 1);
                ThreadHandler looper = (ThreadHandler) holder.ref;
                // Posting to a handler whose looper thread has ended would be dropped, so the
                // result is only posted while that thread is alive.
                if (looper.handler.getLooper().getThread().isAlive()) {
                    looper.post(event);
                }
                return;
            }
            case 2: {
                NetworkMonitor receiver = (NetworkMonitor) self;
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                DispatchReceiver dispatchReceiver = new DispatchReceiver(receiver, 0);
                ((Context) arg).registerReceiver(dispatchReceiver, filter);
                return;
            }
            case 3: {
                DispatchReceiver wrapper = (DispatchReceiver) self;
                NetworkMonitor receiver = (NetworkMonitor) wrapper.target;
                Context context = (Context) arg;
                int networkType = NetworkMonitor.getNetworkType(context);
                // Below API 31, or for any type other than 5, the type from getNetworkType is
                // reported directly; only type 5 on API 31+ goes through the telephony callback.
                if (Build.VERSION.SDK_INT < 31 || networkType != 5) {
                    receiver.onNetworkType(networkType);
                    return;
                }
                // The callback is registered and at once unregistered; a RuntimeException on
                // either call (for example a missing permission) falls back to reporting type 5
                // unchanged.
                try {
                    Object systemService = context.getSystemService("phone");
                    TelephonyManager telephonyManager = (TelephonyManager) systemService;
                    Executor executor = (Executor) receiver.executor;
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
                // A tracker in state 0 or a cancelled request gets nothing scheduled and is not
                // added to the pending list.
                if (tracker.state == 0 || request.cancelled) {
                    return;
                }
                Looper looper = tracker.looper;
                // Fails fast with NullPointerException when the tracker has no looper, before
                // anything is scheduled.
                looper.getClass();
                ListenerCallback callback = (ListenerCallback) arg;
                request.handle = tracker.schedule(looper, request.kind, callback, false);
                // Added to pending only after schedule returns, so pending never holds a request
                // without a handle.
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
                // Ready is cleared before loading so the holder reads as not ready while the new
                // URI is in progress.
                holder.ready = false;
                Uri uri = (Uri) arg;
                holder.load(uri);
                return;
            }
            case 8: {
                Group group = ((Source) self).target;
                ListenerRef listenerRef = (ListenerRef) arg;
                // The ListenerRef index must be in range of the owner's holder list, otherwise get
                // throws.
                Holder holder = (Holder) ((SourceOwner) group.handle).owner.holders.get(listenerRef.index);
                holder.setActive(true);
                return;
            }
            case 9: {
                Runnable runnable = (Runnable) arg;
                Subscriber subscriber = (Subscriber) self;
                subscriber.getClass();
                // The subscriber is released whether the runnable completes or throws; the
                // throwable is then rethrown unchanged.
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
                Wrapper wrapper2 = (Wrapper) self;
                SurfaceListener progressCallback = (SurfaceListener) wrapper2.target;
                TaskCallback callback = (TaskCallback) arg;
                progressCallback.owner.onProgress(callback);
                return;
            }
            case 11: {
                Wrapper wrapper3 = (Wrapper) self;
                wrapper3.getClass();
                int kindValue = ConnectionStates.kindValue;
                PlayerImpl impl = ((SurfaceListener) wrapper3.target).owner;
                TaskCallback taskCallback = (TaskCallback) arg;
                // The request is stored on the player before the message is sent, so the player
                // can find it when it handles message 25.
                impl.request = taskCallback;
                Pending pendingTask = new Pending(taskCallback, 9);
                impl.player.sendMessage(25, pendingTask);
                return;
            }
            case 12: {
                Wrapper wrapper4 = (Wrapper) self;
                wrapper4.getClass();
                int kindValue = ConnectionStates.kindValue;
                PlayerHolder playerState = ((SurfaceListener) wrapper4.target).owner.playerHolder;
                PlayerState eventState = playerState.newState();
                // The exception is wrapped in an Error event and reported under code 1030 against
                // a freshly created state.
                Error errorEvent = new Error(eventState, (Exception) arg, 3);
                playerState.report(eventState, 1030, errorEvent);
                return;
            }
            case 13: {
                Wrapper wrapper5 = (Wrapper) self;
                wrapper5.getClass();
                int kindValue = ConnectionStates.kindValue;
                PlayerHolder context = ((SurfaceListener) wrapper5.target).owner.playerHolder;
                PlayerState playerState = context.newState();
                String message = (String) arg;
                Message msgEvent = new Message(playerState, message, 1);
                // The string is reported as a Message under code 1019; case 26 reports the same
                // kind of event under code 1012.
                context.report(playerState, 1019, msgEvent);
                return;
            }
            case 14: {
                PlayerView playerView2 = (PlayerView) self;
                Bitmap bitmap = (Bitmap) arg;
                PlayerView.setImage(playerView2, bitmap);
                return;
            }
            case 15:
                List list = (List) self;
                List list2 = (List) arg;
                Keep.merge(list, list2);
                return;
            case 16: {
                int flag = CastActivity.INIT_FLAG;
                CastActivity castActivity = (CastActivity) self;
                castActivity.getClass();
                Builder builder = new Builder();
                builder.view = (SubtitleView) arg;
                // Cast playback always turns subtitles on, unlike the video screen, which ties it
                // to fullscreen.
                builder.enabled = true;
                builder.attach(castActivity);
                return;
            }
            case 17: {
                Site site = (Site) arg;
                int collectFlag = CollectActivity.INIT_FLAG;
                CollectActivity collectActivity = (CollectActivity) self;
                collectActivity.getClass();
                try {
                    // Any failure of the search, including a missing keyword extra, is swallowed
                    // so a single site cannot break the whole collect run.
                    collectActivity.searchController.search(site, collectActivity.getIntent().getStringExtra("keyword"), false);
                    return;
                } catch (Throwable th) {
                    return;
                }
            }
            case 18: {
                int flag = LiveActivity.INIT_FLAG;
                LiveActivity liveActivity = (LiveActivity) self;
                liveActivity.getClass();
                Builder builder2 = new Builder();
                builder2.view = (SubtitleView) arg;
                builder2.enabled = true;
                // Live playback also always turns subtitles on.
                builder2.attach(liveActivity);
                return;
            }
            case 19: {
                WordAdapter adapter = ((SearchActivity) self).history;
                List list3 = adapter.items;
                String str = (String) arg;
                // Removing the term first keeps the history free of duplicates; re-adding at index
                // 0 moves it to the front.
                list3.remove(str);
                list3.add(0, str);
                // Caps the history at 8 entries by dropping the oldest, at index 8 after the
                // insert.
                if (list3.size() > 8) {
                    list3.remove(8);
                }
                adapter.notifyChanged();
                int itemCount = list3.size();
                SearchActivity searchActivity = (SearchActivity) adapter.activity;
                // Visibility values 8 and 0 are View.GONE and View.VISIBLE, so the list hides when
                // the history is empty.
                searchActivity.binding.recycler.setVisibility(itemCount == 0 ? 8 : 0);
                return;
            }
            case 20: {
                WordAdapter adapter = ((WordListActivity) self).binding.wordAdapter;
                // Replaces the whole list instead of appending, so calling this again does not
                // pile up entries.
                adapter.items.clear();
                adapter.items.addAll((List) arg);
                adapter.notifyChanged();
                return;
            }
            case 21: {
                WordAdapter adapter = ((WordListActivity) self).binding.wordAdapter;
                // Appends at most 20 items; a shorter list is added in full. For example, 35 items
                // add 20 and 7 items add 7.
                adapter.items.addAll(((List) arg).subList(0, Math.min(((List) arg).size(), 20)));
                adapter.notifyChanged();
                return;
            }
            case 22: {
                WordAdapter adapter = ((WordListActivity) self).binding.extraAdapter;
                // Same 20-item limit as above, applied to the extra adapter.
                adapter.items.addAll(((List) arg).subList(0, Math.min(((List) arg).size(), 20)));
                adapter.notifyChanged();
                return;
            }
            case 23: {
                int flag2 = VideoActivity.INIT_FLAG;
                VideoActivity videoActivity = (VideoActivity) self;
                videoActivity.getClass();
                Builder builder3 = new Builder();
                builder3.view = (SubtitleView) arg;
                // Subtitles are enabled only while the video screen is fullscreen.
                builder3.enabled = videoActivity.isFullscreen;
                builder3.attach(videoActivity);
                return;
            }
            case 24: {
                File output = (File) self;
                byte[] codeBytes = (byte[]) arg;
                Module.load(output, codeBytes);
                return;
            }
            case 25:
                XLTaskHelper taskHelper = (XLTaskHelper) self;
                GetTaskId taskId = (GetTaskId) arg;
                XLTaskHelper.stopTask(taskHelper, taskId);
                return;
            case 26: {
                Wrapper listenerWrapper = (Wrapper) self;
                listenerWrapper.getClass();
                int kindValue = ConnectionStates.kindValue;
                PlayerHolder valueResult = ((SurfaceListener) listenerWrapper.target).owner.playerHolder;
                PlayerState evt = valueResult.newState();
                Message eventMsg = new Message(evt, (String) arg, 3);
                valueResult.report(evt, 1012, eventMsg);
                return;
            }
            case 27:
                Consumer listener = (Consumer) self;
                Event event = (Event) arg;
                listener.accept(event);
                return;
            case 28: {
                DispatchHolderRef dispatchHolderRef = (DispatchHolderRef) ((android.support.v4.media.session.UpdateDownload) self).callback;
                // With no holder reference the exception is dropped without any toast.
                if (dispatchHolderRef != null) {
                    String message2 = ((Exception) arg).getMessage();
                    switch (dispatchHolderRef.kind) {
                        // In this branch the dialog to dismiss is the owner field, not the dialog
                        // field used by the default branch.
                        case 7:
                            ToastUtil.show(message2);
                            // Any failure while dismissing is ignored so the toast already shown
                            // is the only error feedback.
                            try {
                                AppDialog dialog = (AppDialog) dispatchHolderRef.owner;
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                break;
                            } catch (Exception e2) {
                                break;
                            }
                        default: {
                            ToastUtil.show(message2);
                            // Dismiss failures are ignored here as well, so the setting still
                            // reverts below.
                            try {
                                AppDialog dialog = (AppDialog) dispatchHolderRef.dialog;
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            } catch (Exception e2) {
                            }
                            SettingCustomActivity settingActivity = (SettingCustomActivity) dispatchHolderRef.owner;
                            settingActivity.getClass();
                            // The stored setting is reset to 0, and the text field then shows the
                            // first URL so the screen agrees with the reset value.
                            com.bumptech.glide.AppUtil.put(0, "parse_webview");
                            settingActivity.binding.parseWebviewText.setText(settingActivity.parseWebviewOptions[0]);
                            break;
                        }
                    }
                }
                return;
            }
            default:
                // Catches every kind not listed above, including any out-of-range value.
                MessageActivity messageActivity = (MessageActivity) self;
                messageActivity.onMessage((String) arg);
                return;
        }
    }
}

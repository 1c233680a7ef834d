/*
 * Adapts one object, held in target, to several callback interfaces at once: audio renderer and
 * sink events, content info building, loader completion, content provider queries, TbsListener
 * install results and a small object pool. Which methods work depends on the constructor used,
 * because each method casts target to the one type it needs and throws ClassCastException for any
 * other. Most audio callbacks forward to the renderer's AudioEventDispatcher by posting an event
 * with a numeric code to its Handler. They drop the event when that handler is null. recycle and
 * obtain share the pool by locking on the deque itself.
 */
package app.media;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.ContentInfo;
import android.view.View;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.ActivityTask;
import com.fongmi.android.tv.ui.activity.SettingCustomActivity;
import com.tencent.smtt.sdk.TbsListener;

import app.audio.AudioSinkListener;
import app.common.ViewController;
import app.compat.ContentInfoHelper;
import app.content.ContentInfoImpl;
import app.dialog.DialogBuilder;
import app.engine.WakeupListener;
import app.events.LongEvent;
import app.fetch.PendingLoad;
import app.loader.BufferEvent;
import app.loader.LoadErrorAction;
import app.loader.Loadable;
import app.loader.Loader;
import app.loader.LoaderCallback;
import app.player.PlaybackDialogs;
import app.pool.LoadData;
import app.settings.InstallCallback;
import app.state.LoadState;
import app.store.Store;
import app.store.StoreConfig;
import app.subtitle.dispatch.Logger;
import app.tasks.IntEvent;
import app.timing.Throttle;
import app.util.Logs;
import app.view.ContentData;
import app.view.ContentInfoBuilder;
import app.view.ViewControllerApi30;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ConcurrentModificationException;

public final class CallbackAdapter implements ContentQuery, TbsListener, AudioSinkListener, ContentInfoBuilder, LoaderCallback {

    /**
     * The only state. Its runtime type decides which callbacks can be used, and it stays null
     * after the no-argument constructor.
     */
    public Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    // Type 17 wraps the view in a controller; any other type shows the view in a dialog.
    public CallbackAdapter(View view, int type) {
        switch (type) {
            case 17:
                // On API 30 and above the controller's view field is also assigned directly after
                // construction.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    ViewControllerApi30 controller = new ViewControllerApi30(view);
                    controller.view = view;
                    target = controller;
                } else {
                    target = new ViewController(view);
                }
                return;
            default:
                {
                    Dialog dialog = new DialogBuilder(App.instance.activity).setView(view).create();
                    target = dialog;
                    // The view itself becomes the dismiss listener, so for any type other than 17
                    // it must implement DialogInterface.OnDismissListener or this cast throws.
                    dialog.setOnDismissListener((DialogInterface.OnDismissListener) view);
                    return;
                }
        }
    }

    // Type 18 holds a 500 ms throttle; any other type a pool of LoadData objects.
    public CallbackAdapter(int type) {
        if (type != 18) {
            target = new ArrayDeque<>();
        } else {
            target = new Throttle(500L);
        }
    }

    public CallbackAdapter(ClipData clipData, int source) {
        // Target becomes a ContentInfo.Builder; buildInfo, setUri, applyExtras and applyFlags all
        // rely on this constructor.
        target = ContentInfoHelper.newBuilder(clipData, source);
    }

    public CallbackAdapter() {
    }

    public CallbackAdapter(StoreConfig config) {
        target = new Store(0);
    }

    @Override
    public void onCapabilitiesChanged() {
        ((AudioRenderer) target).onRendererCapabilitiesChanged();
    }

    @Override
    public void markFinished() {
        // Marks the wakeup listener's owner as sleeping; does nothing when the renderer has no
        // wakeup listener.
        WakeupListener wakeupListener = ((AudioRenderer) target).wakeupListener;
        if (wakeupListener != null) {
            wakeupListener.owner.sleeping = true;
        }
    }

    @Override
    public ContentData buildInfo() {
        // Builds the platform ContentInfo and wraps it twice, in ContentInfoImpl and then
        // ContentData.
        return new ContentData(new ContentInfoImpl(((ContentInfo.Builder) target).build()));
    }

    @Override
    public void markEndOfStream() {
        ((AudioRenderer) target).endOfStream = true;
    }

    @Override
    public void setUri(Uri uri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) target, uri);
    }

    @Override
    public void applyExtras(Bundle bundle) {
        ContentInfoHelper.setExtras((ContentInfo.Builder) target, bundle);
    }

    @Override
    public void applyFlags(int flags) {
        ContentInfoHelper.setFlags((ContentInfo.Builder) target, flags);
    }

    @Override
    public void onSessionIdChanged(int audioSessionId) {
        // The session id reaches playbackDialogs only on API 35 and above and only when it is set;
        // the dispatcher event below is posted on every API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            PlaybackDialogs dialogs = ((AudioRenderer) target).playbackDialogs;
            if (dialogs != null) {
                dialogs.setAudioSessionId(audioSessionId);
            }
        }
        // The dispatcher must be non-null; a null handler means the event is dropped, not queued.
        AudioEventDispatcher dispatcher = ((AudioRenderer) target).eventDispatcher;
        Handler handler = dispatcher.handler;
        if (handler != null) {
            handler.post(new IntEvent(dispatcher, audioSessionId, 3));
        }
    }

    @Override
    public LoadErrorAction onLoadError(Loadable loadable, long elapsedMs, long durationMs, IOException error, int errorCount) {
        ((PendingLoad) target).result.setException(error);
        return Loader.ABORT;
    }

    @Override
    public void onLoadStarted(Loadable loadable, long elapsedMs, long durationMs, int retryCount) {
    }

    @Override
    public void onLoadCanceled(Loadable loadable, long elapsedMs, long durationMs, boolean released) {
    }

    @Override
    public void close() {
        // The null check covers an adapter built without a client, so close() is then a no-op.
        ContentProviderClient contentProviderClient = (ContentProviderClient) target;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    @Override
    public void onLoadFinished(Loadable loadable, long elapsedMs, long durationMs) {
        PendingLoad pendingLoad = (PendingLoad) target;
        boolean active;
        // Reads the shared flag under LoadState.lock and acts on that snapshot. If loading is no
        // longer active when this finishes, the result fails with an IOException wrapping
        // ConcurrentModificationException instead of completing.
        synchronized (LoadState.lock) {
            active = LoadState.active;
        }
        if (!active) {
            pendingLoad.result.setException(new IOException(new ConcurrentModificationException()));
        } else {
            pendingLoad.complete();
        }
    }

    @Override
    public void onDownloadProgress(int progress) {
        Logger.tag("CallbackAdapter").logDebugString("onDownloadProgress:" + progress);
    }

    @Override
    public void onDownloadFinish(int resultCode) {
        Logger.tag("CallbackAdapter").logDebugString("onDownloadFinish:" + resultCode);
    }

    @Override
    public void onInstallFinish(int resultCode) {
        Logger.tag("CallbackAdapter").logDebugString("onInstallFinish:" + resultCode);
        InstallCallback callback = (InstallCallback) target;
        // With result code 200, 1 is stored under "parse_webview", option 1 is shown and an
        // ActivityTask is posted after 500 ms. Any other code stores 0 and shows option 0, with
        // nothing posted. The callback must be a SettingCustomActivity.
        if (resultCode == 200) {
            SettingCustomActivity settingCustomActivity = (SettingCustomActivity) callback;
            com.bumptech.glide.AppUtil.put(1, "parse_webview");
            settingCustomActivity.binding.parseWebviewText.setText(settingCustomActivity.parseWebviewOptions[1]);
            App.post(new ActivityTask(settingCustomActivity, 2), 500L);
            return;
        }
        SettingCustomActivity settingCustomActivity = (SettingCustomActivity) callback;
        com.bumptech.glide.AppUtil.put(0, "parse_webview");
        settingCustomActivity.binding.parseWebviewText.setText(settingCustomActivity.parseWebviewOptions[0]);
    }

    @Override
    public void onAudioSinkError(Exception error) {
        Logs.error("MediaCodecAudioRenderer", "Audio sink error", error);
        AudioEventDispatcher dispatcher = ((AudioRenderer) target).eventDispatcher;
        Handler handler = dispatcher.handler;
        if (handler != null) {
            // The sink error is logged first and then posted as ErrorEvent code 1, so it is logged
            // even when no handler is set.
            handler.post(new ErrorEvent(dispatcher, error, 1));
        }
    }

    @Override
    public void onDataPending(AudioTrackConfig config) {
        AudioEventDispatcher dispatcher = ((AudioRenderer) target).eventDispatcher;
        Handler handler = dispatcher.handler;
        if (handler != null) {
            // Pending and ready share ConfigEvent and differ only in the code: 1 here, 0 in
            // onDataReady.
            handler.post(new ConfigEvent(dispatcher, config, 1));
        }
    }

    @Override
    public void onDataReady(AudioTrackConfig config) {
        AudioEventDispatcher dispatcher = ((AudioRenderer) target).eventDispatcher;
        Handler handler = dispatcher.handler;
        if (handler != null) {
            handler.post(new ConfigEvent(dispatcher, config, 0));
        }
    }

    @Override
    public void enableFlag() {
        ((AudioRenderer) target).flagEnabled = true;
    }

    @Override
    public void onPlaybackEnded() {
        // Wakes the listener on end of playback, the counterpart of markFinished, which sets
        // sleeping.
        WakeupListener wakeupListener = ((AudioRenderer) target).wakeupListener;
        if (wakeupListener != null) {
            wakeupListener.wake();
        }
    }

    @Override
    public void onSeek(long position) {
        AudioEventDispatcher dispatcher = ((AudioRenderer) target).eventDispatcher;
        Handler handler = dispatcher.handler;
        if (handler != null) {
            handler.post(new LongEvent(dispatcher, position, 2));
        }
    }

    @Override
    public void onBufferUpdate(long bytes, int count, long elapsedMs) {
        AudioEventDispatcher dispatcher = ((AudioRenderer) target).eventDispatcher;
        Handler handler = dispatcher.handler;
        if (handler != null) {
            // The argument order differs from the callback's: count comes before bytes in the
            // BufferEvent.
            handler.post(new BufferEvent(dispatcher, count, bytes, elapsedMs, 1));
        }
    }

    @Override
    public void onPlayingChanged(boolean playing) {
        AudioEventDispatcher dispatcher = ((AudioRenderer) target).eventDispatcher;
        Handler handler = dispatcher.handler;
        if (handler == null) {
            return;
        }
        handler.post(new BooleanEvent(dispatcher, playing));
    }

    @Override
    public Cursor queryContent(Uri uri, String[] projection, String[] selectionArgs) {
        // Returns null both when no client is held and when the provider call throws
        // RemoteException, so callers see one failure value. The fixed selection "query = ?" has
        // one placeholder, filled from selectionArgs.
        if (target == null) {
            return null;
        }
        try {
            return ((ContentProviderClient) target).query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            android.util.Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    // Returns an object to the pool, which keeps at most 10 of them.
    public void recycle(LoadData loadData) {
        // Locking on the deque keeps recycle and obtain from interleaving across threads. Once 10
        // objects are held, further ones are not kept.
        synchronized ((ArrayDeque) target) {
            if (((ArrayDeque) target).size() < 10) {
                ((ArrayDeque) target).offer(loadData);
            }
        }
    }

    /**
     * Takes a pooled object when one exists and otherwise allocates a new one; pooled objects are
     * returned as they were recycled, with no reset here.
     */
    public LoadData obtain() {
        LoadData data;
        synchronized ((ArrayDeque) target) {
            data = (LoadData) ((ArrayDeque) target).poll();
        }
        return data == null ? new LoadData() : data;
    }
}

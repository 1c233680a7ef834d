/*
 * Bundles many small deferred actions into one Runnable. Each instance pairs a target object with
 * an integer type, and run() switches on that type, casts the target to the class that case
 * expects and performs one step on it. The type given at construction must match the target's
 * class, because every case casts without checking and a mismatch throws ClassCastException only
 * when the task runs. Most cases are a single call. The longer ones settle a side sheet, release a
 * video surface, reset a bandwidth estimator, remove a subscription, restart an activity, dispatch
 * process lifecycle events, load an emoji typeface and refresh clock text. Any type outside 0 to
 * 28 falls to the clock-tick branch.
 */
package app.task;

import action.ActionItem;

import bandwidth.BandwidthEstimator;
import bandwidth.NetworkTypeListener;
import bandwidth.PercentileWindow;

import app.base.BaseActivity;

import callback.BackupCallback;
import callback.HomeCallback;

import clock.ClockController;
import clock.ClockState;

import dialog.RestoreDialog;

import drag.DragHelper;

import emoji.EmojiRepository;

import font.FontEntry;

import loader.LoadCallback;

import metadata.MetadataReader;

import monitor.IdleWatcher;

import observer.Receiver;
import observer.RemovalCallback;
import observer.Subscription;

import app.player.SurfaceListener;

import recreate.ActivityRestarter;
import recreate.RecreateCallbacks;

import screen.ScreenUpdater;

import state.PendingCounter;
import state.StateHolder;

import stream.Streams;

import tasks.DispatchTask;

import timer.ClockTask;
import timer.TickListener;

import typeface.TypefaceFactory;

import util.NetworkTypeNotifier;

import video.VideoSurfaceHolder;

import work.WorkItem;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.os.SystemClock;
import android.os.Trace;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Surface;
import android.widget.TextView;

import androidx.emoji2.text.FontRequestMetadataLoader;
import androidx.fragment.app.FragmentViewLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerView;

import com.fongmi.android.tv.bean.History;
import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.fongmi.android.tv.ui.activity.KeepActivity;
import com.fongmi.android.tv.ui.activity.SettingBackupActivity;
import com.fongmi.quickjs.crawler.Spider;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch of run(). Values 0 through 28 each have their own case, and any other
     * value runs the clock-tick default.
     */
    public final int type;
    /**
     * The object the chosen branch acts on. It is stored untyped and cast inside run(), so its
     * runtime class must fit the type.
     */
    public final Object target;

    /**
     * Takes the target first and the type second. Nothing is checked here, so a wrong pairing only
     * shows up when run() casts.
     */
    public TaskRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Loads the emoji font for the loader. It fetches the font, builds a typeface and a metadata
     * repository from the memory-mapped font file, and reports the result to the loader's
     * callback. Success and failure both end in cleanUp().
     */
    private final void loadEmojiTypeface() {
        final FontRequestMetadataLoader loader = (FontRequestMetadataLoader) this.target;
        synchronized (loader.lock) {
            // Returns early when no callback is set, since nothing would receive the result. The
            // read is made under the loader's lock, like every other read of callback in this
            // method.
            if (loader.callback == null) {
                return;
            }
        }
        try {
            final FontEntry font = loader.retrieveFontInfo();
            final int resultCode = font.resultCode;
            if (resultCode == 2) {
                synchronized (loader.lock) {}
            }
            // Any nonzero result code aborts the load through the catch below, which passes the
            // exception, with the code in its message, to onFailed.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            final EmojiRepository repository;
            try {
                // The two trace sections nest, and each finally closes its own, so the sections
                // stay balanced even when typeface creation, mapping or parsing throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                final Context context = loader.context;
                final Typeface typeface = TypefaceFactory.instance.create(context, new FontEntry[]{font}, 0);
                final MappedByteBuffer buffer = com.bumptech.glide.BaseUtils.mapUriReadOnly(context, font.uri);
                // A null typeface and a font file that could not be mapped are both treated as
                // failure and routed to onFailed.
                if (typeface == null || buffer == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    repository = new EmojiRepository(typeface, MetadataReader.read(buffer));
                }
                finally {
                    Trace.endSection();
                }
            }
            finally {
                Trace.endSection();
            }
            // The callback is read again under the lock rather than reused from the first check.
            // If it is null at this point, the finished repository is dropped without notice.
            synchronized (loader.lock) {
                final LoadCallback loadCallback = loader.callback;
                if (loadCallback != null) {
                    loadCallback.onLoaded(repository);
                }
            }
            loader.cleanUp();
        }
        catch (Throwable e) {
            synchronized (loader.lock) {
                final LoadCallback loadCallback = loader.callback;
                if (loadCallback != null) {
                    loadCallback.onFailed(e);
                }
            }
            loader.cleanUp();
        }
    }

    @Override
    public final void run() {
        switch (type) {
            case 0 -> {
                final SettleTask settleTask = (SettleTask) this.target;
                // Clears posted before anything else, marking this task as no longer queued before
                // it decides whether to continue.
                settleTask.posted = false;
                final SideSheetBehavior behavior = (SideSheetBehavior) settleTask.behavior;
                final DragHelper dragHelper = behavior.viewDragHelper;
                // With no drag helper, or once settling has finished, a sheet still in state 2 is
                // moved to the stored target state and the branch ends. Otherwise settleTo
                // continues toward the same target.
                if (dragHelper == null || !dragHelper.continueSettling()) {
                    if (behavior.state == 2) {
                        behavior.setStateInternal(settleTask.targetState);
                    }
                    return;
                }
                settleTask.settleTo(settleTask.targetState);
            }
            case 1 -> {
                // Tears down the holder's surface. Listeners are told first, with null, while the
                // old surface still exists. The texture and surface are then released and both
                // fields cleared, so a later pass finds nothing to release.
                final VideoSurfaceHolder holder = (VideoSurfaceHolder) this.target;
                final Surface surface = holder.surface;
                if (surface != null) {
                    for (final SurfaceListener listener : holder.listeners) {
                        listener.owner.onSurfaceReady(null);
                    }
                }
                final SurfaceTexture surfaceTexture = holder.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                holder.surfaceTexture = null;
                holder.surface = null;
            }
            case 2 -> {
                final NetworkTypeNotifier notifier = (NetworkTypeNotifier) this.target;
                // If the referenced listener is gone, this branch does nothing. Otherwise it hands
                // the current network type to the listener's estimator.
                final NetworkTypeListener listener = (NetworkTypeListener) notifier.listenerRef.get();
                if (listener != null) {
                    final int networkType = notifier.monitor.getNetworkType();
                    final BandwidthEstimator estimator = listener.meter;
                    // Every estimator field below is read and written under the estimator's own
                    // monitor.
                    synchronized (estimator) {
                        final int previousType = estimator.networkType;
                        // Proceeds only when no type has been recorded yet or resets are enabled,
                        // and then only if the type changed or no country code is known. For
                        // example, with resets on, a repeat of the same type is ignored once
                        // countryCode is set.
                        if ((previousType == 0 || estimator.resetOnNetworkTypeChange)
                                && (previousType != networkType || estimator.countryCode == null)) {
                            estimator.networkType = networkType;
                            // The new type is always recorded, but types 0, 1 and 8 skip the
                            // reset, leaving the current estimate and samples as they were.
                            if (networkType != 1 && networkType != 0 && networkType != 8) {
                                // The country code is resolved only once. It uses the network
                                // country from the telephony service when that is available and
                                // non-empty, otherwise the default locale's country, upper-cased
                                // in ASCII.
                                if (estimator.countryCode == null) {
                                    final Context context = estimator.context;
                                    String countryCode;
                                    TelephonyManager telephonyManager;
                                    String networkCountryIso;
                                    if (context != null
                                            && (telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)) != null
                                            && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                        countryCode = com.bumptech.glide.FileHelper.toUpperCaseAscii(networkCountryIso);
                                    }
                                    else {
                                        countryCode = com.bumptech.glide.FileHelper.toUpperCaseAscii(Locale.getDefault().getCountry());
                                    }
                                    estimator.countryCode = countryCode;
                                }
                                // The estimate restarts from the initial value for the new type.
                                // The sample in progress is then reported with that new estimate.
                                estimator.bitrateEstimate = estimator.getInitialBitrateEstimate(networkType);
                                final long elapsedRealtime = SystemClock.elapsedRealtime();
                                final int elapsedMs;
                                // With no active streams, the open sample has no running clock, so
                                // its elapsed time is reported as zero.
                                if (estimator.streamCount > 0) {
                                    elapsedMs = (int)(elapsedRealtime - estimator.sampleStartTimeMs);
                                }
                                else {
                                    elapsedMs = 0;
                                }
                                estimator.notifyBandwidthSample(estimator.sampleBytesTransferred, elapsedMs, estimator.bitrateEstimate);
                                // Starts a fresh sample at the current time and zeroes the running
                                // totals, so bytes and time from the old network do not feed the
                                // new estimate.
                                estimator.sampleStartTimeMs = elapsedRealtime;
                                estimator.sampleBytesTransferred = 0L;
                                estimator.totalElapsedTimeMs = 0L;
                                estimator.totalBytesTransferred = 0L;
                                // Empties the percentile window and resets its sort marker, next
                                // index and total weight, so it behaves as newly created.
                                final PercentileWindow percentileWindow = estimator.percentiles;
                                percentileWindow.samples.clear();
                                percentileWindow.currentSortOrder = -1;
                                percentileWindow.nextSampleIndex = 0;
                                percentileWindow.totalWeight = 0;
                            }
                        }
                    }
                }
            }
            case 3 -> {
                final Subscription subscription = (Subscription) this.target;
                // Removes a subscription at most once, since the removed flag turns repeated runs
                // into no-ops. The callback receives the key before the subscription leaves its
                // owner's list.
                if (!subscription.removed) {
                    final RemovalCallback removalCallback = subscription.callback;
                    if (removalCallback != null) {
                        removalCallback.onRemoved(subscription.key);
                    }
                    subscription.owner.subscriptions.remove(subscription);
                    subscription.removed = true;
                }
            }
            case 4 -> {
                ((Receiver) this.target).deliver(null);
            }
            case 5 -> {
                Streams.consume((ByteArrayInputStream) this.target);
            }
            case 6 -> {
                final WorkItem workItem = (WorkItem) this.target;
                workItem.start();
            }
            case 7 -> {
                final Activity activity = (Activity) this.target;
                // A finishing activity is left alone.
                if (!activity.isFinishing()) {
                    final int sdkInt = Build.VERSION.SDK_INT;
                    // From API 28 the platform recreate() is used directly. Older releases try the
                    // reflective path below first.
                    if (sdkInt >= Build.VERSION_CODES.P) {
                        activity.recreate();
                    }
                    else {
                        // API 26 and 27 relaunch through the activity thread instead of recreate()
                        final boolean relaunch = sdkInt == Build.VERSION_CODES.O || sdkInt == Build.VERSION_CODES.O_MR1;
                        final Method relaunchMethod = ActivityRestarter.relaunchMethod;
                        // Any break out of this labeled block, and any exception from the
                        // reflective relaunch, falls through to the plain recreate() after it. The
                        // reflective path returns early only when it completes.
                        fallback: {
                            // The reflective path needs one of the two stop methods, and on API 26
                            // and 27 it also needs the relaunch method. If these are missing, the
                            // plain recreate() is used.
                            if ((!relaunch || relaunchMethod != null)
                                    && (ActivityRestarter.performStopWithReason != null || ActivityRestarter.performStop != null)) {
                                Object token;
                                Object activityThread;
                                Application application;
                                RecreateCallbacks callbacks;
                                try {
                                    // The token and the activity thread come from reflected
                                    // fields. A null for either means the reflective path cannot
                                    // go on.
                                    token = ActivityRestarter.tokenField.get(activity);
                                    if (token == null) {
                                        break fallback;
                                    }
                                    activityThread = ActivityRestarter.mainThreadField.get(activity);
                                    if (activityThread == null) {
                                        break fallback;
                                    }
                                    application = activity.getApplication();
                                    callbacks = new RecreateCallbacks(activity);
                                    // The callbacks are registered before the restart is
                                    // triggered. A failure up to this point only falls back,
                                    // without posting anything.
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                }
                                catch (final Throwable ignored) {
                                    break fallback;
                                }
                                final Handler mainHandler = ActivityRestarter.mainHandler;
                                try {
                                    // A DispatchTask carrying the callbacks and token is posted to
                                    // the main handler before the restart. The finally block posts
                                    // a second one with the application and callbacks, even if the
                                    // relaunch throws.
                                    mainHandler.post(new DispatchTask(callbacks, token, 1));
                                    try {
                                        if (relaunch) {
                                            // The relaunch method takes nine arguments. Only the
                                            // token is given, and the rest are null, zero or
                                            // false.
                                            relaunchMethod.invoke(activityThread, new Object[] { token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE });
                                        }
                                        else {
                                            activity.recreate();
                                        }
                                    }
                                    finally {
                                        mainHandler.post(new DispatchTask(application, callbacks, 2));
                                    }
                                    return;
                                }
                                catch (final Throwable ignored) {}
                            }
                        }
                        activity.recreate();
                    }
                }
            }
            case 8 -> {
                final ScreenUpdater screenUpdater = (ScreenUpdater) this.target;
                screenUpdater.update();
            }
            case 9 -> {
                ((ClockController) this.target).refresh();
            }
            case 10 -> {
                final StateHolder stateHolder = (StateHolder) this.target;
                stateHolder.owner.invalidate();
            }
            case 11 -> {
                final PendingCounter pendingCounter = (PendingCounter) this.target;
                // Marks one pending item as done by decrementing the count. This branch does not
                // check the count or notify anyone.
                --pendingCounter.count;
            }
            case 12 -> {
                // Background priority, set before running the wrapped task on the current thread.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                ((Runnable) this.target).run();
            }
            case 13 -> {
                ((DefaultTimeBar) this.target).stopScrubbing(false);
            }
            case 14 -> {
                ((ActionItem) this.target).perform();
            }
            case 15 -> {
                ((PlayerView) this.target).invalidate();
            }
            case 16 -> {
                final BaseActivity baseActivity = (BaseActivity) this.target;
                baseActivity.invalidateOptionsMenu();
            }
            case 17 -> {
                final androidx.activity.ReportFullyDrawnExecutor owner = (androidx.activity.ReportFullyDrawnExecutor) this.target;
                // Runs the stored runnable at most once and clears it afterwards, so a later run
                // does nothing. If the runnable throws, the field stays set.
                final Runnable runnable = owner.runnable;
                if (runnable != null) {
                    runnable.run();
                    owner.runnable = null;
                }
            }
            case 18 -> {
                final androidx.activity.ComponentActivity activityTarget = (androidx.activity.ComponentActivity) this.target;
                androidx.activity.ComponentActivity.invalidateMenu(activityTarget);
            }
            case 19 -> {
                loadEmojiTypeface();
            }
            case 20 -> {
                final androidx.fragment.app.ViewStateFragment fragmentState = (androidx.fragment.app.ViewStateFragment) this.target;
                final FragmentViewLifecycleOwner fragmentOwner = fragmentState.viewLifecycleOwner;
                final Bundle savedState = fragmentState.savedViewRegistryState;
                // Restores the view lifecycle owner's saved registry state from the stored bundle,
                // then drops the bundle so it is not applied a second time.
                fragmentOwner.savedStateRegistryController.performRestore(savedState);
                fragmentState.savedViewRegistryState = null;
            }
            case 21 -> {
                final ProcessLifecycleOwner lifecycleOwner = (ProcessLifecycleOwner) this.target;
                com.bumptech.glide.BaseHelper.checkNotNull(lifecycleOwner, "this$0");
                // Pause is dispatched only when no activity is resumed, and the flag records it so
                // stop is sent only after a pause.
                if (lifecycleOwner.resumedCounter == 0) {
                    lifecycleOwner.pauseSent = true;
                    lifecycleOwner.registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                }
                // Stop requires both no started activity and a pause already dispatched.
                if (lifecycleOwner.startedCounter == 0 && lifecycleOwner.pauseSent) {
                    lifecycleOwner.registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                    lifecycleOwner.stopSent = true;
                }
            }
            case 22 -> {
                History.sync((List) this.target);
            }
            case 23 -> {
                final HomeCallback homeCallback = (HomeCallback) this.target;
                ((HomeActivity) homeCallback.activity).getBinding().content.progress.setState(1);
            }
            case 24 -> {
                final KeepActivity keepActivity = (KeepActivity) this.target;
                // Shows either the empty state or the content, depending on whether the adapter is
                // empty, then moves focus to the list.
                keepActivity.binding.progress.showContent(keepActivity.adapter.isEmpty(), true);
                keepActivity.binding.recycler.requestFocus();
            }
            case 25 -> {
                RestoreDialog.show((SettingBackupActivity) ((BackupCallback) this.target).activity);
            }
            case 26 -> {
                Spider.release((Spider) this.target);
            }
            case 27 -> {
                ((com.google.android.material.timepicker.TimeInputField) this.target).focus();
            }
            case 28 -> {
                final IdleWatcher idleWatcher = (IdleWatcher) this.target;
                // Reset once five minutes have accumulated
                if (idleWatcher.elapsedMs >= 300000L) {
                    // Resets the session and zeroes the counter together, so the count starts
                    // again from this point.
                    idleWatcher.session.reset();
                    idleWatcher.elapsedMs = 0L;
                }
            }
            default -> {
                // Any unlisted type updates a clock. The shared Date is set to the current time,
                // the optional tick listener runs, and each non-null text view shows the date in
                // the state's format.
                final ClockState clockState = ((ClockTask) this.target).state;
                final Date date = (Date) clockState.date;
                // Any exception during the tick is swallowed. A failing listener or view ends this
                // tick early without propagating out of run().
                try {
                    date.setTime(System.currentTimeMillis());
                    final TickListener tickListener = clockState.listener;
                    if (tickListener != null) {
                        tickListener.onTick();
                    }
                    // The format is applied once per view over the same Date, and null entries in
                    // the list are skipped.
                    for (final TextView view : (List<TextView>) clockState.views) {
                        if (view != null) {
                            view.setText(((SimpleDateFormat) clockState.format).format(date));
                        }
                    }
                }
                catch (Exception ignored) {}
            }
        }
    }
}

/*
 * Switches on an integer kind, casts the stored target to the type that kind expects and performs
 * one action: formatting the cache size, refreshing a list range, scrolling or focusing a list on
 * its selected or current item, counting down a load, ending a thread, or creating an audio
 * session. Each kind pairs with one target type, so a mismatched target throws ClassCastException
 * when run. Both fields are final, so an instance can be posted more than once. Some cases hand
 * follow-up work to other tasks: a DispatchTask via App.post, a FocusTask after 300 ms, or a
 * CallbackTask posted to a handler.
 */
package app.dispatch3;

import app.databinding.ChoiceBinding;
import app.databinding.ListBinding;
import app.databinding.OptionBinding;
import app.dispatch2.ThreadHandler;
import app.dispatch2.CallbackTask;
import app.event.EventDispatcher;
import app.focus.FocusTask;
import app.grid.GridHost;
import app.input.PopupStateHolder;
import app.input.ToggleHolder;
import app.items.ItemHolder;
import app.items.ItemListHolder;
import app.list.ListAdapterHolder;
import app.list.ListAdapterView;
import app.listener.EventAction;
import app.listing.ListItemsHolder;
import app.message.ItemEvent;
import app.panel.AudioSessionHolder;
import app.panel.TrackHolder;
import app.picker.DanmakuHolder;
import app.picker.EpisodeListHolder;
import app.picker.PositionPicker;
import app.picker.TrackPicker;
import app.playback.PlaybackItem;
import app.playback.PlaybackSource;
import app.analytics.PlayerState;
import app.analytics.PlayerHolder;
import app.setting.OptionSet;
import app.ui.OptionDialog;
import app.ui.StateHolder;
import app.util.ThreadHolder;
import app.work.LoadHolder;
import app.work.ViewHost;

import android.media.AudioManager;
import android.os.HandlerThread;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Danmaku;
import com.fongmi.android.tv.bean.Episode;
import com.fongmi.android.tv.bean.Track;
import com.fongmi.android.tv.ui.activity.CacheInfoActivity;
import com.fongmi.android.tv.ui.activity.LiveActivity;
import com.fongmi.android.tv.ui.adapter.SelectionAdapter;
import com.fongmi.android.tv.ui.custom.CustomRecyclerView;
import com.fongmi.android.tv.ui.custom.CustomVerticalGridView;
import com.github.catvod.crawler.Spider;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

// Runs one of several scheduled tasks chosen by kind, most of them UI or state updates.
public final class DispatchTask implements Runnable {
    /**
     * Cases 0 to 28 each have their own branch; any other value, including a negative one, runs
     * the default audio-session branch.
     */
    public final int kind;
    /**
     * Never checked for null; every case except 5 dereferences it, so a null target fails there
     * with NullPointerException.
     */
    public final Object target;

    /**
     * The target comes first and the kind second, the reverse of the field order.
     */
    public DispatchTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each case ends in break, so exactly one action runs per call.
        switch (this.kind) {
            case 0:
                // Works out the cache size and formats it for display.
                long appCacheSize = com.bumptech.glide.FileHelper.getSize(com.bumptech.glide.BaseHelper.getAppCacheDirectory());
                String formattedCacheSize;

                // Sizes of zero or below skip the logarithm, since log10 of 0 is negative infinity
                // and of a negative value is NaN, neither of which gives a usable unit index.
                if (appCacheSize <= 0L) {
                    formattedCacheSize = "0 KB";
                } else {
                    // The units shown.
                    String[] units = new String[]{"bytes", "KB", "MB", "GB", "TB"};
                    double sizeDouble = appCacheSize;
                    // Integer part of the base-1024 logarithm. For 5,000,000 bytes, 6.699 / 3.0103
                    // gives 2.225, so index 2 selects "MB"; a size of 1 to 1023 bytes gives index
                    // 0.
                    int unitIndex = (int) (Math.log10(sizeDouble) / Math.log10(1024.0));
                    // Grouping separators and at most one decimal: the 5,000,000 example divides
                    // by 1,048,576 to 4.768 and prints "4.8 MB", and 1536 bytes prints "1.5 KB".
                    DecimalFormat formatter = new DecimalFormat("#,##0.#");
                    formattedCacheSize = formatter.format(sizeDouble / Math.pow(1024.0, unitIndex)) + " " + units[unitIndex];
                }
                // The formatted text goes back to the activity through another DispatchTask of
                // kind 29, posted with App.post rather than applied here.
                App.post(new app.dispatch.DispatchTask((CacheInfoActivity) this.target, formattedCacheSize, 29));
                break;
            case 1:
                // Tells the view of the list's item range.
                ListItemsHolder listItems = (ListItemsHolder) this.target;
                // The count comes from the items list cast to ArrayList, so the range sent covers
                // every item from index 0.
                int itemCount = ((ArrayList) listItems.items).size();
                ((ListAdapterView) listItems.view).updateRange(0, itemCount);
                break;
            case 2:
                // Refreshes the whole item range.
                ListAdapterHolder listFilters = (ListAdapterHolder) this.target;
                // The end of the range is the holder's own getItemCount, read at run time.
                listFilters.refreshRange(0, listFilters.getItemCount());
                break;
            case 3:
                // Destroys the Spider, freeing what it holds.
                ((Spider) this.target).destroy();
                break;
            case 4:
                // Moves the grid to the first position.
                ((CustomVerticalGridView) ((GridHost) this.target).binding
                        .grid).moveToPosition(0);
                break;
            case 5:
                // The target is not used. The "boot_live" flag is stored as false before
                // LiveActivity is launched from the application instance.
                com.bumptech.glide.AppUtil.put(Boolean.FALSE, "boot_live");
                LiveActivity.launch(App.instance);
                break;
            // HandlerThread.quit stops its looper; messages still queued are dropped, not run.
            case 6:
                // Ends the HandlerThread.
                ((HandlerThread) this.target).quit();
                break;
            // Recomputes the carousel's keylines; the target must be the CarouselLayoutManager
            // itself.
            case 7:
                ((CarouselLayoutManager) this.target).refreshKeylineState();
                break;
            case 8:
                // Clears the list, if any, and updates the holder.
                ItemHolder items = (ItemHolder) this.target;
                ItemListHolder itemListHolder = items.list;
                // A missing list is skipped, but update still runs so the holder refreshes either
                // way.
                if (itemListHolder != null) {
                    itemListHolder.clear();
                }
                items.update();
                break;
            case 9:
                // Posts an event with the item's key.
                EventDispatcher.getInstance().post(
                        new ItemEvent(((ItemListHolder) this.target).key, 5, 0, -1));
                break;
            case 10:
                // Sends event 1028 and flushes the listeners.
                PlayerHolder playerHolder = (PlayerHolder) this.target;
                // One state object is both reported and wrapped in the EventAction (kind 14), so
                // both refer to the same snapshot.
                PlayerState state = playerHolder.newState();
                playerHolder.report(state,
                        1028,
                        new EventAction(
                                state,
                                14));
                // Flushing after the report lets queued listener events go out together with event
                // 1028.
                playerHolder.listeners.flush();
                break;
            case 11:
                // Counts the LoadHolder down and completes it when the count reaches zero.
                LoadHolder holder = (LoadHolder) this.target;
                // The lock keeps the cancelled check and the decrement atomic across threads
                // running this case at once.
                synchronized(holder.lock) {
                    if (!holder.cancelled) {
                        // With pending at 2, the first run leaves 1 and does nothing, and the
                        // second reaches 0 and completes; a cancelled holder is never counted
                        // down.
                        holder.pending--;
                        if (holder.pending <= 0L) {
                            // A count driven below zero by an extra run fails the holder with
                            // IllegalStateException instead of completing it twice.
                            if (holder.pending < 0L) {
                                holder.fail(new IllegalStateException());
                            } else {
                                holder.complete();
                            }
                        }
                    }
                }
                break;
            case 12:
                // Scrolls to the top of the list.
                ((ListBinding) ((ViewHost) this.target).binding).recycler.scrollToItem(0);
                break;
            case 13:
                // Scrolls to the holder's position (the focused one).
                StateHolder positionHolder = (StateHolder) this.target;
                ((ListBinding) positionHolder.binding).recycler.scrollToItem(positionHolder.position);
                break;
            case 14:
                // Scrolls to the selected danmaku, or to the first item.
                DanmakuHolder danmakuHolder = (DanmakuHolder) this.target;
                CustomRecyclerView danmakuList = danmakuHolder.binding.list;

                // Linear search for the first selected item. With items [a, b (selected), c] it
                // stops at 1; with none selected, or an empty list, it falls back to 0.
                int selectedIndex = 0;
                while (true) {
                    // The adapter's list is read again on every pass, so the bound follows the
                    // current list.
                    ArrayList currentItems = danmakuHolder.adapter.items;
                    if (selectedIndex >= currentItems.size()) {
                        selectedIndex = 0;
                        break;
                    }
                    Danmaku danmaku = (Danmaku) currentItems.get(selectedIndex);

                    if (danmaku.isSelected()) {
                        break;
                    }
                    selectedIndex++;
                }
                danmakuList.scrollToItem(selectedIndex);
                break;
            // Does the same as case 12.
            case 15:
                // Scrolls to the top of the list.
                ((ListBinding) ((ViewHost) this.target).binding).recycler.scrollToItem(0);
                break;
            case 16:
                // Scrolls to the adapter's selected position.
                OptionDialog selectionDialog = (OptionDialog) this.target;
                ((OptionBinding) selectionDialog.binding).recycler.scrollToItem(
                        ((SelectionAdapter) selectionDialog.adapter).selected);
                break;
            case 17:
                // Selects the activated episode, or the first, and schedules the focus on it.
                EpisodeListHolder episodeListHolder = (EpisodeListHolder) this.target;
                // The episode count is read once before the search, unlike case 14, which re-reads
                // the list size on each pass.
                int episodeCount = episodeListHolder.adapter.items.size();

                int activatedIndex = 0;
                while (true) {
                    if (activatedIndex >= episodeCount) {
                        activatedIndex = 0;
                        break;
                    }
                    Episode episode = (Episode) episodeListHolder.adapter.items.get(activatedIndex);

                    if (episode.isActivated()) {
                        break;
                    }
                    activatedIndex++;
                }
                // The selection is set at once and focus follows 300 ms later through a FocusTask
                // of kind 7 with the same index. When no episode is activated, index 0 is used.
                episodeListHolder.binding.grid.setSelectedPosition(activatedIndex);
                episodeListHolder.binding.grid.postDelayed(new FocusTask(
                                episodeListHolder,
                                activatedIndex,
                                7),
                        300L);
                break;
            case 18:
                // Scrolls to the start position.
                ((ListBinding) ((OptionDialog) this.target).binding).recycler.scrollToItem(
                        ThreadHolder.getStartPosition());
                break;
            case 19:
                // Scrolls to the options' current value.
                CustomRecyclerView recyclerView = ((OptionBinding) ((OptionDialog) this.target).binding).recycler;
                // The options come from PlaybackSource's static field, not from the dialog.
                OptionSet optionSet = PlaybackSource.options;
                List values = optionSet.getValues();
                Object item = optionSet.getValue();
                // indexOf returns -1 when the current value is not in the list, and that -1 is
                // passed straight to scrollToItem.
                int index = values.indexOf(item);
                recyclerView.scrollToItem(index);
                break;
            case 20:
                // Scrolls to the top.
                ((ListBinding) ((OptionDialog) this.target).binding).recycler.scrollToItem(0);
                break;
            case 21:
                // Scrolls to the last position.
                ((ListBinding) ((OptionDialog) this.target).binding).recycler.scrollToItem(ThreadHolder.getLastPosition());
                break;
            case 22:
                // Scrolls to the adapter's position.
                PositionPicker positionPicker = (PositionPicker) this.target;
                // The position is read from the adapter field at run time, not stored in this
                // task.
                positionPicker.binding.list.scrollToItem(positionPicker.adapter.position);
                break;
            case 23:
                // Scrolls to the current item.
                CustomRecyclerView choiceList = ((ChoiceBinding) ((StateHolder) this.target).ref).list;
                PlaybackItem playbackItem = PlaybackSource.item;
                List playbackItems = playbackItem.getItems();
                Object current = playbackItem.getCurrent();
                // As in case 19, a current item missing from the list yields -1, which is passed
                // through unchanged.
                choiceList.scrollToItem(playbackItems.indexOf(current));
                break;
            case 24:
                // Scrolls to the selected track, or to the first.
                TrackPicker trackPicker = (TrackPicker) this.target;
                CustomRecyclerView trackList = trackPicker.binding.recycler;

                ArrayList trackItems = trackPicker.adapter.items;
                int selStart = 0;

                // Stops at the first selected track; when none matches, the index ends equal to
                // the size.
                while (selStart < trackItems.size()) {
                    Track track = (Track) trackItems.get(selStart);
                    if (track.isSelected()) {
                        break;
                    }
                    selStart++;
                }
                // That end-of-list index is reset to 0, so an empty list or one with no selection
                // scrolls to the top.
                if (selStart >= trackItems.size()) {
                    selStart = 0;
                }

                trackList.scrollToItem(selStart);
                break;
            // Always activates, never deactivates: the argument is the constant true.
            case 25:
                ((ToggleHolder) this.target).setActive(true);
                break;
            case 26:
                // Updates the popup state of the PopupStateHolder.
                PopupStateHolder stateHolder =
                        (PopupStateHolder) this.target;

                // The popup state is read once, so the icon and the stored flag cannot disagree.
                boolean isPopupShown =
                        stateHolder.autoComplete.isPopupShowing();

                stateHolder.updateIcon(isPopupShown);

                stateHolder.popupShown = isPopupShown;
                break;
            case 27:
                // Forces a new layout of the TextInputLayout's edit text.
                ((TextInputLayout) this.target).editText.requestLayout();
                break;
            case 28:
                // Moves the panel to state 3 when its config is enabled.
                TrackHolder trackHolder = (TrackHolder) this.target;
                // When the config is disabled nothing happens; otherwise the sheet goes to state 3
                // with false as the second argument.
                if (trackHolder.config.enabled) {
                    trackHolder.sheet.behavior
                            .changeState(
                                    3,
                                    false);
                }
                break;
            default:
                // Generates an audio session id, keeps it and hands it to the handler while its thread is
                // alive.
                AudioSessionHolder sessionHolder =
                        (AudioSessionHolder) this.target;

                // The AudioManager is taken from the holder's context on each run.
                AudioManager manager = ThreadHolder.getAudioManager(sessionHolder.context);

                // A new session id is generated on every run, and the state holds it even when it is not
                // forwarded.
                Integer sessionId = manager.generateAudioSessionId();

                StateHolder sessionState = sessionHolder.state;
                sessionState.value = sessionId;

                // The callback carries the same state object and id, with kind 0.
                CallbackTask action = new CallbackTask(sessionState, sessionId, 0);
                ThreadHandler handlerThread = (ThreadHandler) sessionState.ref;
                // When the handler's looper thread has ended, nothing is posted and the new id
                // stays only in the state's value.
                if (handlerThread.handler.getLooper().getThread().isAlive()) {
                    // Runs the action on that thread.
                    handlerThread.post(action);
                }
                break;
        }
    }
}

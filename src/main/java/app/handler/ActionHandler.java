/*
 * Adapts one small object to many callback interfaces used for media decoding, subtitles, HTML
 * text collection, keyboard content input, permission and activity results, live-data updates and
 * reflective construction. Each instance holds a type code and a target. Every interface method
 * casts the target to the class it expects. Methods that switch on the type code pick their branch
 * by that code, so a handler must only be passed to an interface whose branch matches its type and
 * target. Both fields are final, so a handler never changes its behaviour after it is built.
 */
package app.handler;

import action.DialogTask;

import callback.CompletionCallback;

import collect.ImmutableList;
import collect.ImmutableListBuilder;
import collect.ImmutableLists;
import collect.Lists;

import config.VodConfigHolder;

import container.SeiConsumer;

import contentimpl.InputContentInfoImpl;

import cue.CueEncoder;

import danmaku.DanmakuDialog;

import databinding.DialogListBinding;

import decoder.OutputBuffer;
import decoder.OutputBufferOwner;

import dialog.ListDialog;

import extractor.CeaUtil;
import extractor.FlacStreamMetadata;
import extractor.SeekTimestampConverter;
import extractor.TrackOutput;

import files.FileUtil;

import fragment.HomeFragment;
import fragment.TypeFragment;
import fragment.VodListFragment;

import inputcontent.ContentInfoWrapper;

import inputmethod.OnCommitContentListener;

import layout.ColumnUtil;

import media.Format;
import media.TrackGroup;

import mediacodec.CodecInfo;
import mediacodec.CodecUtil;
import mediacodec.ScoreProvider;

import org.jsoup.nodes.Comment;
import org.jsoup.nodes.DataNode;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

import presenter.TypePresenter;
import presenter.VodPresenter;

import reader.UserDataReader;

import rows.ObjectListAdapter;

import org.jsoup.select.NodeVisitor;

import subtitle.CuesDecoder;
import subtitle.CuesOutputBuffer;

import text.CuesWithTiming;
import text.Sample;
import text.SubtitleExtractor;
import text.SubtitleOutputBuffer;

import trackselection.TrackInfo;
import trackselection.TrackInfoFactory;
import trackselection.TrackParameters;

import ui.PermissionCallback;
import ui.SpaceDecoration;

import util.Consumer;
import util.ParsableByteArray;
import util.Util;

import viewcompat.ContentCompat;
import app.view.ContentData;
import app.view.ContentInfoBuilder;
import viewcompat.ContentInfoBuilderImpl;

import widget.ContentReceiverView;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.support.v4.media.session.UpdateDownload;
import android.util.Log;
import android.view.WindowManager;
import android.view.inputmethod.InputConnection;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.leanback.widget.ListRow;
import androidx.lifecycle.Observer;
import androidx.media3.decoder.SimpleDecoderOutputBuffer;
import androidx.media3.decoder.VideoDecoderOutputBuffer;
import androidx.media3.decoder.av1.Gav1Decoder;
import androidx.media3.decoder.iamf.IamfDecoder;
import androidx.media3.decoder.mpegh.MpeghDecoder;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Collect;
import com.fongmi.android.tv.bean.Config;
import com.fongmi.android.tv.bean.Danmaku;
import com.fongmi.android.tv.bean.Filter;
import com.fongmi.android.tv.bean.Result;
import com.fongmi.android.tv.bean.Style;
import com.fongmi.android.tv.bean.Vod;
import com.fongmi.android.tv.ui.activity.ActivityTask;
import com.fongmi.android.tv.ui.activity.CollectActivity;
import com.fongmi.android.tv.ui.activity.FileActivity;
import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.fongmi.android.tv.ui.activity.HomePagerAdapter;
import com.fongmi.android.tv.ui.activity.SettingActivity;
import com.fongmi.android.tv.ui.activity.SettingCustomActivity;
import com.fongmi.android.tv.ui.custom.CustomRecyclerView;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * Shared callback object: {@code type} selects which behaviour each interface method runs,
 * {@code target} is the object that behaviour works on.
 */
public final class ActionHandler implements
        SeekTimestampConverter,
        OutputBufferOwner,
        PermissionCallback,
        NodeVisitor,
        SeiConsumer,
        Consumer,
        OnCommitContentListener,
        Observer,
        CompletionCallback,
        ActivityResultCallback,
        ObjectConstructor,
        TrackInfoFactory,
        EventListener.Factory,
        ScoreProvider {

    /**
     * Selects the branch in every switching method; any value not named by a case falls to that
     * switch's default branch.
     */
    public final int type;
    /**
     * The object the chosen branch acts on; its runtime class must fit the cast in that branch, or
     * a ClassCastException is thrown.
     */
    public final Object target;

    /**
     * Target comes first and type second, the reverse of the field order.
     */
    public ActionHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Fixes type to 3, which no case label in this class names, so every switching method takes
     * its default branch for this handler; only the presenter is kept.
     */
    public ActionHandler(TypePresenter presenter, com.fongmi.android.tv.bean.Class clazz) {
        this.type = 3;
        this.target = presenter;
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        // Type 16 loads a config file picked from settings; any other type treats the target as a
        // danmaku dialog.
        switch (this.type) {
            case 16:
                SettingActivity settingActivity = (SettingActivity) this.target;
                // Cancelled results and results with no data URI do nothing.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = activityResult.getData();
                    if (intent != null && intent.getData() != null) {
                        settingActivity.setConfig(Config.find("file:/" + FileUtil.getPath(intent.getData()).replace(Environment.getExternalStorageDirectory().getAbsolutePath(), ""), settingActivity.configType));
                        break;
                    }
                }
                break;
            default:
                DanmakuDialog danmakuDialog = (DanmakuDialog) this.target;
                // A null target fails here, before the result code is read.
                Objects.requireNonNull(danmakuDialog);
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = activityResult.getData();
                    if (intent != null && intent.getData() != null) {
                        // The dialog is dismissed only after a file was actually picked, so a
                        // cancelled picker leaves it open.
                        danmakuDialog.player.setDanmaku(Danmaku.from(FileUtil.getPath(intent.getData())));
                        danmakuDialog.dismissDialog();
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public void head(Node node, int depth) {
        // Appends the raw text of text nodes, data nodes (such as script or style contents) and
        // comments in traversal order; elements add nothing and tail does nothing, so no
        // separators are inserted between pieces.
        StringBuilder builder = (StringBuilder) this.target;
        if (node instanceof TextNode) {
            builder.append(((TextNode) node).getWholeText());
        } else if (node instanceof DataNode) {
            builder.append(((DataNode) node).getWholeData());
        } else if (node instanceof Comment) {
            builder.append(((Comment) node).getData());
        }
    }

    @Override
    public void tail(Node node, int depth) {
    }

    @Override
    public void releaseOutputBuffer(OutputBuffer buffer) {
        // Hands a finished output buffer back to the decoder that owns it: type 1 IAMF, 2 cue
        // subtitles, 12 MPEG-H, anything else Gav1 video; the buffer's runtime class must fit that
        // decoder's cast.
        switch (this.type) {
            case 1:
                ((IamfDecoder) this.target).releaseOutputBuffer((SimpleDecoderOutputBuffer) buffer);
                return;
            case 2:
                SubtitleOutputBuffer outputBuffer = (CuesOutputBuffer) buffer;
                CuesDecoder cuesDecoder = (CuesDecoder) this.target;
                Objects.requireNonNull(cuesDecoder);
                // Cleared before re-queuing so the pooled buffer carries no old cues when the
                // decoder reuses it.
                outputBuffer.clear();
                cuesDecoder.availableOutputBuffers.add(outputBuffer);
                return;
            case 12:
                ((MpeghDecoder) this.target).releaseOutputBuffer((SimpleDecoderOutputBuffer) buffer);
                return;
            default:
                ((Gav1Decoder) this.target).releaseOutputBuffer((VideoDecoderOutputBuffer) buffer);
                return;
        }
    }

    // Requests read access when asked to, then passes the content on to the target view.
    public boolean onCommitContent(ContentInfoWrapper inputContentInfo, int flags, Bundle bundle) {
        // Read once and used for both the permission check and the builder choice below.
        int sdk = Build.VERSION.SDK_INT;
        // The flag asks for read access to the content URI; requestPermission() exists from API
        // 25. On failure nothing is passed on and false is returned.
        if (sdk >= Build.VERSION_CODES.N_MR1 && (flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            // Runs only from API 25 and only when the grant-read flag is set; on failure nothing
            // is passed on and false is returned.
            try {
                ((InputContentInfoImpl) inputContentInfo.impl).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((InputContentInfoImpl) inputContentInfo.impl).getInputContentInfo();
            // The caller's bundle is copied rather than changed, and a null bundle is replaced by
            // a new one before the content info is stored under the androidx key.
            bundle = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContentInfoImpl impl;
        // The clip carries one item, the content URI, under the content's description.
        ClipData clipData = new ClipData(((InputContentInfoImpl) inputContentInfo.impl).getDescription(), new ClipData.Item((impl = (InputContentInfoImpl) inputContentInfo.impl).getContentUri()));
        ContentInfoBuilder builder;
        // From API 31 the platform-backed builder is used; older versions fill the compat
        // builder's fields directly. Both paths set source 2 and then share the link URI and
        // extras steps.
        if (sdk >= Build.VERSION_CODES.S) {
            builder = new app.media.CallbackAdapter(clipData, 2);
        } else {
            ContentInfoBuilderImpl compatBuilder = new ContentInfoBuilderImpl();
            builder = compatBuilder;
            compatBuilder.clip = clipData;
            compatBuilder.source = 2;
        }
        builder.setUri(impl.getLinkUri());
        builder.applyExtras(bundle);
        ContentData contentInfo = builder.buildInfo();
        // True only when performReceiveContent returns null.
        return ContentCompat.performReceiveContent((ContentReceiverView) this.target, contentInfo) == null;
    }

    @Override
    public void accept(Object cues) {
        CuesWithTiming cuesWithTiming = (CuesWithTiming) cues;
        switch (this.type) {
            case 9:
                SubtitleExtractor subtitleExtractor = (SubtitleExtractor) this.target;
                // The sample is keyed by the cue start time, and its payload holds the cues
                // encoded together with their duration.
                Sample sample = new Sample(cuesWithTiming.startTimeUs, CueEncoder.encode(cuesWithTiming.cues, cuesWithTiming.durationUs));
                subtitleExtractor.samples.add(sample);
                // Every sample is stored, but it is written out only when no seek time is set or
                // the cues end at or after it. For example, with seekTimeUs 5000000, cues ending
                // at 4000000 are kept but not written, while cues ending at 5000000 are written.
                long seekTimeUs = subtitleExtractor.seekTimeUs;
                // -9223372036854775807L marks an unset seek time
                if (seekTimeUs == -9223372036854775807L || cuesWithTiming.endTimeUs >= seekTimeUs) {
                    subtitleExtractor.writeToOutput(sample);
                    return;
                }
                return;
            default:
                ((ImmutableListBuilder) this.target).add(cuesWithTiming);
                return;
        }
    }

    @Override
    public EventListener create(Call call) {
        // Ignores the call and returns the same target for every call, so all calls share one
        // listener instance.
        return (EventListener) this.target;
    }

    @Override
    public void onResult(boolean granted) {
        switch (this.type) {
            case 14:
                FileActivity fileActivity = (FileActivity) this.target;
                if (granted) {
                    // Granted opens the external storage root in the browser; denied closes the
                    // activity.
                    fileActivity.loadDir(Environment.getExternalStorageDirectory());
                    return;
                } else {
                    fileActivity.finish();
                    return;
                }
            default:
                SettingCustomActivity settingCustomActivity = (SettingCustomActivity) this.target;
                Objects.requireNonNull(settingCustomActivity);
                // Denial does nothing in this branch.
                if (granted) {
                    ListDialog listDialog = new ListDialog(settingCustomActivity, 6);
                    DialogListBinding binding = listDialog.binding;
                    binding.recycler.setAdapter(listDialog.adapter);
                    CustomRecyclerView recycler = binding.recycler;
                    recycler.setHasFixedSize(true);
                    // Item animations are off for this list.
                    recycler.setItemAnimator(null);
                    recycler.addItemDecoration(new SpaceDecoration(1, 16));
                    Dialog shownDialog = listDialog.dialog;
                    // A one-column grid, so items stack vertically.
                    recycler.setLayoutManager(new GridLayoutManager(shownDialog.getContext(), 1));
                    // Posted to the recycler's message queue, so the dialog task runs after this
                    // setup returns.
                    recycler.post(new DialogTask(listDialog, 13));
                    WindowManager.LayoutParams attributes = shownDialog.getWindow().getAttributes();
                    // The dialog is 0.7 of the screen width.
                    attributes.width = (int) (0.7F * com.bumptech.glide.AppUtil.getScreenWidth());
                    shownDialog.getWindow().setAttributes(attributes);
                    // Dim amount 0 leaves the screen behind the dialog undimmed.
                    shownDialog.getWindow().setDimAmount(0.0F);
                    shownDialog.show();
                }
                return;
        }
    }

    @Override
    public Object construct() {
        // Type 18 builds through the stored Constructor; any other type passes the target as a
        // Class to ObjectFactory.allocate.
        switch (this.type) {
            case 18:
                return ObjectFactory.newInstance((Constructor) this.target);
            default:
                return ObjectFactory.allocate((Class) this.target);
        }
    }

    @Override
    public void consume(final long presentationTimeUs, final ParsableByteArray seiBuffer) {
        // Type 7 parses SEI caption data into the reader's outputs; any other type parses CC data
        // into the array held in the target's value. Both need a TrackOutput array.
        switch (this.type) {
            case 7:
                CeaUtil.consume(presentationTimeUs, seiBuffer, (TrackOutput[]) ((UserDataReader) this.target).outputs);
                return;
            default:
                CeaUtil.consumeCcData(presentationTimeUs, seiBuffer, (TrackOutput[]) ((UpdateDownload) this.target).value);
                return;
        }
    }

    @Override
    public long timeUsToTargetTime(long timeUs) {
        FlacStreamMetadata metadata = (FlacStreamMetadata) this.target;
        // Converts microseconds to a sample index. At 44100 Hz, 2000000 µs gives 88200, and any
        // result is clamped to between 0 and totalSamples - 1, so times past the end map to the
        // last sample. Multiplying before dividing keeps precision, but timeUs times sampleRate
        // must fit in a long.
        return Util.constrainValue(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L);
    }

    @Override
    public ImmutableList create(int rendererIndex, TrackGroup trackGroup, int[] support) {
        ImmutableListBuilder builder = ImmutableLists.builder();
        // Builds one TrackInfo per track in index order, all sharing the target's parameters;
        // support needs at least trackGroup.length entries or the loop throws.
        for (int i = 0; i < trackGroup.length; i++) {
            int trackSupport = support[i];
            TrackParameters parameters = (TrackParameters) this.target;
            builder.add(new TrackInfo(rendererIndex, trackGroup, i, parameters, trackSupport));
        }
        return builder.build();
    }

    // 1 when the codec handles the format's MIME type (or its alternative) and supports the format.
    @Override
    public int getScore(Object codec) {
        CodecInfo codecInfo = (CodecInfo) codec;
        Format format = (Format) this.target;
        // All three checks must pass for a score of 1; the MIME type is compared with equals on
        // the codec's value, so a null codec MIME type throws.
        return ((codecInfo.mimeType.equals(format.sampleMimeType) || codecInfo.mimeType.equals(CodecUtil.getAlternativeCodecMimeType(format))) && codecInfo.isFormatSupported(format, false) && codecInfo.isCompatible(format)) ? 1 : 0;
    }

    @Override
    public void onChanged(Object value) {
        // Type 13 fills the collect screen, 15 rebuilds the home screen, 21 appends a page to a
        // video list, and any other type appends a page to a category fragment.
        switch (this.type) {
            case 13:
                // Adds the result's videos to the fragment at pager position 0, then a collect
                // entry for the same list, then refreshes the pager.
                CollectActivity collectActivity = (CollectActivity) this.target;
                ((VodListFragment) collectActivity.getPager().getAdapter().instantiateItem(collectActivity.getPager(), 0)).addVideo(((Result) value).getList());
                collectActivity.collectAdapter.add(Collect.create(((Result) value).getList()));
                collectActivity.getPager().getAdapter().notifyDataSetChanged();
                break;
            case 15:
                HomeActivity homeActivity = (HomeActivity) this.target;
                homeActivity.result = (Result) value;
                // Keeps only the types whose name equals a configured category after normalising,
                // ordered by the configured categories. A type matching two categories is added
                // twice, and result types matching none are dropped.
                ArrayList<com.fongmi.android.tv.bean.Class> types = new ArrayList<>();
                for (String category : VodConfigHolder.INSTANCE.getHome().getCategories()) {
                    for (com.fongmi.android.tv.bean.Class type : homeActivity.result.getTypes()) {
                        if (com.bumptech.glide.manager.CategoryNames.normalize(category).equals(type.getTypeName())) {
                            types.add(type);
                        }
                    }
                }
                homeActivity.result.setTypes(types);
                for (Map.Entry entry : homeActivity.result.getFilters().entrySet()) {
                    // Key is "filter_" + home key + "_" + type id; home key "a" and type "1" give
                    // "filter_a_1". The loop below reads back under the same pattern, so both must
                    // stay in step.
                    String filterKey = "filter_" + VodConfigHolder.INSTANCE.getHome().getKey() + "_" + (String) entry.getKey();
                    com.bumptech.glide.AppUtil.put(App.instance.gson.toJson(entry.getValue()), filterKey);
                }
                // Filters are read back from storage with the same key pattern used above, so a
                // type with no stored filters gets an empty string.
                for (com.fongmi.android.tv.bean.Class type : homeActivity.result.getTypes()) {
                    String typeId = type.getTypeId();
                    type.setFilters(Filter.arrayFrom(com.bumptech.glide.AppUtil.getString("filter_" + VodConfigHolder.INSTANCE.getHome().getKey() + "_" + typeId, "")));
                }
                // Item 0 of the type adapter is kept; everything after it is replaced by the new
                // types.
                if (homeActivity.typeAdapter.items.size() > 1) {
                    ObjectListAdapter typeAdapter = homeActivity.typeAdapter;
                    typeAdapter.removeItems(1, typeAdapter.items.size() - 1);
                }
                if (!homeActivity.result.getTypes().isEmpty()) {
                    homeActivity.typeAdapter.addAll(1, homeActivity.result.getTypes());
                }
                // A new pager adapter is built on each home result, so the pages reflect the
                // filtered types.
                homeActivity.binding.pager.setAdapter(homeActivity.pageAdapter = new HomePagerAdapter(homeActivity, homeActivity.getSupportFragmentManager(), 1));
                homeActivity.binding.pager.setNoScrollItem(0);
                homeActivity.pageAdapter.notifyDataSetChanged();
                HomeFragment homeFragment = homeActivity.getHomeFragment();
                int fixedRows = homeFragment.getFixedRowCount();
                // Rows past the home fragment's fixed rows are cleared before the video rows are
                // rebuilt.
                if (homeFragment.rowAdapter.items.size() > fixedRows) {
                    ObjectListAdapter rowAdapter = homeFragment.rowAdapter;
                    rowAdapter.removeItems(fixedRows, rowAdapter.items.size() - fixedRows);
                }
                Style style = homeActivity.result.getStyle(VodConfigHolder.INSTANCE.getHome().getStyle());
                List<Vod> list = homeActivity.result.getList();
                // Each chunk returned by Lists.partition for the style's column count becomes one
                // ListRow of videos.
                for (List rowItems : (Iterable<List>) Lists.partition(ColumnUtil.getColumn(style), list)) {
                    ObjectListAdapter rowItemAdapter = new ObjectListAdapter(new VodPresenter(homeFragment, style));
                    rowItemAdapter.setItems(rowItems, null);
                    homeFragment.rowAdapter.add(new ListRow(rowItemAdapter));
                }
                // The progress view is set to state 1, then the activity task runs after 200 ms.
                homeActivity.getHomeFragment().binding.progress.setState(1);
                App.post(new ActivityTask(homeActivity, 1), 200L);
                break;
            case 21:
                Result result = (Result) value;
                VodListFragment vodListFragment = (VodListFragment) this.target;
                vodListFragment.paging.update(result);
                vodListFragment.addVideo(result.getList());
                break;
            default:
                Result pageResult = (Result) value;
                TypeFragment typeFragment = (TypeFragment) this.target;
                // Read before paging.update, so it reflects the page that just loaded.
                boolean firstPage = typeFragment.paging.page == 1;
                int size = pageResult.getList().size();
                typeFragment.binding.progress.showContent(size, firstPage);
                if (size > 0) {
                    // Folder views always use the list style; otherwise the site for the "key"
                    // argument resolves the style from the "style" argument, and the result may
                    // override it.
                    Style pageStyle = pageResult.getStyle(typeFragment.args.getBoolean("folder") ? Style.list() : VodConfigHolder.INSTANCE.getSite(typeFragment.args.getString("key")).getStyle((Style) typeFragment.args.getParcelable("style")));
                    if (pageStyle.isList()) {
                        typeFragment.adapter.addAll(typeFragment.adapter.items.size(), pageResult.getList());
                    } else {
                        typeFragment.addVideo(pageResult.getList(), pageStyle);
                    }
                }
                typeFragment.paging.update(pageResult);
                // Loads the next page at once while more pages exist, this page was not empty and
                // fewer than 5 items are shown. For example, 3 items after page 1 with hasMore
                // true requests page 2. The pre-increment stores the new page number before the
                // request, and the size check stops endless requests on empty pages.
                if (typeFragment.paging.hasMore && size != 0 && typeFragment.adapter.items.size() < 5) {
                    typeFragment.getVideo(typeFragment.args.getString("typeId"), String.valueOf(++typeFragment.paging.page));
                    break;
                }
                break;
        }
    }

    @Override
    public void onComplete() {
        // Marks the target operation complete as soon as this callback fires.
        androidx.fragment.app.SpecialEffectsOperation operation = (androidx.fragment.app.SpecialEffectsOperation) this.target;
        operation.complete();
    }
}

/*
 * Packs many unrelated roles into one object, where the kind fixed at construction decides what
 * primary and secondary must hold. Each method casts those two fields to the types its role
 * expects, so calling a method on a holder built for another kind fails at the cast or on a null
 * field. The roles include a WebVTT parser over a reused byte buffer and CSS parser, a hex
 * decoder, a logger that formats messages and hands them to adapters, a host-rewriting DNS lookup
 * and an atomic file writer with a backup file. Others queue DRM sessions for provisioning, route
 * Glide fetch and encode callbacks, wrap HLS parsers, handle insets and action modes, and post
 * video events to a handler. Roles that keep a buffer in a field (ParsableByteArray, Rect,
 * FrameInfo) reuse it on every call to the same holder.
 */
package app.subtitle.dispatch;

import actionmode.FrameworkActionModeWrapper;
import actionmode.SupportActionMode;

import animation.FrameInfo;

import appcompat.CompatDelegate;
import appcompat.FadeOutListener;

import appcompatview.CallbackWrapper;

import binding.ViewBinding;

import bitmap.BitmapEncoder;
import bitmap.BitmapResource;
import bitmap.DecodeCallbacks;
import bitmap.RecyclableBufferedInputStream;

import collect.ImmutableList;
import collect.ImmutableListIterator;

import collection.SimpleArrayMap;

import common.ParserException;
import common.VideoSize;

import crypto.PatternFactory;

import datasource.DataSource;
import datasource.DataSourceFactory;
import datasource.DefaultDataSource;
import datasource.UpstreamDataSourceFactory;

import decoder.DecoderCounters;

import dom.Node;
import dom.OutputSettings;

import drm.DrmSession;
import drm.ProvisionRequest;
import drm.RequestTask;

import encoding.EncodeOptions;
import encoding.Key;
import encoding.ResourceEncoder;

import engine.DataCacheKey;
import engine.DiskCacheStrategy;
import engine.FetcherReadyCallback;
import engine.Resource;
import engine.SourceGenerator;

import extractor.DiscardingTrackOutput;
import extractor.TrackOutput;

import hls.MediaPlaylist;
import hls.MultivariantPlaylist;
import hls.PlaylistParserFactory;

import legacy.SubtitleConverter;

import menu.MenuWrapper;
import menu.SupportMenu;

import model.CallbackValue;

import modelloader.LoadData;

import net.HostMatcher;

import offline.FilteringManifestParser;

import pager.InsetPager;

import parsing.SubtitleParsers;

import playlistparser.DefaultPlaylistParserFactory;

import pool.BitmapPool;

import serialization.SerializationException;

import server.LocalProxyServer;

import source.LoadEventInfo;
import source.SampleQueue;

import stream.ExceptionCapturingStream;

import kotlin.text.StringsKt;

import tasks.VideoSizeTask;

import text.Subtitle;
import text.SubtitleOutputOptions;
import text.SubtitleParser;

import tracks.TrackListListener;

import traversal.NodeVisitor;

import upstream.LoadableParser;

import util.AtomicFileOutputStream;
import util.ColorParser;
import util.ParsableByteArray;
import util.ResultConsumer;
import util.Util;

import video.DecoderCountersTask;
import video.RenderedFrameTask;
import video.VideoComponent;
import video.VideoEventListener;

import viewcompat.InsetsRequester;
import viewcompat.OnApplyWindowInsetsListener;
import viewcompat.ViewCompat;
import viewcompat.ViewPropertyAnimatorCompat;
import viewcompat.WindowInsetsCompat;

import vtt.CueSubtitle;

import webvtt.CssParser;
import webvtt.CssStyle;
import webvtt.CueInfo;
import webvtt.CueParser;
import webvtt.WebvttHeaders;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaCodec;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.custom.CustomTypeView;
import com.github.catvod.Proxy;

import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Dns;
import okhttp3.dnsoverhttps.DnsOverHttps;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holder whose behaviour is selected by {@link #kind}; every role keeps its state in
 * {@link #primary} and {@link #secondary}.
 */
public class MultiRoleHolder
		implements SubtitleParser, DataSourceFactory, Dns,
		ViewBinding,
		ResourceEncoder, DecodeCallbacks, com.bumptech.glide.load.data.DataCallback,
		PlaylistParserFactory, NodeVisitor, OnApplyWindowInsetsListener, TrackListListener {

	/**
	 * Selects the role; the constructors and the int switch set it, and getRoot branches on it,
	 * while the other methods just cast the two fields.
	 */
	public final int kind;
	/**
	 * Role-dependent state; for example a ThreadLocal tag for the logger, a file for the atomic
	 * writer, a handler for video events, or a shared byte buffer for the WebVTT parser.
	 */
	public Object primary;
	public Object secondary;

	/**
	 * Leaves both fields null; the flag is ignored.
	 */
	public MultiRoleHolder(int kind, boolean flag) {
		this.kind = kind;
	}

	/**
	 * Stores key in primary and value in secondary.
	 */
	public MultiRoleHolder(Object key, Object value, int kind) {
		this.kind = kind;
		primary = key;
		secondary = value;
	}

	/**
	 * Same as the key/value constructor but with the argument order swapped: the first argument
	 * goes to secondary.
	 */
	public MultiRoleHolder(Object second, Object first, int kind, boolean flag) {
		this.kind = kind;
		secondary = second;
		primary = first;
	}

	/**
	 * Unlisted kinds fall to the default branch, which builds the logger state: a per-thread tag
	 * slot and a list of log adapters.
	 */
	public MultiRoleHolder(int kind) {
		int index = 0;
		this.kind = kind;
		switch (kind) {
			case 1:
				primary = new ParsableByteArray();
				secondary = new CssParser();
				return;
			case 4: {
				// Hex alphabet and its reverse lookup; upper-case letters decode like lower-case ones.
				primary = new byte[]{48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102};
				// One slot per 7-bit char code; every slot starts at -1 so hexToBytes can spot
				// characters outside the alphabet by a negative combined value.
				secondary = new byte[128];
				int i = 0;
				byte[] decodingTable;
				while (true) {
					decodingTable = (byte[]) secondary;
					if (i >= decodingTable.length) {
						break;
					}
					decodingTable[i] = -1;
					i++;
				}
				while (true) {
					byte[] encodingTable = (byte[]) primary;
					if (index >= encodingTable.length) {
						break;
					}
					// Maps each alphabet byte to its position in the alphabet, so the decoding
					// table inverts the encoding table.
					decodingTable[encodingTable[index]] = (byte) index;
					index++;
				}
				decodingTable[65] = decodingTable[97];
				decodingTable[66] = decodingTable[98];
				decodingTable[67] = decodingTable[99];
				decodingTable[68] = decodingTable[100];
				decodingTable[69] = decodingTable[101];
				decodingTable[70] = decodingTable[102];
				return;
			}
			case 5:
				primary = new FrameInfo();
				secondary = null;
				return;
			case 8:
				primary = new HashMap<>();
				return;
			case 10:
				primary = new ConcurrentHashMap<>();
				return;
			case 18:
				primary = new HashSet<>();
				return;
			case 29:
				primary = new SparseIntArray();
				secondary = new SparseIntArray();
				return;
			default:
				primary = new ThreadLocal<>();
				secondary = new ArrayList<>();
				return;
		}
	}

	/**
	 * Locale store: primary is a private preferences file, and secondary is the locale to fall
	 * back on when nothing is saved.
	 */
	public MultiRoleHolder(App app, Locale defaultLocale) {
		this.kind = 6;
		secondary = defaultLocale;
		primary = app.getSharedPreferences("lingver_preference", Context.MODE_PRIVATE);
	}

	/**
	 * FrameInfo is filled by setTransform; secondary is the value that getValue returns.
	 */
	public MultiRoleHolder(CallbackValue value) {
		this.kind = 5;
		primary = new FrameInfo();
		secondary = value;
	}

	/**
	 * The backup path is the file path plus ".bak"; openOutputStream moves the current file there
	 * before writing.
	 */
	public MultiRoleHolder(File file) {
		this.kind = 17;
		primary = file;
		secondary = new File(file.getPath() + ".bak");
	}

	/**
	 * Only the application context is kept, so the holder does not retain an activity.
	 */
	public MultiRoleHolder(Context context, UpstreamDataSourceFactory upstreamFactory) {
		this.kind = 7;
		primary = context.getApplicationContext();
		Objects.requireNonNull(upstreamFactory);
		secondary = upstreamFactory;
	}

	/**
	 * A handler is required only when a listener is given; without a listener the handler is
	 * dropped, and the post methods then do nothing.
	 */
	public MultiRoleHolder(Handler handler, VideoEventListener listener) {
		this.kind = 25;
		if (listener != null) {
			Objects.requireNonNull(handler);
		} else {
			handler = null;
		}
		primary = handler;
		secondary = listener;
	}

	/**
	 * Pairs the codec crypto info with a freshly created empty pattern.
	 */
	public MultiRoleHolder(MediaCodec.CryptoInfo info) {
		this.kind = 9;
		primary = info;
		secondary = PatternFactory.createEmptyPattern();
	}

	public MultiRoleHolder(VideoComponent component) {
		this.kind = 24;
		secondary = component;
	}

	public MultiRoleHolder(InsetPager pager) {
		this.kind = 26;
		secondary = pager;
		primary = new Rect();
	}

	/**
	 * Puts a new encoder for the output charset into the settings before traversal, so node
	 * serialization uses an encoder bound to this builder's pass.
	 */
	public MultiRoleHolder(StringBuilder builder, OutputSettings settings) {
		this.kind = 27;
		primary = builder;
		secondary = settings;
		CharsetEncoder encoder = settings.charset.newEncoder();
		settings.encoderHolder.set(encoder);
	}

	/**
	 * With a positive itemsPerLine the result is totalItems / itemsPerLine. For 7 items at 3 per
	 * line, the count hits 3 twice and ends at 1, giving 2. The branch below the equality check
	 * and the trailing probe only fire when itemsPerLine is 0 or negative. In that case every item
	 * counts as a wrap and one more is added, so 2 items give 3.
	 */
	public static int countWraps(int totalItems, int itemsPerLine) {
		int lineItemCount = 0;
		int wrappedLineCount = 0;

		for (int itemIndex = 0; itemIndex < totalItems; itemIndex++) {
			lineItemCount += 1;

			if (lineItemCount == itemsPerLine) {
				wrappedLineCount += 1;
				lineItemCount = 0;
				continue;
			}

			if (lineItemCount > itemsPerLine) {
				wrappedLineCount += 1;
				lineItemCount = 1; // start new line
			}
		}

		// lineItemCount stays below a positive itemsPerLine after the loop, so this probe never
		// exceeds it in that case.
		int trailingProbe = lineItemCount + 1;
		if (trailingProbe > itemsPerLine) {
			wrappedLineCount += 1;
		}

		return wrappedLineCount;
	}

	/**
	 * Logger role. A tag set on the calling thread is used for this one message and then cleared,
	 * so later messages from that thread have no tag until one is set again.
	 */
	public synchronized void logMessage(
			final int type, final Throwable t, String message, final Object... args) {
		Objects.requireNonNull(message);
		ThreadLocal<String> localTag = (ThreadLocal<String>) this.primary;
		String tag = localTag.get();
		if (tag != null) {
			localTag.remove();
		}
		// Formatting is skipped when no arguments are given, so a message containing '%' is passed
		// through unchanged.
		if (args.length != 0) {
			message = String.format(message, args);
		}
		dispatchLog(tag, type, message, t);
	}

	public void logError(Throwable t, String message, Object... args) {
		logMessage(Log.ERROR, t, message, args);
	}

	/**
	 * Queues a session that needs provisioning. Only the first session while none is active
	 * (secondary null) starts a request; later sessions just wait in the set until failAll or
	 * other code acts on it.
	 */
	public void addListener(DrmSession session) {
		((HashSet<DrmSession>) this.primary).add(session);
		if (this.secondary != null) {
			return;
		}
		this.secondary = session;
		// The request is also stored on the session, and a RequestTask with a new id from the
		// shared counter is sent as message 1 to the session's request handler.
		ProvisionRequest request = session.mediaDrm.getProvisionRequest();
		session.currentProvisionRequest = request;
		Handler requestHandler = session.requestHandler;
		Objects.requireNonNull(request);
		Objects.requireNonNull(requestHandler);
		requestHandler.obtainMessage(1,
				new RequestTask(LoadEventInfo.idSource.getAndIncrement(), true,
						SystemClock.elapsedRealtime(), request)).sendToTarget();
	}

	/**
	 * Returns the fallback locale from secondary when the key is missing or blank. Otherwise the
	 * key must hold a JSON object with language, country and variant strings. A missing field or
	 * malformed JSON raises JSONException, which is rethrown unchecked.
	 */
	public Locale loadLocale() {
		try {
			Locale result;
			SharedPreferences sharedPreferences = (SharedPreferences) this.primary;
			String string = sharedPreferences.getString("language_key", null);
			if (string == null || StringsKt.isBlank(string)) {
				result = (Locale) this.secondary;
			} else {
				String jsonLocale = sharedPreferences.getString("language_key", null);
				JSONObject json = new JSONObject(jsonLocale);
				String language = json.getString("language");
				String country = json.getString("country");
				String variant = json.getString("variant");
				result = new Locale(language, country, variant);
			}
			return result;
		} catch (JSONException e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Raises the mark limit to the full buffer length under the stream's own lock, so a later
	 * reset can rewind across the whole buffered data.
	 */
	@Override
	public void resetLength() {
		RecyclableBufferedInputStream stream = (RecyclableBufferedInputStream) this.primary;
		synchronized (stream) {
			stream.markLimit = stream.buffer.length;
		}
	}

	/**
	 * Writes each node's opening part into the shared builder; an IOException becomes the
	 * unchecked SerializationException so it can escape the visitor callback.
	 */
	@Override
	public void appendTo(Node node, int depth) {
		try {
			node.appendHead((StringBuilder) this.primary, depth, (OutputSettings) this.secondary);
		} catch (IOException e) {
			throw new SerializationException(e);
		}
	}

	@Override
	public void appendEnd(Node node, int depth) {
		// Text nodes get no closing part; every other node appends its tail after its children.
		if (!node.nodeName().equals("#text")) {
			try {
				node.appendTail((StringBuilder) this.primary, depth, (OutputSettings) this.secondary);
			} catch (IOException e) {
				throw new SerializationException(e);
			}
		}
	}

	/**
	 * When a throwable is given, its stack trace is appended after " : ". A null or empty message
	 * is replaced by a placeholder, and the final text goes to every adapter in secondary in list
	 * order.
	 */
	public synchronized void dispatchLog(
			final String tag, final int type, String message, final Throwable t) {
		if (t != null) {
			message += " : " + com.bumptech.glide.BaseHelper.stackTraceToString(t);
		}
		if (t != null && message == null) {
			message = com.bumptech.glide.BaseHelper.stackTraceToString(t);
		}
		if (message == null || message.isEmpty()) {
			message = "Empty/NULL log message";
		}
		for (LogAdapter logger : (ArrayList<LogAdapter>) this.secondary) {
			logger.log(type, tag, message);
		}
	}

	@Override
	public LoadableParser createTextRenderer() {
		return new FilteringManifestParser(
				((DefaultPlaylistParserFactory) this.primary).createPlaylistParser(), (List) this.secondary, 28);
	}

	/**
	 * Clears only the first sparse array; the second one built for kind 29 keeps its entries.
	 */
	public void clearTracks() {
		((SparseIntArray) this.primary).clear();
	}

	/**
	 * Same wrapping as createTextRenderer, but for a media playlist parsed against its
	 * multivariant playlist and the previous media playlist.
	 */
	@Override
	public LoadableParser createPlaylistParser(
			MultivariantPlaylist multivariantPlaylist,
			MediaPlaylist previousMediaPlaylist) {
		return new FilteringManifestParser(
				((DefaultPlaylistParserFactory) this.primary).createPlaylistParser(multivariantPlaylist,
						previousMediaPlaylist), (List) this.secondary, 28);
	}

	@Override
	public Subtitle toSubtitle(int offset, byte[] data, int length) {
		return SubtitleParsers.parseToSubtitle(this, data, offset, length);
	}

	@Override
	public void onTracksChanged(List list) {
	}

	/**
	 * Decodes the first length characters of s into length/2 bytes, two characters per byte with
	 * the first as the high nibble; for length 4, characters 0–1 make byte 0 and characters 2–3
	 * make byte 1. The IOExceptions are rethrown unchecked through sneakyThrow.
	 */
	public byte[] hexToBytes(int length, String s) {
		try {
			// length must lie in 0..s.length(); decoding always starts at index 0.
			if (length < 0 || s.length() - length < 0) {
				throw new IndexOutOfBoundsException("invalid offset and/or length specified");
			}

			if ((length & 1) != 0) {
				throw new IOException("a hexadecimal encoding must have an even number of characters");
			}

			final int resultLen = length >>> 1;

			final byte[] result = new byte[resultLen];
			int p = 0;

			for (int i = 0; i < resultLen; ++i) {
				byte high = ((byte[]) secondary)[s.charAt(p++)];
				byte low = ((byte[]) secondary)[s.charAt(p++)];
				// An invalid character has table value -1, which makes the combined int negative
				// whether it is the high or the low half.
				int b = (high << 4) | (low);
				if (b < 0) {
					throw new IOException("invalid characters encountered in Hex string");
				}

				result[i] = (byte) b;
			}

			return result;
		} catch (IOException e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Atomic file writer. If a backup already exists, it is treated as the good copy and the
	 * current file is deleted. Otherwise the current file is renamed to the backup, and a failed
	 * rename only logs a warning before writing goes ahead.
	 */
	public AtomicFileOutputStream openOutputStream() throws IOException {
		File file = (File) this.primary;
		File backupFile = (File) this.secondary;
		if (file.exists()) {
			if (backupFile.exists()) {
				file.delete();
			} else if (!file.renameTo(backupFile)) {
				String message =
						"Couldn't rename file "
								+ file
								+ " to backup file "
								+ backupFile;
				Util.logWarning("AtomicFile", message);
			}
		}

		try {
			return new AtomicFileOutputStream(file);
		} catch (FileNotFoundException e) {
			// The parent directory may be missing; create it and try once more.
			File parent = file.getParentFile();
			// mkdirs returning false means no directory was created, so this path gives up without
			// a retry.
			if (parent == null || !parent.mkdirs()) {
				String message = "Couldn't create " + file;
				throw new IOException(message, e);
			}

			try {
				return new AtomicFileOutputStream(file);
			} catch (FileNotFoundException retryException) {
				String message = "Couldn't create " + file;
				throw new IOException(message, retryException);
			}
		}
	}

	/**
	 * Adds host mappings from lines of the form key=value. Lines without '=' are skipped, the
	 * split happens at the first '=' so "a=b=c" maps "a" to "b=c", and a repeated key keeps its
	 * last value.
	 */
	public synchronized void addHosts(ArrayList<String> variantConfigLines) {
		for (String entry : variantConfigLines) {
			if (!entry.contains("=")) continue;
			String[] splitEntry = entry.split("=", 2);
			String key = splitEntry[0];
			String value = splitEntry[1];
			((ConcurrentHashMap<String, String>) this.primary).put(key, value);
		}
	}

	/**
	 * The wrapped callback is told first; then any pending popup show is cancelled, the mode view
	 * fades out, the mode is cleared, and insets and back handling are refreshed.
	 */
	public void onDestroyActionMode(SupportActionMode mode) {
		CallbackWrapper callbackWrapper = (CallbackWrapper) this.primary;
		FrameworkActionModeWrapper wrappedMode = callbackWrapper.getActionModeWrapper(mode);
		callbackWrapper.wrappedCallback.onDestroyActionMode(wrappedMode);
		CompatDelegate delegate = (CompatDelegate) this.secondary;
		if (delegate.actionModePopup != null) {
			delegate.window.getDecorView().removeCallbacks(delegate.showActionModePopup);
		}
		if (delegate.actionModeView != null) {
			// An earlier fade still running is cancelled so two animators do not fight over the
			// view's alpha.
			ViewPropertyAnimatorCompat fadeAnim = delegate.fadeAnim;
			if (fadeAnim != null) {
				fadeAnim.cancel();
			}
			ViewPropertyAnimatorCompat animator = ViewCompat.animate(delegate.actionModeView);
			animator.alpha(0.0F);
			delegate.fadeAnim = animator;
			animator.setListener(new FadeOutListener(this, 2));
		}
		delegate.actionMode = null;
		ViewGroup subDecor = delegate.subDecor;
		InsetsRequester.requestApplyInsets(subDecor);
		delegate.updateBackCallbackState();
	}

	/**
	 * Reuses the MenuWrapper cached for this support menu, creating and caching one on first use,
	 * so repeated prepare calls pass the same framework menu object.
	 */
	public boolean onPrepareMenu(
			SupportActionMode mode, SupportMenu menu) {
		ViewGroup subDecor = ((CompatDelegate) this.secondary).subDecor;
		InsetsRequester.requestApplyInsets(subDecor);

		CallbackWrapper callbackWrapper =
				(CallbackWrapper) this.primary;
		FrameworkActionModeWrapper wrappedMode =
				callbackWrapper.getActionModeWrapper(mode);

		SimpleArrayMap orig =
				callbackWrapper.menus;

		Menu frameworkNewMenu = (Menu) orig.get(menu);
		if (frameworkNewMenu == null) {
			frameworkNewMenu = new MenuWrapper(callbackWrapper.context, menu);
			orig.put(menu, frameworkNewMenu);
		}

		return callbackWrapper.wrappedCallback.onPrepareActionMode(wrappedMode, frameworkNewMenu);
	}

	@Override
	public WindowInsetsCompat onApplyWindowInsets(
			View targetView, WindowInsetsCompat insets) {
		// The pager consumes the insets first; only insets it leaves unconsumed are passed on to
		// its children.
		WindowInsetsCompat applied =
				ViewCompat.onApplyWindowInsets(targetView, insets);

		// Nothing to distribute once the insets are consumed
		if (applied.impl.isConsumed()) {
			return applied;
		}

		// The shared Rect starts at the pager's insets and then takes, per side, the smallest
		// value any child returned. For example, a top inset of 50 with one child returning 0 and
		// another returning 50 ends at 0.
		Rect localRect = (Rect) this.primary;
		localRect.left = applied.getSystemWindowInsetLeft();
		localRect.top = applied.getSystemWindowInsetTop();
		localRect.right = applied.getSystemWindowInsetRight();
		localRect.bottom = applied.getSystemWindowInsetBottom();

		ViewGroup pager =
				(InsetPager) this.secondary;
		int childCount = pager.getChildCount();

		for (int i = 0; i < childCount; i++) {
			View childView = pager.getChildAt(i);
			// Each child receives the same insets object, not what a previous child left, so
			// siblings do not affect each other's input.
			WindowInsetsCompat childInsets =
					ViewCompat.dispatchApplyWindowInsets(childView, applied);
			localRect.left = Math.min(childInsets.getSystemWindowInsetLeft(), localRect.left);
			localRect.top = Math.min(childInsets.getSystemWindowInsetTop(), localRect.top);
			localRect.right = Math.min(childInsets.getSystemWindowInsetRight(), localRect.right);
			localRect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), localRect.bottom);
		}

		return applied.replaceSystemWindowInsets(
				localRect.left, localRect.top, localRect.right, localRect.bottom);
	}

	/**
	 * Clears the active marker and the set before notifying anyone, and iterates over a copy so
	 * callbacks may add sessions without disturbing the loop. The error code passed depends only
	 * on the cancelled flag.
	 */
	public void failAll(final Exception error, final boolean cancelled) {
		this.secondary = null;
		HashSet set = (HashSet) this.primary;
		ImmutableList list = ImmutableList.copyOf(set);
		set.clear();
		ImmutableListIterator it = list.listIterator(0);
		while (it.hasNext()) {
			DrmSession session = (DrmSession) it.next();
			session.onProvisionError(cancelled ? 1 : 3, error);
		}
	}

	/**
	 * Does nothing if a server is already running. Otherwise it tries ports from 9978 up to 9998,
	 * moving on after any failure to construct or start, and records the first port that works
	 * with Proxy.
	 */
	public void startProxyServer() {
		if (this.secondary != null) return;
		int port = 9978;
		while (port < 9999) {
			try {
				this.secondary = new LocalProxyServer(port);
				((LocalProxyServer) this.secondary).start();
				Proxy.set(port);
				break;
			} catch (Throwable e) {
				this.secondary = null;
				port++;
			}
		}
	}

	/**
	 * Video size changes are delivered on the handler's thread; with no handler (no listener
	 * given) the event is dropped.
	 */
	public void postMessage(final VideoSize params) {
		Handler handler = (Handler) this.primary;
		if (handler == null) {
			return;
		}
		VideoSizeTask task = new VideoSizeTask(this, params, 11);
		handler.post(task);
	}

	/**
	 * Delivers the final decoder counters on the handler's thread when a handler exists.
	 */
	public void postDisabled(DecoderCounters counters) {
		// Taking the counters' lock makes their latest updates visible.
		synchronized (counters) {
		}
		Handler handler = (Handler) this.primary;
		if (handler != null) {
			handler.post(new DecoderCountersTask(this, counters, 1));
		}
	}

	/**
	 * Prints primitive arrays with the matching Arrays.toString overload; object arrays use
	 * deepToString so nested arrays print their contents.
	 */
	private static String whichTypeContainer(Object obj) {
		if (obj instanceof boolean[]) {
			return Arrays.toString((boolean[]) obj);
		}
		if (obj instanceof byte[]) {
			return Arrays.toString((byte[]) obj);
		}
		if (obj instanceof char[]) {
			return Arrays.toString((char[]) obj);
		}
		if (obj instanceof short[]) {
			return Arrays.toString((short[]) obj);
		}
		if (obj instanceof int[]) {
			return Arrays.toString((int[]) obj);
		}
		if (obj instanceof long[]) {
			return Arrays.toString((long[]) obj);
		}
		if (obj instanceof float[]) {
			return Arrays.toString((float[]) obj);
		}
		if (obj instanceof double[]) {
			return Arrays.toString((double[]) obj);
		}
		if (obj instanceof Object[]) {
			return Arrays.deepToString((Object[]) obj);
		}
		return "Couldn't find a correct type for the object";
	}

	/**
	 * A null value is logged as the text "null" at debug level, with no throwable and no
	 * arguments.
	 */
	public void logDebugString(String value) {
		String str;
		if (value == null) {
			str = "null";
		} else if (!value.getClass().isArray()) {
			str = value.toString();
		} else {
			str = whichTypeContainer(value);
		}
		logMessage(Log.DEBUG, null, str);
	}

	/**
	 * The timestamp is taken before posting, so it records when the frame was reported, not when
	 * the task runs.
	 */
	public void postUpdate(final Object result) {
		Handler handler = (Handler) this.primary;
		if (handler == null) {
			return;
		}
		long startTime = SystemClock.elapsedRealtime();
		RenderedFrameTask task = new RenderedFrameTask(this, result, startTime);
		handler.post(task);
	}

	@Override
	public void reset() {
	}

	@Override
	public int getPriority() {
		return 1;
	}

	/**
	 * Kind 12 expects an ImageView in primary; every other kind is cast to CustomTypeView.
	 */
	@Override
	public View getRoot() {
		switch (kind) {
			case 12:
				return (ImageView) primary;
			default:
				return (CustomTypeView) primary;
		}
	}

	@Override
	public void onBitmapResult(Bitmap result, BitmapPool source) {
		ExceptionCapturingStream stream = (ExceptionCapturingStream) this.secondary;
		IOException exception = stream.exception;
		if (exception != null) {
			if (result != null) {
				source.put(result);
			}
			throw sneakyThrow(exception);
		}
	}

	@Override
	public boolean encode(Object data, File file, EncodeOptions options) {
		Resource resource = (Resource) data;
		BitmapResource bitmapResource = new BitmapResource(((BitmapDrawable) resource.get()).getBitmap(),
				(BitmapPool) this.primary);
		return ((BitmapEncoder) this.secondary).encode(bitmapResource, file, options);
	}

	@Override
	public int getEncodeStrategy(EncodeOptions options) {
		return 2;
	}

	@Override
	public DataSource createDataSource() {
		DataSource upstream = ((UpstreamDataSourceFactory) this.secondary).createDataSource();
		Context context = (Context) this.primary;
		return new DefaultDataSource(context, upstream);
	}

	@Override
	public void onLoadFailed(Exception exception) {
		SourceGenerator generator = (SourceGenerator) secondary;
		LoadData targetRequest =
				generator.loadData;
		if (targetRequest != null && targetRequest == (LoadData) primary) {
			LoadData request = (LoadData) primary;
			FetcherReadyCallback callback = generator.callback;
			DataCacheKey originalKey = generator.originalKey;
			com.bumptech.glide.load.data.DataFetcher fetcher = request.fetcher;
			callback.onDataFetcherFailed(originalKey, exception, fetcher, fetcher.getDataSource());
		}
	}

	@Override
	public void onDataReady(Object data) {
		SourceGenerator generator =
				(SourceGenerator) secondary;
		LoadData targetRequest =
				generator.loadData;
		if (targetRequest != null && targetRequest == (LoadData) primary) {
			LoadData request =
					(LoadData) primary;
			DiskCacheStrategy cacheStrategy =
					generator.helper.diskCacheStrategy;
			if (data != null && cacheStrategy.isDataCacheable(request.fetcher.getDataSource())) {
				generator.dataToCache = data;
				generator.callback.reschedule(2);
			} else {
				FetcherReadyCallback callback = generator.callback;
				Key sourceKey = request.sourceKey;
				com.bumptech.glide.load.data.DataFetcher fetcher = request.fetcher;
				callback.onDataFetcherReady(
						sourceKey,
						data, fetcher, fetcher.getDataSource(), generator.originalKey);
			}
		}
	}

	@Override
	public List<InetAddress> lookup(String hostname)
			throws UnknownHostException {
		Map<String, String> hostOrPrefixes = (Map<String, String>) primary;
		for (Map.Entry<String, String> entry : hostOrPrefixes.entrySet()) {
			String key = entry.getKey();
			String replacement = entry.getValue();
			if (HostMatcher.matches(hostname, key)) {
				hostname = replacement;
			}
		}

		Dns resolver =
				(DnsOverHttps) secondary;
		if (resolver == null) {
			resolver = Dns.SYSTEM;
		}
		return resolver.lookup(hostname);
	}

	@Override
	public void parse(byte[] data, int offset, int length,
	                  SubtitleOutputOptions outputOptions,
	                  ResultConsumer output) {
		ParsableByteArray input =
				(ParsableByteArray) this.primary;
		input.reset(offset + length, data);
		input.setPosition(offset);

		ArrayList<CssStyle> definedStyles = new ArrayList<>();
		try {
			WebvttHeaders.validateHeaderLine(input);
		} catch (ParserException e) {
			throw new IllegalArgumentException(e);
		}
		// Skips the remaining header lines up to the first blank line.
		while (!TextUtils.isEmpty(input.readLine(StandardCharsets.UTF_8))) {
		}

		ArrayList<CueInfo> cues = new ArrayList<>();
		while (true) {
			// Block types: 0 end of input, 1 comment, 2 style, 3 cue.
			int blockType = -1;
			int startPosition = 0;
			// Runs once per block: it reads only the first line to classify the block.
			while (blockType == -1) {
				startPosition = input.position;
				String line = input.readLine(StandardCharsets.UTF_8);
				if (line == null) {
					blockType = 0;
				} else if ("STYLE".equals(line)) {
					blockType = 2;
				} else if (line.startsWith("NOTE")) {
					blockType = 1;
				} else {
					blockType = 3;
				}
			}

			// Rewinds to the block's first line so each branch reads the block from its start.
			input.setPosition(startPosition);
			if (blockType == 0) {
				SubtitleConverter.toCues(new CueSubtitle(cues), outputOptions, output);
				return;
			} else if (blockType == 1) {
				// A comment block is discarded up to its terminating blank line.
				while (!TextUtils.isEmpty(input.readLine(StandardCharsets.UTF_8))) {
				}
			} else if (blockType == 2) {
				// Styles must all come before the first cue, because cues are parsed against the
				// styles known so far.
				if (!cues.isEmpty()) {
					throw new IllegalArgumentException("A style block was found after the first cue.");
				}

				// Skips the STYLE line itself; the rule text runs from here to just past the next
				// blank line.
				input.readLine(StandardCharsets.UTF_8);
				CssParser cssParser = (CssParser) this.secondary;
				StringBuilder styleSb = cssParser.stringBuilder;
				styleSb.setLength(0);
				int styleStart = input.position;
				while (!TextUtils.isEmpty(input.readLine(StandardCharsets.UTF_8))) {
				}

				byte[] styleData = input.data;
				int styleEnd = input.position;

				// The CSS parser's own buffer is aimed at the same bytes but limited to this
				// block, so rule parsing cannot run into the next block.
				ParsableByteArray styleInput = cssParser.styleInput;
				styleInput.reset(styleEnd, styleData);
				styleInput.setPosition(styleStart);
				ArrayList<CssStyle> cssParts = new ArrayList<>();
				while (true) {
					CssParser.skipWhitespaceAndComments(styleInput);
					String selector;
					// A rule must begin with "::cue". Anything else, or a malformed selector,
					// stops rule parsing for the rest of this block.
					if (styleInput.bytesLeft() >= 5 &&
							"::cue".equals(styleInput.readString(StandardCharsets.UTF_8, 5))) {
						int selectorStart = styleInput.position;
						String token = CssParser.parseNextToken(styleInput, styleSb);
						if (token == null) {
							selector = null;
						} else if ("{".equals(token)) {
							// For "::cue {" the brace is pushed back and the selector is empty, so
							// the brace check below reads it again.
							styleInput.setPosition(selectorStart);
							selector = "";
						} else {
							if ("(".equals(token)) {
								int start = styleInput.position;
								int end = styleInput.limit;
								boolean found = false;
								// Scans to one past the first ')', or to the limit if there is
								// none; the readString length then excludes the ')' itself.
								while (start < end && !found) {
									found = (char) styleInput.data[start] == ')';
									start++;
								}

								selector = styleInput.readString(
												StandardCharsets.UTF_8, start - 1 - styleInput.position)
										.trim();
							} else {
								selector = null;
							}

							if (!")".equals(CssParser.parseNextToken(styleInput, styleSb))) {
								selector = null;
							}
						}
					} else {
						selector = null;
					}

					// A selector must be followed by '{', otherwise the block's remaining text is
					// dropped.
					if (selector == null ||
							!"{".equals(CssParser.parseNextToken(styleInput, styleSb))) {
						break;
					}

					// -1 marks an unset flag and false an unset colour, so later style merging can
					// tell which properties this rule set.
					CssStyle style = new CssStyle();
					style.targetId = "";
					style.targetTag = "";
					style.targetClasses = Collections.emptySet();
					style.targetAttribute = "";
					style.fontFamily = null;
					style.hasFontColor = false;
					style.hasBackgroundColor = false;
					style.underline = -1;
					style.bold = -1;
					style.italic = -1;
					style.fontSizeUnit = -1;
					style.rubyPosition = -1;
					style.combineUpright = false;
					if (!selector.isEmpty()) {
						// An [attribute] suffix is matched and removed before the rest is split,
						// so brackets never reach the tag or class parts.
						int lbracketIndex = selector.indexOf('[');
						if (lbracketIndex != -1) {
							Matcher attributeMatcher =
									CssParser.bracketPattern.matcher(
											selector.substring(lbracketIndex));
							if (attributeMatcher.matches()) {
								String attribute = attributeMatcher.group(1);
								Objects.requireNonNull(attribute);
								style.targetAttribute = attribute;
							}
							selector = selector.substring(0, lbracketIndex);
						}

						// Splits on dots keeping empty parts: "c.yellow.bg" gives tag "c" and
						// classes {yellow, bg}, and "v#x.loud" gives tag "v", id "x" and class
						// {loud}.
						String[] tokens = selector.split("\\.", -1);
						String nameAndId = tokens[0];
						// The tag is taken from before '#' and the id from after it.
						int idIndex = nameAndId.indexOf('#');
						if (idIndex != -1) {
							style.targetTag =
									nameAndId.substring(0, idIndex);
							style.targetId =
									nameAndId.substring(idIndex + 1);
						} else {
							style.targetTag = nameAndId;
						}
						if (tokens.length > 1) {
							String[] classes =
									Arrays.copyOfRange(tokens, 1, tokens.length);
							style.targetClasses =
									new HashSet<>(Arrays.asList(classes));
						}
					}

					boolean closed = false;
					String propName = null;
					// Reads declarations until '}' or end of input; each pass peeks one token and
					// rewinds if it is not the closing brace.
					while (!closed) {
						int preSkipPos = styleInput.position;
						propName = CssParser.parseNextToken(styleInput, styleSb);
						closed = propName == null || "}".equals(propName);
						if (!closed) {
							styleInput.setPosition(preSkipPos);
							CssParser.skipWhitespaceAndComments(styleInput);
							String prop = CssParser.parseIdentifier(styleInput, styleSb);
							if (!prop.isEmpty() &&
									":".equals(CssParser.parseNextToken(styleInput, styleSb))) {
								CssParser.skipWhitespaceAndComments(styleInput);
								StringBuilder valueBuilder = new StringBuilder();
								String value = null;
								// Concatenates value tokens up to ';' or '}', leaving that
								// delimiter unread; at end of input value stays null and the
								// declaration is dropped.
								while (true) {
									int preTokenPos = styleInput.position;
									String cssToken = CssParser.parseNextToken(styleInput, styleSb);
									if (cssToken == null) {
										break;
									}
									if ("}".equals(cssToken) || ";".equals(cssToken)) {
										styleInput.setPosition(preTokenPos);
										value = valueBuilder.toString();
										break;
									}
									valueBuilder.append(cssToken);
								}

								if (value != null && !value.isEmpty()) {
									int endPos = styleInput.position;
									String terminator = CssParser.parseNextToken(styleInput, styleSb);
									boolean terminated = true;
									if (!";".equals(terminator)) {
										if ("}".equals(terminator)) {
											// A closing '}' is pushed back so the declaration loop
											// sees it and ends the rule.
											styleInput.setPosition(endPos);
										} else {
											terminated = false;
										}
									}

									if (terminated) {
										if ("color".equals(prop)) {
											style.fontColor =
													ColorParser.parseColor(value, true);
											style.hasFontColor = true;
										} else if ("background-color".equals(prop)) {
											style.backgroundColor =
													ColorParser.parseColor(value, true);
											style.hasBackgroundColor = true;
										} else if ("ruby-position".equals(prop)) {
											if ("over".equals(value)) {
												style.rubyPosition = 1;
											} else if ("under".equals(value)) {
												style.rubyPosition = 2;
											}
										} else if ("text-combine-upright".equals(prop)) {
											// True for "all" or any value starting with "digits";
											// anything else resets it to false.
											style.combineUpright = "all".equals(value) || value.startsWith("digits");
										} else if ("text-decoration".equals(prop)) {
											if ("underline".equals(value)) {
												style.underline = 1;
											}
										} else if ("font-family".equals(prop)) {
											style.fontFamily =
													com.bumptech.glide.FileHelper.toLowerCaseAscii(value);
										} else if ("font-weight".equals(prop)) {
											if ("bold".equals(value)) {
												style.bold = 1;
											}
										} else if ("font-style".equals(prop)) {
											if ("italic".equals(value)) {
												style.italic = 1;
											}
										} else if ("font-size".equals(prop)) {
											String fontSpecValue =
													com.bumptech.glide.FileHelper.toLowerCaseAscii(value);
											Matcher fsMatcher =
													CssParser.fontSizePattern.matcher(fontSpecValue);
											// A font-size that does not match the pattern is
											// logged and ignored, and the rule keeps its other
											// properties.
											if (!fsMatcher.matches()) {
												Util.logWarning(
														"WebvttCssParser",
														"Invalid font-size: '" + value + "'.");
											} else {
												String unit = fsMatcher.group(2);
												Objects.requireNonNull(unit);
												// Only these three units map to a unit code; any
												// other unit the pattern lets through throws
												// IllegalStateException.
												switch (unit) {
													case "%":
														style.fontSizeUnit = 3;
														break;
													case "em":
														style.fontSizeUnit = 2;
														break;
													case "px":
														style.fontSizeUnit = 1;
														break;
													default:
														throw new IllegalStateException();
												}
												String numberStr = fsMatcher.group(1);
												Objects.requireNonNull(numberStr);
												style.fontSize = Float.parseFloat(numberStr);
											}
										}
									}
								}
							}
						}
					}

					// A rule is kept only if it ended with '}'; a rule cut off by end of input is
					// discarded.
					if ("}".equals(propName)) {
						cssParts.add(style);
					}
				}

				definedStyles.addAll(cssParts);
			} else if (blockType == 3) {
				Charset charset = StandardCharsets.UTF_8;
				String line = input.readLine(charset);
				CueInfo cue;
				if (line == null) {
					cue = null;
				} else {
					Pattern cueHeader = CueParser.cueHeaderPattern;
					Matcher matcher = cueHeader.matcher(line);
					if (matcher.matches()) {
						// The header is on the first line, so the cue has no id.
						cue = CueParser.parseCue(null, matcher, input, definedStyles);
					} else {
						// The first line may be a cue id; the header then follows on the next line.
						cue = null;
						String nextLine = input.readLine(charset);
						if (nextLine != null) {
							Matcher nextMatcher = cueHeader.matcher(nextLine);
							if (nextMatcher.matches()) {
								cue = CueParser.parseCue(line.trim(), nextMatcher, input, definedStyles);
							}
						}
					}
				}
				// When neither of the first two lines is a header, both are consumed and no cue is
				// added.
				if (cue != null) {
					cues.add(cue);
				}
			}
		}
	}

	/**
	 * primary and secondary are parallel arrays; the queue at the first index whose type equals n
	 * is returned. Unknown types are logged and get an output that discards samples.
	 */
	public TrackOutput track(int n) {
		int[] trackKinds = (int[]) primary;
		for (int i = 0; i < trackKinds.length; i++) {
			if (n == trackKinds[i]) {
				return ((SampleQueue[]) secondary)[i];
			}
		}
		Util.logError("BaseMediaChunkOutput", "Unmatched track of type: " + n);
		return new DiscardingTrackOutput();
	}

	/**
	 * Snapshots the map on the first call and caches it; later changes to primary are not visible
	 * through the returned map.
	 */
	public synchronized Map getUnmodifiableMap() {
		if (secondary == null) {
			secondary = Collections.unmodifiableMap(
					new HashMap((HashMap) this.primary)
			);
		}
		return (Map) secondary;
	}

	/**
	 * Fills the shared FrameInfo in place and returns getValue's result; a holder built by the int
	 * constructor with kind 5 has no value and returns null.
	 */
	public Object setTransform(float startFrame, float endFrame, Object startValue,
	                           Object endValue, float linearProgress, float interpolatedProgress,
	                           float overallProgress) {
		FrameInfo frameInfo =
				(FrameInfo) primary;
		frameInfo.startFrame = startFrame;
		frameInfo.endFrame = endFrame;
		frameInfo.startValue = startValue;
		frameInfo.endValue = endValue;
		frameInfo.linearKeyframeProgress = linearProgress;
		frameInfo.interpolatedKeyframeProgress = interpolatedProgress;
		frameInfo.overallProgress = overallProgress;
		return getValue(frameInfo);
	}

	public Object getValue(FrameInfo frameInfo) {
		// Ignores the frame and returns the value stored at construction.
		return (CallbackValue) secondary;
	}

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The generic cast is unchecked, so the original throwable propagates as is; callers write
		// "throw sneakyThrow(e)" and the declared return value is never produced.
		throw (T) thrown;
	}
}

/*
 * Groups static helpers for several jobs: resolving theme attributes into values and easing
 * interpolators, reading and converting Gson trees, copying resources into temporary files,
 * mapping content URIs into memory, classifying key events, probing the display and AVC decoders,
 * and building an HTML document by driving a tokenizer and tree builder by hand. The theme helpers
 * share resolveThemeAttribute. The JSON helpers funnel through getStringOrEmpty, toJsonObject and
 * parseJson. The file helpers rely on closeQuietly for cleanup. Subclass instances decode metadata
 * buffers: decode checks the buffer layout first and then delegates to decodeData.
 */
package com.bumptech.glide;

import android.animation.TimeInterpolator;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.hardware.display.DisplayManager;
import android.media.MediaCodecInfo;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import androidx.lifecycle.Api29Calls;

import app.media.CallbackAdapter;

import codec.Decoder;
import codec.DecoderLookup;
import codec.DecoderQueryException;
import codec.DecoderSelector;

import collect.ImmutableList;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanlu.yingshi.ds.R;

import coroutines.SuspendBlock;

import decoder.MetadataBuffer;

import dom.HtmlDocument;

import easing.EasingInterpolators;

import format.NumberText;

import html.BuilderState;
import html.EndTagToken;
import html.HtmlTreeParser;
import html.StartTagToken;
import html.TextReader;
import html.TextToken;
import html.Tokenizer;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import localization.LocaleSettings;

import media.DecodedMetadata;
import media.DecoderQuery;
import media.DecoderQueryInfo;
import media.MimeTypeUtil;

import org.json.JSONObject;
import org.jsoup.parser.ParseSettings;

import path.PathDataParser;

import patterns.TimeAgoPatterns;

import pooling.PoolingListenerHolder;

import queue.ArrayBasedBufferQueue;

import sequences.SequenceIterator;

import shape.ShapeTarget;

import source.ItemSource;

import timeago.ToastUtil;

import token.TokenBase;

import views.ViewDescendantsBlock;

/**
 * Subclasses supply decodeData, apply and resolveValue; the static helpers need no instance.
 */
public abstract class BaseUtils {

    public static Context appContext;

    /**
     * Works like resolveThemeAttribute, but an unresolved attribute is an error rather than a
     * null. The message names the caller-supplied attrName and the attribute's resource name.
     */
    public static TypedValue requireThemeAttribute(Context context, int attrResId, String attrName) {
        TypedValue typedValue = resolveThemeAttribute(context, attrResId);
        if (typedValue == null) {
            throw new IllegalArgumentException(
                String.format(
                    "%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    attrName,
                    context.getResources().getResourceName(attrResId)));
        }
        return typedValue;
    }


    /**
     * Resolves with resolveRefs set to true, so a chain of references is followed to its final
     * value. When the theme has no value it returns null rather than an empty TypedValue, and the
     * callers test for that null.
     */
    public static TypedValue resolveThemeAttribute(Context context, int attrResId) {
        TypedValue typedValue = new TypedValue();
        if (!context.getTheme().resolveAttribute(attrResId, typedValue, true)) {
            return null;
        }
        return typedValue;
    }

    /**
     * Example: an attribute set to 12 as a decimal integer returns 12. The same attribute set as a
     * hex integer or a dimension returns defaultInt, as does an unresolved attribute.
     */
    public static int getThemeIntOrDefault(Context context, int attrResId, int defaultInt) {
        TypedValue value = resolveThemeAttribute(context, attrResId);
        int themeIntOrDefault = defaultInt;
        if (value != null) {
            int data = value.data;
            // Only a decimal integer value is used. Every other type falls back to defaultInt.
            if (value.type == TypedValue.TYPE_INT_DEC) {
                themeIntOrDefault = data;
            }
        }
        return themeIntOrDefault;
    }

    /**
     * An attribute that resolves to any other type, such as the integer 1, keeps defaultValue.
     */
    public static boolean resolveBooleanAttr(Context context, int attrResId, boolean defaultValue) {
        TypedValue value = resolveThemeAttribute(context, attrResId);
        boolean themeBooleanOrDefault = defaultValue;
        if (value != null) {
            boolean isTrue = true;
            // Only a boolean value is read, and any non-zero data counts as true.
            if (value.type == TypedValue.TYPE_INT_BOOLEAN) {
                if (value.data == 0) {
                    isTrue = false;
                }
                themeBooleanOrDefault = isTrue;
            }
        }
        return themeBooleanOrDefault;
    }

    /**
     * Turns a motion easing theme attribute into an interpolator. An unresolved attribute returns
     * defaultInterpolator, and a resolved one must be a string. A cubic-bezier(...) or path(...)
     * string is parsed here. Any other string is treated as an interpolator resource and loaded by
     * AnimationUtils through the attribute's resourceId.
     */
    public static TimeInterpolator resolveMotionEasing(Context context, int attrResId, Interpolator defaultInterpolator) {
        TypedValue timeInterpolatorAttributeValue = new TypedValue();
        boolean resolved = context.getTheme().resolveAttribute(attrResId, timeInterpolatorAttributeValue, true);
        Interpolator easingInterpolator = defaultInterpolator;
        if (!resolved) {
            return defaultInterpolator;
        }
        if (timeInterpolatorAttributeValue.type != TypedValue.TYPE_STRING) {
            throw new IllegalArgumentException(
                    "Motion easing theme attribute must be an @interpolator resource for "
                            + "?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.");
        }
        String easingString = String.valueOf(timeInterpolatorAttributeValue.string);
        if (isCssFunction(easingString, "cubic-bezier") || isCssFunction(easingString, "path")) {
            if (isCssFunction(easingString, "cubic-bezier")) {
                // The function name, its opening parenthesis and the final closing parenthesis are
                // cut off. Example: "cubic-bezier(0.4, 0, 0.2, 1)" keeps "0.4, 0, 0.2, 1", which
                // splits into four parts; Float.parseFloat ignores the spaces around each part.
                String[] cubicBezierFunction =
                        easingString.substring("cubic-bezier".length() + 1, easingString.length() - 1).split(",");
                // Exactly four numbers are accepted, so three or five fail here before any of them
                // is parsed.
                if (cubicBezierFunction.length != 4) {
                    throw new IllegalArgumentException(
                            "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: "
                                    + cubicBezierFunction.length);
                }
                easingInterpolator =
                        EasingInterpolators.create(
                                parseControlPoint(cubicBezierFunction, 0),
                                parseControlPoint(cubicBezierFunction, 1),
                                parseControlPoint(cubicBezierFunction, 2),
                                parseControlPoint(cubicBezierFunction, 3));
            } else if (isCssFunction(easingString, "path")) {
                // The text between "path(" and the final ")" is handed to PathDataParser as path
                // data, and the resulting path becomes the easing curve.
                easingInterpolator =
                        EasingInterpolators.create(
                                PathDataParser.createPathFromPathData(
                                        easingString.substring("path".length() + 1, easingString.length() - 1)));
            } else {
                throw new IllegalArgumentException("Invalid motion easing type: " + easingString);
            }

        } else {
            return AnimationUtils.loadInterpolator(context, timeInterpolatorAttributeValue.resourceId);
        }
        return easingInterpolator;
    }
    /**
     * A null closeable is ignored. An IOException from close is swallowed, so the caller never
     * learns whether close succeeded.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * A missing key gives an empty list. An array contributes each element's getAsString, in
     * order. A bare primitive value makes getAsJsonArray throw a ClassCastException.
     */
    public static ArrayList getStringList(JsonObject jsonObject, String key) {
        ArrayList<String> arrayList = new ArrayList<>();

        if (!jsonObject.has(key))
            return arrayList;

        if (jsonObject.get(key).isJsonObject()) {
            arrayList.add(getStringOrEmpty(jsonObject, key));
        } else {
            JsonArray jsonArray = jsonObject.getAsJsonArray(key);
            for (JsonElement o : jsonArray)
                arrayList.add(o.getAsString());
        }
        return arrayList;
    }
    /**
     * Accepts one object or an array of objects under the key and always returns a list, so
     * callers need not branch on the shape. Example: {"a":{...}} gives one element and
     * {"a":[{...},{...}]} gives two. An array holding a non-object element throws from
     * getAsJsonObject.
     */
    public static ArrayList getJsonObjectList(JsonObject jsonObject, String key) {
        ArrayList<JsonObject> arrayList = new ArrayList<>();

        if (!jsonObject.has(key))
            return arrayList;

        if (jsonObject.get(key).isJsonObject()) {
            arrayList.add(jsonObject.get(key).getAsJsonObject());
        } else {
            JsonArray jsonArray = jsonObject.getAsJsonArray(key);
            for (JsonElement o : jsonArray)
                arrayList.add(o.getAsJsonObject());
        }

        return arrayList;
    }
    /**
     * The input stream is closed in finally even if the copy throws. A resource id that does not
     * exist makes openRawResource throw, and that exception propagates. A copy IOException instead
     * yields false.
     */
    public static boolean copyRawResourceToFile(File destinationFile,
                                                Resources resources, int resId) {
        boolean result = false;
        InputStream in = null;
        try {
            in = resources.openRawResource(resId);
            result = writeStreamToFile(destinationFile, in);
        } finally {
            closeQuietly(in);
        }
        return result;
    }

    /**
     * Overwrites the file, since append is false, in 1024-byte chunks until read returns -1. The
     * stream is left open: closing it is the caller's job, as copyRawResourceToFile does.
     */
    public static boolean writeStreamToFile(File file,
                                            InputStream stream) {
        // Disk writes are permitted on the calling thread only for this copy. The finally block
        // restores the previous policy on both the success and failure paths, so a caller on the
        // main thread keeps its StrictMode checks afterwards.
        StrictMode.ThreadPolicy prevPolicy = StrictMode.allowThreadDiskWrites();
        FileOutputStream output = null;
        try {
            output = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            int readLen = 0;
            while ((readLen = stream.read(buffer)) != -1) {
                output.write(buffer, 0, readLen);
            }
            return true;
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: "
                    + e.getMessage());
            return false;
        } finally {
            closeQuietly(output);
            StrictMode.setThreadPolicy(prevPolicy);
        }
    }

    /**
     * Tries up to 100 names in the cache directory, built from the process id, the thread id and a
     * counter. Example: pid 1234 and tid 5678 try ".font1234-5678-0" through ".font1234-5678-99".
     * createNewFile returns false for a name that exists, so the first free name wins. Returns
     * null when there is no cache directory or when all 100 names are taken or fail.
     */
    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }

        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int i = 0; i < 100; ++i)  {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
                // Continue trying the next file.
            }
        }
        return null;
    }

    /**
     * Both ends are inclusive, so 0 and 1 pass and 1.01 fails. Text that is not a number throws
     * NumberFormatException from parseFloat instead.
     */
    public static float parseControlPoint(String[] bezierPoints, int index) {
        float controlPoint = Float.parseFloat(bezierPoints[index]);
        if (controlPoint < 0 || controlPoint > 1) {
            throw new IllegalArgumentException(
                    "Motion easing control point value must be between 0 and 1; instead got: "
                            + controlPoint);
        }
        return controlPoint;
    }



    /**
     * Only a JSON object counts, because the text is handed to org.json's JSONObject. So "[1,2]"
     * and "42" return false, as do null and the empty string. Any exception from parsing becomes
     * false.
     */
    public static boolean isValidJson(String txt) {
        try {
            if (TextUtils.isEmpty(txt)) {
                return false;
            } else {
                new JSONObject(txt);
                return true;
            }
        } catch (Exception e) {
            return false;
        }
    }
    /**
     * Each key and each value is cast to String. A map holding any other type throws
     * ClassCastException partway through, after the earlier entries were already added.
     */
    public static JsonObject mapToJsonObject(Map map) {
        JsonObject json = new JsonObject();
        for (String k : (Set<String>) map.keySet()) {
            json.addProperty(k, (String) map.get(k));
        }
        return json;
    }

    /**
     * Flattens one level. toJsonObject runs first, so a JSON string that holds an object is
     * parsed, and then each member becomes a trimmed string through getStringOrEmpty. Example:
     * {"a":" x ","b":2,"c":{}} gives a="x", b="2" and c="", because nested objects and arrays are
     * not primitives.
     */
    public static HashMap<String, String> jsonToMap(JsonElement json) {
        HashMap<String, String> map =
                new HashMap<>();
        JsonObject jsonObject = toJsonObject(json);
        Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();

        for (Map.Entry<String, JsonElement> entry : entrySet) {
            map.put(entry.getKey(), getStringOrEmpty(jsonObject, entry.getKey()));
        }
        return map;
    }
    /**
     * A primitive is read as text and parsed; any other element is used as it is. Any failure,
     * including null input, bad JSON or a result that is not an object, yields a new empty
     * JsonObject.
     */
    public static JsonObject toJsonObject(JsonElement jsonElement) {
        try {
            return (jsonElement.isJsonPrimitive() ? parseJson(jsonElement.getAsJsonPrimitive().getAsString()) : jsonElement).getAsJsonObject();
        } catch (Exception e) {
            return new JsonObject();
        }
    }
    /**
     * A missing key, JSON null, an object or an array each throws inside the try and so gives the
     * empty string. A number or boolean is returned as its text.
     */
    public static String getStringOrEmpty(JsonObject jsonObject, String key) {
        try {
            return jsonObject.getAsJsonPrimitive(key).getAsString().trim();
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * Any Throwable from the static parseString, a syntax error included, leads to a second
     * attempt through a JsonParser instance. An exception from that second attempt is not caught
     * and reaches the caller.
     */
    public static JsonElement parseJson(String json) {
        try {
            return JsonParser.parseString(json);
        } catch (Throwable ignored) {
            return new JsonParser().parse(json);
        }
    }

    /**
     * True only when the default display reports HDR and Dolby Vision is among its supported HDR
     * types. A missing display service or display returns false.
     */
    public static boolean supportsHdr(Context context) {
        DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        android.view.Display display = (displayManager != null) ? displayManager.getDisplay(Display.DEFAULT_DISPLAY) : null;

        if (display != null && display.isHdr()) {
            Display.HdrCapabilities hdrCapabilities = display.getHdrCapabilities();
            for (int hdrType : hdrCapabilities.getSupportedHdrTypes()) {
                if (hdrType == Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION) return true;
            }
        }

        return false;
    }
    /**
     * Looks up AVC decoders, hardware or software as asked, and returns 0, 1 or 2. The first
     * decoder with a non-empty list of performance points decides: 2 if one of its points covers
     * the reference point from Api29Calls, 1 if none does. Decoders without codec info,
     * capabilities or points are skipped. The result is 0 when no decoder qualifies, when the MIME
     * type is null or when the lookup throws DecoderQueryException.
     */
    public static int getAvcDecoderLevel(boolean hardwareAccelerated) {
        try {
            DecoderQueryInfo queryInfo = new DecoderQueryInfo();
            queryInfo.mimeType = MimeTypeUtil.normalizeMimeType("video/avc");

            DecoderQuery decoders = new DecoderQuery(queryInfo);

            if (decoders.mimeType != null) {
                ImmutableList decoderList = DecoderLookup.getDecoders(
                        DecoderSelector.DEFAULT, decoders, hardwareAccelerated, false);

                for (int i = 0; i < decoderList.size(); i++) {
                    Decoder decoder = (Decoder) decoderList.get(i);
                    if (decoder.codecInfo != null) {
                        MediaCodecInfo.VideoCapabilities caps = decoder.codecInfo.getVideoCapabilities();
                        if (caps != null) {
                            List<MediaCodecInfo.VideoCapabilities.PerformancePoint> performancePoints = caps.getSupportedPerformancePoints();
                            if (performancePoints != null && !performancePoints.isEmpty()) {
                                // The reference point is read from Api29Calls only after its
                                // prepare call.
                                Api29Calls.prepare();
                                MediaCodecInfo.VideoCapabilities.PerformancePoint point = Api29Calls.getPerformancePoint();
                                for (MediaCodecInfo.VideoCapabilities.PerformancePoint performancePoint : performancePoints) {
                                    if (performancePoint.covers(point)) {
                                        return 2;
                                    }
                                }
                                return 1;
                            }
                        }
                    }
                }
            }
        } catch (DecoderQueryException e) {
        }

        return 0;
    }

    /**
     * Both the top-row digits and the numeric keypad digits count. Each range test relies on that
     * range's key codes running contiguously from 0 to 9.
     */
    public static boolean isDigitKey(KeyEvent event) {
        return event.getKeyCode() >= KeyEvent.KEYCODE_0 && event.getKeyCode() <= KeyEvent.KEYCODE_9 ||
                event.getKeyCode() >= KeyEvent.KEYCODE_NUMPAD_0 && event.getKeyCode() <= KeyEvent.KEYCODE_NUMPAD_9;
    }


    /**
     * Space counts as a confirm key, alongside the D-pad center and both enter keys.
     */
    public static boolean isEnterKey(KeyEvent event) {
        return event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER ||
                event.getKeyCode() == KeyEvent.KEYCODE_ENTER        ||
                event.getKeyCode() == KeyEvent.KEYCODE_SPACE        ||
                event.getKeyCode() == KeyEvent.KEYCODE_NUMPAD_ENTER;
    }

    /**
     * Up covers the D-pad, channel, page and previous-track keys; isNextKey covers the matching
     * downward keys.
     */
    public static boolean isUpKey(KeyEvent event) {
        return event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP ||
                event.getKeyCode() == KeyEvent.KEYCODE_CHANNEL_UP     ||
                event.getKeyCode() == KeyEvent.KEYCODE_PAGE_UP        ||
                event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PREVIOUS;
    }

    public static boolean isNextKey(KeyEvent event) {
        return event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN         ||
                event.getKeyCode() == KeyEvent.KEYCODE_CHANNEL_DOWN         ||
                event.getKeyCode() == KeyEvent.KEYCODE_PAGE_DOWN            ||
                event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_NEXT;
    }
    /**
     * Only the release of the menu key matches, so a press and its release do not both trigger it.
     */
    public static boolean isMenuKeyUp(KeyEvent event) {
        return event.getAction() == KeyEvent.ACTION_UP &&
                (event.getKeyCode() == KeyEvent.KEYCODE_MENU);
    }
    public static boolean isRightKey(KeyEvent event) {
        return event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT;
    }

    public static boolean isLeftKey(KeyEvent event) {
        return event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT;
    }
    /**
     * Loads time-ago patterns for a locale by reflection. The class name joins the language code
     * with an underscore and the country code when a country is present: "en" and "GB" give
     * "en_GB", while "de" with an empty country gives "de". The class needs a static no-argument
     * getInstance. A missing class returns null quietly, while other reflection failures print a
     * stack trace and also return null.
     */
    public static ToastUtil getTimeAgoParser(LocaleSettings service){
        final String languageCode = service.languageCode;
        final TimeAgoPatterns patterns;
        final String cc = service.getCountryCode();
        final String parserName = Intrinsics.stringPlus(languageCode, cc != null && !cc.isEmpty() ? "_".concat(cc) : "");

        try {
            final Class<?> clazz = Class.forName("org.schabi.newpipe.extractor.timeago.patterns." + parserName);
            final Method method = clazz.getDeclaredMethod("getInstance");
            patterns = (TimeAgoPatterns) method.invoke(null);
        } catch (ClassNotFoundException e) {
            return null;
        } catch (IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
            e.printStackTrace();

            return null;
        }
        // A null result from getInstance is returned as null rather than wrapped.
        if (patterns == null) {
            return null;
        }
        return new ToastUtil(patterns);
    }
    /**
     * Closes a resource after a block that may have thrown cause. With no cause, a close
     * IOException is rethrown unchecked through sneakyThrow. With a cause, any Throwable from
     * close is attached to cause as suppressed and swallowed, so the original failure stays the
     * one the caller sees.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable != null) {
            if (cause == null) {
                try {
                    closeable.close();
                } catch (IOException closeException) {
                    throw sneakyThrow(closeException);
                }
                return;
            }
            try {
                closeable.close();
            } catch (Throwable closeException) {
                BaseHelper.addSuppressedException(cause, closeException);
            }
        }
    }
    public static List singletonListChecked(Object obj) {
        return Collections.singletonList(obj);
    }
    /**
     * Zero is allowed. The message includes the name and the rejected value, for example "count
     * (-1) must be >= 0".
     */
    public static void checkNonNegative(String parameterName, long value) {
        if (value < 0) {
            throw new IllegalArgumentException(parameterName + " (" + value + ") must be >= 0");
        }
    }
    /**
     * kotlinClass must be a ClassReference, otherwise the cast throws before the instance check
     * runs.
     */
    public static final void checkCast(KClass kotlinClass, Object obj) {
        ClassReference classRef = (ClassReference) kotlinClass;
        if (!classRef.isInstance(obj)) {
            throw new ClassCastException("Value cannot be cast to " + classRef.getQualifiedName());
        }
    }
    /**
     * Equality that tolerates null: two nulls are equal, a null and a non-null are not, and
     * otherwise obj.equals decides.
     */
    public static boolean objectsEqual(Object obj, Object other) {
        return obj == other || (obj != null && obj.equals(other));
    }

    public static ArrayBasedBufferQueue createDefaultQueue() {
        return new ArrayBasedBufferQueue(10);
    }

    /**
     * Walks the views yielded by ViewDescendantsBlock. The iterator is given its first step before
     * hasNext is called, and each yielded view is then handled in turn.
     */
    public static void checkPoolingContainers(View rootView) {
        SuspendBlock block = new ViewDescendantsBlock(rootView, null);
        SequenceIterator iterator = new SequenceIterator();
        iterator.nextStep = block.create(iterator, iterator);
        while (iterator.hasNext()) {
            View view = (View) iterator.next();
            PoolingListenerHolder tag = (PoolingListenerHolder)
                    view.getTag(R.id.pooling_container_listener_holder_tag);

            // Do some nice lazy initialization and set the tag

            if (tag == null) {
                tag = new PoolingListenerHolder();
                view.setTag(R.id.pooling_container_listener_holder_tag, tag);
            }

            final ArrayList listeners = tag.listeners;
            final int indexOfLast = CollectionsKt.getLastIndex(listeners);
            if (-1 < indexOfLast) {
                listeners.get(indexOfLast).getClass();
                throw new ClassCastException();
            }
        }
    }

    /**
     * Matches a whole function call such as "path(M 0,0 L 1,1)": the text must begin with the name
     * and an opening parenthesis and end with a closing one. The arguments are not checked here.
     */
    public static boolean isCssFunction(String easingString, String cssFunction) {
        return easingString.startsWith(cssFunction + "(") && easingString.endsWith(")");
    }
    /**
     * Maps the whole content behind uri read-only. try-with-resources closes both the descriptor
     * and the input stream before the method returns. The mapping stays valid after that, because
     * a mapped buffer does not depend on its channel staying open. A null descriptor or any
     * IOException, such as a missing file, gives null.
     */
    public static MappedByteBuffer mapUriReadOnly(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        try (ParcelFileDescriptor parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "r", null)) {
            if (parcelFileDescriptor == null) {
                return null;
            }

            try (FileInputStream fileInputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor())) {
                FileChannel fileChannel = fileInputStream.getChannel();
                return fileChannel.map(FileChannel.MapMode.READ_ONLY, 0, fileChannel.size());
            }
        } catch (IOException ignored) {
            return null;
        }
    }

    /**
     * An empty queue is replaced by the shared EMPTY_QUEUE. Callers must therefore use the
     * returned queue, not the one they passed in.
     */
    public static ArrayBasedBufferQueue finishIfEmpty(ArrayBasedBufferQueue queue) {
        queue.ensureMutable();

        queue.isReadOnly = true;
        return (queue.length > 0) ? queue : ArrayBasedBufferQueue.EMPTY_QUEUE;
    }
    /**
     * A VISIBLE view that is fully transparent, with alpha exactly 0, gets the same code as
     * INVISIBLE. Example: VISIBLE with alpha 0 gives 4, VISIBLE with alpha 0.5 gives 2, and GONE
     * with any alpha gives 3. A visibility outside the three constants throws.
     */
    public static int getVisibilityCode(View view) {
        if (!(((double) view.getAlpha()) == 0.0d && view.getVisibility() == View.VISIBLE)) {
            switch (view.getVisibility()) {
                case View.VISIBLE:
                    return 2;

                case View.INVISIBLE:
                    return 4;
                case View.GONE:
                    return 3;
                default:
                    throw new IllegalArgumentException(NumberText.withPrefix(view.getVisibility(), "Unknown visibility "));
            }
        }
        return 4;

    }

    /**
     * Builds a document from an HTML string in two stages: it sets up the tree builder's fields by
     * hand, then pumps tokens into it. The Tokenizer is created only after the document, parser,
     * settings and reader are in place, because it is given the builder.
     */
    public static HtmlDocument parseHtml(String html) {
        HtmlTreeParser treeBuilder = new HtmlTreeParser();
        StringReader reader = new StringReader(html);
        CallbackAdapter parser = new CallbackAdapter(treeBuilder);
        (treeBuilder.document = new HtmlDocument("http://www.w3.org/1999/xhtml", "")).parser = parser;
        treeBuilder.parser = parser;
        treeBuilder.settings = ParseSettings.htmlDefault;
        TextReader textReader = treeBuilder.reader = new TextReader(reader, 32768);
        textReader.newlinePositions = null;
        treeBuilder.tokenizer = new Tokenizer(treeBuilder);
        treeBuilder.stack = new ArrayList<>(32);
        treeBuilder.seenTags = new HashMap<>();
        treeBuilder.currentToken = treeBuilder.startTag = new StartTagToken(2, treeBuilder);
        treeBuilder.baseUri = "";
        treeBuilder.state = BuilderState.Initial;
        treeBuilder.originalState = null;
        treeBuilder.baseUriSetFromDoc = false;
        treeBuilder.headElement = null;
        treeBuilder.formElement = null;
        treeBuilder.formattingElements = new ArrayList<>();
        treeBuilder.templateModes = new ArrayList<>();
        treeBuilder.pendingTableCharacters = new ArrayList<>();
        treeBuilder.endTag = new EndTagToken(3, treeBuilder);
        treeBuilder.framesetOk = true;
        treeBuilder.fosterInserts = false;
        Tokenizer tokenizer = treeBuilder.tokenizer;
        // Feed tokens to the tree builder until the end-of-file token (type 6) has been processed.
        while (true) {
            // While nothing is ready to emit, the current tokenizer state reads more input. The
            // loop then checks again, so one read may change state without producing a token.
            if (!tokenizer.isEmitPending) {
                tokenizer.state.read(tokenizer, tokenizer.reader);
                continue;
            }
            // Pending text is emitted before the pending token. Buffered characters from
            // charsBuilder go first, then a ready-made charsString. Only when both are empty is
            // isEmitPending cleared and pendingToken taken. The shared charToken carries the text,
            // and its sources are emptied so the same text is not sent twice.
            StringBuilder charsBuilder = tokenizer.charsBuilder;
            int length = charsBuilder.length();
            TextToken charToken = tokenizer.charToken;
            TokenBase token = charToken;
            if (length != 0) {
                String chars = charsBuilder.toString();
                charsBuilder.delete(0, charsBuilder.length());
                charToken.data = chars;
                tokenizer.charsString = null;
            } else {
                String chars = tokenizer.charsString;
                if (chars != null) {
                    charToken.data = chars;
                    tokenizer.charsString = null;
                } else {
                    tokenizer.isEmitPending = false;
                    token = tokenizer.pendingToken;
                }
            }
            treeBuilder.currentToken = token;
            treeBuilder.process(token);
            if (token.type == 6) {
                // At the end, all open elements are popped, the reader is closed and the parsing
                // state is dropped, leaving only the document to return.
                while (!treeBuilder.stack.isEmpty()) {
                    treeBuilder.pop();
                }
                treeBuilder.reader.close();
                treeBuilder.reader = null;
                treeBuilder.tokenizer = null;
                treeBuilder.stack = null;
                treeBuilder.seenTags = null;
                return treeBuilder.document;
            }
            // The token objects are shared across rounds, so each one is cleared before the next
            // token is built.
            token.reset();
        }
    }

    /**
     * The data must start at position 0 and be backed by an array with offset 0.
     * checkArgument rejects any other buffer before decodeData sees it.
     */
    public DecodedMetadata decode(MetadataBuffer inputBuffer) {
        ByteBuffer data = inputBuffer.data;
        BaseHelper.checkArgument(data.position() == 0
                && data.hasArray() && data.arrayOffset() == 0);
        return decodeData(inputBuffer, data);
    }

    /**
     * Does nothing here; reset and release are hooks that subclasses may override.
     */
    public void reset() {}

    public void release() {}

    public abstract DecodedMetadata decodeData(MetadataBuffer inputBuffer, ByteBuffer data);

    public abstract void apply(ShapeTarget target, float first, float second);

    public abstract int resolveValue(ItemSource source);

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the checked exception passes through unchanged
        // while the compiler sees no checked path. The RuntimeException return type lets callers
        // write throw sneakyThrow(e), as closeFinally does.
        throw (T) thrown;
    }

}

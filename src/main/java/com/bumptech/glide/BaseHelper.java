/*
 * Static helpers that resolve theme attributes, build and create app cache and storage folders,
 * read, write and copy files with shell permission changes, check arguments and indexes with
 * formatted messages, log with prefixed tags, query SQLite change counts, encode QR bitmaps, run
 * JavaScript through Rhino and turn JSON into image lists. The instance half turns a URL into a
 * LinkHandler: fromUrl checks acceptsUrl, then getId, then getUrl(id, baseUrl), all of which
 * subclasses supply. The shared static state is the reflective Trace lookup (traceTagApp and
 * isTagEnabledMethod), filled on first use by isTraceEnabled. Every cache folder hangs off
 * App.instance, so that instance must exist before the folder helpers run. getLastInsertRowId
 * calls getChangedRowCount before reading the row id.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.os.Trace;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.leanback.transition.FadeAndShortSlide;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import com.fongmi.android.tv.App;
import app.compat.CompatHelper;
import app.errors.ConfigException;
import graphics.AlternateStyle;
import graphics.DefaultStyle;
import graphics.OffsetState;
import graphics.OffsetTarget;
import hashing.KeyHasher;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.Objects;
import java.util.stream.Collectors;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import json.JsonArray;
import json.JsonObject;
import lambdas.BoundMapLambda;
import lambdas.FilterLambda;
import lambdas.MapLambda;
import links.LinkHandler;
import media.Image;

import org.mozilla.javascript.Function;
import org.mozilla.javascript.ScriptableObject;

import overlay.OverlayConfig;
import platform.PlatformInfo;
import reflection.SuppressedAccessor;
import results.SyncResult;
import shell.Shell;
import sorting.FileComparator;
import app.db.Connection;
import app.db.Cursor;
import kotlin.jdk7.AutoCloseableKt;
import support.CallbackNode;
import support.ResolvableFuture;
import support.ThreadNode;
import support.UrlHelper;
import util.Utils;
import viewcompat.ViewOffsets;
import widget.TypedArrayWrapper;

/**
 * Static members are used without an instance; subclasses provide the abstract URL, intent and
 * future-node operations.
 */
public abstract class BaseHelper {
   public static final int ZERO = 0;
   public static Boolean cachedFlag;
   /**
    * Value of Trace.TRACE_TAG_APP, read once by reflection and passed to isTagEnabled on every
    * later call.
    */
   public static long traceTagApp;
   /**
    * Stays null until the reflective lookup succeeds; while it is null, isTraceEnabled first tries
    * the public Trace.isEnabled.
    */
   public static Method isTagEnabledMethod;

   /**
    * The threshold is inclusive: a font scale of 1.3 counts as large, 1.15 does not.
    */
   public static boolean isLargeFont(Context context) {
      return context.getResources().getConfiguration().fontScale >= 1.3F;
   }

   /**
    * getValue returns false when the index holds no value, which sends control to
    * getDimensionPixelSize with the default. For an attribute reference, value.data holds the
    * attribute id, which is looked up in the theme and recycled before returning.
    */
   public static int resolveDimensionPixelSize(Context context, TypedArray array, int index, int defaultValue) {
      TypedValue value = new TypedValue();
      // An attribute reference is resolved through the theme.
      if (array.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
         TypedArray themed = context.getTheme().obtainStyledAttributes(new int[]{value.data});
         int size = themed.getDimensionPixelSize(0, defaultValue);
         themed.recycle();
         return size;
      } else {
         return array.getDimensionPixelSize(index, defaultValue);
      }
   }

   public static File getJarFileByName(String name) {
      // The file name is the KeyHasher hash of name plus ".jar", inside the jar folder, which
      // getJarDirectory creates if it is missing.
      return new File(getJarDirectory(), KeyHasher.hash(name).concat(".jar"));
   }

   /**
    * A resource id is preferred and loaded through CompatHelper. A zero id or a null list falls
    * back to the array's own color state list.
    */
   public static ColorStateList resolveColorStateList(Context context, TypedArray array, int index) {
      if (array.hasValue(index)) {
         int resourceId = array.getResourceId(index, 0);
         if (resourceId != 0) {
            ColorStateList list = CompatHelper.getColorStateList(context, resourceId);
            if (list != null) {
               return list;
            }
         }
      }

      return array.getColorStateList(index);
   }

   public static File getTvDirectory() {
      // The TV folder sits at the external storage root. The mkdirs result is not checked, so the
      // returned File may not exist.
      File directory = new File(Environment.getExternalStorageDirectory(), File.separator + "TV");
      if (!directory.exists()) {
         directory.mkdirs();
      }

      return directory;
   }

   /**
    * Clears the write restriction, creates the file when absent, then runs chmod 700 through the
    * shell (the app alone may read, write and run it). Every failure is printed and swallowed, so
    * the same File is always returned.
    */
   public static File makeFullyAccessible(File file) {
      try {
         if (!file.canWrite()) {
            file.setWritable(true);
         }

         if (!file.exists()) {
            file.createNewFile();
         }

         // The path is quoted so that spaces or quotes inside it stay part of one chmod argument.
         StringBuilder command = new StringBuilder("chmod 700 ");
         command.append(shellQuote(file.getAbsolutePath()));
         Shell.exec(command.toString());
      } catch (Exception e) {
         e.printStackTrace();
      }

      return file;
   }

   /**
    * Returns null for an empty array or when the last element is not a Throwable. For args ("x",
    * ex) it returns ex, which formatMessage still receives as a format argument.
    */
   public static Throwable getTrailingThrowable(Object[] args) {
      return args.length == 0 ? null : (args[args.length - 1] instanceof Throwable ? (Throwable)args[args.length - 1] : null);
   }

   /**
    * The whole file is decoded as UTF-8. A missing file and an empty file both give "".
    */
   public static String readFileToString(File file) {
      try {
         byte[] bytes;
         try (FileInputStream stream = new FileInputStream(file)) {
            bytes = readAllBytes(stream);
         }
         return new String(bytes, StandardCharsets.UTF_8);
      } catch (IOException e) {
         return "";
      }
   }

   /**
    * The js folder under the app cache is created on demand; the returned file itself is not
    * created.
    */
   public static File getJsFile(String name) {
      File directory = new File(getAppCacheDirectory() + File.separator + "js");
      if (!directory.exists()) {
         directory.mkdirs();
      }

      return new File(directory, name);
   }

   /**
    * The template is formatted only on failure, so passing checks cost no string work.
    */
   public static void checkArgument(long value, String template, boolean condition) {
      if (!condition) {
         throw new IllegalArgumentException(AppUtil.format(template, value));
      }
   }

   /**
    * Reads 16 KiB chunks until read returns -1. The caller keeps ownership of input, which is not
    * closed here.
    */
   public static byte[] readAllBytes(InputStream input) throws IOException {
      try (ByteArrayOutputStream output = new ByteArrayOutputStream()) {
         byte[] buffer = new byte[16384];
         while (true) {
            int read = input.read(buffer);
            if (read == -1) {
               return output.toByteArray();
            }

            output.write(buffer, 0, read);
         }
      }
   }

   public static void checkState(boolean condition) {
      if (!condition) {
         throw new IllegalStateException();
      }
   }

   /**
    * listFiles returns null when directory is not a readable folder, which gives an empty
    * ArrayList. Otherwise the result is a fixed-size list backed by the sorted array, so add and
    * remove throw.
    */
   public static List listFilesSorted(File directory) {
      File[] files = directory.listFiles();
      if (files != null) {
         Arrays.sort(files, new FileComparator(2));
      }

      List result;
      if (files == null) {
         result = new ArrayList();
      } else {
         result = Arrays.asList(files);
      }

      return result;
   }

   /**
    * The tag is always "net_auth", which toLogTag turns into "cr_net_auth".
    */
   public static void logWarning(String template, Object... args) {
      String message = formatMessage(template, args);
      Throwable throwable = getTrailingThrowable(args);
      if (throwable != null) {
         Log.w(toLogTag("net_auth"), message, throwable);
      } else {
         Log.w(toLogTag("net_auth"), message);
      }
   }

   /**
    * Examples: "cr_x" is returned unchanged, "cr.net" becomes "cr_net", and "net" becomes
    * "cr_net".
    */
   public static String toLogTag(String tag) {
      if (tag.startsWith("cr_")) {
         return tag;
      } else {
         int start;
         if (tag.startsWith("cr.")) {
            start = 3;
         } else {
            start = 0;
         }

         StringBuilder builder = new StringBuilder("cr_");
         builder.append(tag.substring(start, tag.length()));
         return builder.toString();
      }
   }

   /**
    * With no args the template is returned untouched, so a literal % in it is never parsed.
    * Locale.US keeps digits and separators the same on every device.
    */
   public static String formatMessage(String template, Object... args) {
      return args.length != 0 ? String.format(Locale.US, template, args) : template;
   }

   /**
    * Runs only when an enabled overlay is set. The loop sums ViewOffsets for each View ancestor
    * and stops at the first parent that is not a View, so parents giving 4 and 6 yield 10. The new
    * total is stored before onOffsetChanged is called, and only when it differs.
    */
   public static void updateTranslationOffset(View view, OffsetTarget target) {
      OverlayConfig overlay = target.state.overlay;
      if (overlay != null && overlay.enabled) {
         ViewParent parent = view.getParent();

         float offset;
         for(offset = 0.0F; parent instanceof View; parent = parent.getParent()) {
            offset += ViewOffsets.getOffset((View)parent);
         }

         OffsetState state = target.state;
         if (state.parentOffset != offset) {
            state.parentOffset = offset;
            target.onOffsetChanged();
         }
      }
   }

   /**
    * Valid when 0 ≤ start ≤ end ≤ size. Otherwise a bad start is reported first, then an end
    * outside 0..size, then end below start. Example: (2, 1, 5) gives "end index (1) must not be
    * less than start index (2)".
    */
   public static void checkPositionIndexes(int start, int end, int size) {
      String message;
      if (start >= 0 && end >= start && end <= size) {
         message = null;
      } else if (start >= 0 && start <= size) {
         if (end >= 0 && end <= size) {
            message = AppUtil.format(
               "end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start)
            );
         } else {
            message = indexMessage(end, size, "end index");
         }
      } else {
         message = indexMessage(start, size, "start index");
      }

      if (message != null) {
         throw new IndexOutOfBoundsException(message);
      }
   }

   /**
    * Same order as resolveColorStateList: the resource id is loaded through AppUtil, and a failure
    * falls back to the array's own drawable.
    */
   public static Drawable resolveDrawable(Context context, TypedArray array, int index) {
      if (array.hasValue(index)) {
         int resourceId = array.getResourceId(index, 0);
         if (resourceId != 0) {
            Drawable drawable = AppUtil.getDrawable(context, resourceId);
            if (drawable != null) {
               return drawable;
            }
         }
      }

      return array.getDrawable(index);
   }

   /**
    * A position index may equal size, so with size 5 the values 0 to 5 pass and 6 throws.
    */
   public static void checkIndex(int index, int size) {
      if (index < 0 || index > size) {
         throw new IndexOutOfBoundsException(indexMessage(index, size, "index"));
      }
   }

   /**
    * The output file is opened through makeFullyAccessible. Both streams are closed however the
    * copy ends; a failure is printed and the partly written target deleted.
    */
   public static void copyStreamToFile(File file, InputStream input) {
      try (InputStream source = input; FileOutputStream output = new FileOutputStream(makeFullyAccessible(file))) {
         byte[] buffer = new byte[16384];

         while(true) {
            int read = source.read(buffer);
            if (read == -1) {
               return;
            }

            output.write(buffer, 0, read);
         }
      } catch (Exception e) {
         // Try-with-resources has already closed both streams when this catch runs, so the partial
         // file can be deleted.
         e.printStackTrace();
         file.delete();
      }
   }

   /**
    * The epg folder under the app cache is created on demand; the file is not.
    */
   public static File getEpgFile(String name) {
      File directory = new File(getAppCacheDirectory() + File.separator + "epg");
      if (!directory.exists()) {
         directory.mkdirs();
      }

      return new File(directory, name);
   }

   /**
    * When nothing is cached, the public Trace.isEnabled is tried first. On platforms that lack it,
    * NoSuchMethodError or NoClassDefFoundError moves control to the hidden isTagEnabled(long),
    * found by reflection.
    */
   public static boolean isTraceEnabled() {
      boolean enabled = false;
      try {
         if (isTagEnabledMethod == null) {
            return Trace.isEnabled();
         }
      } catch (NoSuchMethodError | NoClassDefFoundError e) {
      }

      try {
         if (isTagEnabledMethod == null) {
            // Both reflective handles are stored together, so later calls skip the lookup and also
            // skip the Trace.isEnabled attempt.
            traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
            isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", long.class);
         }

         enabled = (Boolean)isTagEnabledMethod.invoke(null, traceTagApp);
      } catch (Exception e) {
         // An exception thrown inside isTagEnabled is unwrapped: a RuntimeException cause is
         // rethrown as is, and any other cause is wrapped. Lookup failures are only logged, and
         // false is returned.
         if (e instanceof InvocationTargetException) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
               throw (RuntimeException)cause;
            }

            throw new RuntimeException(cause);
         }

         Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
      }

      return enabled;
   }

   /**
    * Every "file:/" occurrence is removed, so "file:/Movies/a.mp4" becomes "Movies/a.mp4". That is
    * tried under external storage first, and otherwise used as a plain path, which may not exist
    * either.
    */
   public static File toLocalFile(String uri) {
      String path = uri.replace("file:/", "");
      File file = new File(Environment.getExternalStorageDirectory(), path);
      if (!file.exists()) {
         file = new File(path);
      }

      return file;
   }

   /**
    * The py folder under the app cache is created on demand.
    */
   public static File getPyDirectory() {
      File directory = new File(getAppCacheDirectory() + File.separator + "py");
      if (!directory.exists()) {
         directory.mkdirs();
      }

      return directory;
   }

   public static void checkArgument(String message, boolean condition) {
      if (!condition) {
         throw new IllegalArgumentException(message);
      }
   }

   /**
    * A negative index is reported first. A negative size throws IllegalArgumentException instead
    * of returning a message. Example: (7, 5, "end index") gives "end index (7) must not be greater
    * than size (5)".
    */
   public static String indexMessage(int index, int size, String description) {
      if (index < 0) {
         return AppUtil.format("%s (%s) must not be negative", description, index);
      } else if (size < 0) {
         StringBuilder builder = new StringBuilder("negative size: ");
         builder.append(size);
         throw new IllegalArgumentException(builder.toString());
      } else {
         return AppUtil.format("%s (%s) must not be greater than size (%s)", description, index, size);
      }
   }

   public static File getJarDirectory() {
      // The jar folder under the app cache is created on demand.
      File directory = new File(getAppCacheDirectory() + File.separator + "jar");
      if (!directory.exists()) {
         directory.mkdirs();
      }

      return directory;
   }

   /**
    * Only type 1 gives AlternateStyle; every other value, including 0 and negatives, gives
    * DefaultStyle.
    */
   public static BaseUtils createByType(int type) {
      return type == 1 ? new AlternateStyle() : new DefaultStyle();
   }

   public static File getJpaDirectory() {
      // Built on getDownloadCacheDirectory, so it may sit under a user-chosen path instead of the
      // app cache.
      File directory = new File(getDownloadCacheDirectory() + File.separator + "jpa");
      if (!directory.exists()) {
         directory.mkdirs();
      }

      return directory;
   }

   public static void checkArgument(boolean condition) {
      if (!condition) {
         throw new IllegalArgumentException();
      }
   }

   /**
    * Optimization level -1 makes Rhino interpret the script, since Android cannot load generated
    * JVM bytecode. The source is run once with functionName as its source name. The function of
    * that name is then called with args as strings, and its result is turned into a string. If
    * that name does not hold a function, the cast throws.
    */
   public static String evaluateJavaScript(String source, String functionName, String... args) {
      try {
         org.mozilla.javascript.Context context = org.mozilla.javascript.Context.enter();
         context.setOptimizationLevel(-1);
         ScriptableObject scope = context.initSafeStandardObjects();
         context.evaluateString(scope, source, functionName, 1, null);
         return ((Function)scope.get(functionName, scope)).call(context, scope, scope, args).toString();
      } finally {
         // exit pairs with enter on every path so the thread's Rhino context is released.
         org.mozilla.javascript.Context.exit();
      }
   }

   /**
    * Neither the cache folder nor the file is created here.
    */
   public static File getCacheFile(String name) {
      return new File(getAppCacheDirectory(), name);
   }

   public static void writeBytesToFile(File file, byte[] bytes) {
      // Same failure handling as copyStreamToFile: the error is printed and the target deleted.
      try (FileOutputStream output = new FileOutputStream(makeFullyAccessible(file))) {
         output.write(bytes);
         output.flush();
      } catch (Exception e) {
         e.printStackTrace();
         file.delete();
      }
   }

   /**
    * SQLite's changes() counts the rows touched by the most recent INSERT, UPDATE or DELETE on
    * this connection. The long result is narrowed to int.
    */
   public static final int getChangedRowCount(Connection connection) {
      Cursor statement = connection.prepare("SELECT changes()");
      long count;
      try {
         statement.next();
         count = statement.getLong(0);
      } catch (Throwable e) {
         // the statement is closed with the failure attached, then the failure is passed on
         try {
            throw e;
         } finally {
            AutoCloseableKt.closeFinally(statement, e);
         }
      }

      // On success the statement is closed with no primary failure.
      AutoCloseableKt.closeFinally(statement, null);
      return (int)count;
   }

   /**
    * A non-empty "avatars" array is filtered and mapped into an unmodifiable list, with baseUrl
    * bound into the last mapping step. Otherwise the single "avatar" object is used: a non-empty
    * path gives one Image joined to baseUrl with its "width", and an empty path gives an empty
    * list.
    */
   public static List parseAvatars(String baseUrl, JsonObject json) {
      JsonArray avatars = json.getArray("avatars");
      List list;
      if (!Utils.isEmptyList(avatars)) {
         list = (List)avatars.stream()
            .filter(new FilterLambda(5))
            .map(new MapLambda(6))
            .filter(new FilterLambda(21))
            .map(new BoundMapLambda(baseUrl, 5))
            .collect(Collectors.toUnmodifiableList());
      } else {
         JsonObject avatar = json.getObject("avatar");
         String path = avatar.getString("path", null);
         if (!Utils.isEmptyString(path)) {
            list = List.of(new Image(UrlHelper.join(baseUrl, path), -1, avatar.getInt("width", -1), 4));
         } else {
            list = Collections.emptyList();
         }
      }

      return list;
   }

   public static void checkState(String message, boolean condition) {
      if (!condition) {
         throw new IllegalStateException(message);
      }
   }

   /**
    * Looper is reached by reflection so the check also runs where android.os classes are absent. A
    * missing class or method, or a null main looper, gives false.
    */
   public static boolean hasMainLooper() {
      boolean found = false;
      try {
         if (Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper").invoke(null) != null) {
            found = true;
         }
      } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
      }

      return found;
   }

   /**
    * Both the thunder folder and its named subfolder are created on demand.
    */
   public static File getThunderSubDirectory(String name) {
      File directory = new File(getDownloadCacheDirectory() + File.separator + "thunder");
      if (!directory.exists()) {
         directory.mkdirs();
      }

      File subDirectory = new File(directory, name);
      if (!subDirectory.exists()) {
         subDirectory.mkdirs();
      }

      return subDirectory;
   }

   /**
    * size is converted with toPixels for both sides. Set cells become black and the rest white.
    * Any encoding failure returns null.
    */
   public static Bitmap encodeQrCode(int size, int margin, String content) {
      try {
         // The UTF-8 hint lets non-ASCII content encode. MARGIN sets the quiet-zone width in
         // modules.
         EnumMap<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
         hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
         hints.put(EncodeHintType.MARGIN, Integer.valueOf(margin));
         BitMatrix matrix = (new MultiFormatWriter()).encode(content, BarcodeFormat.QR_CODE,
            AppUtil.toPixels(size), AppUtil.toPixels(size), hints);
         int width = matrix.getWidth();
         int height = matrix.getHeight();
         // The pixels are stored row by row: cell (x, y) goes to y*width + x, so with width 200
         // the cell (3, 2) lands at 403.
         int[] pixels = new int[width * height];

         for(int y = 0; y < height; ++y) {
            int rowOffset = width * y;

            for(int x = 0; x < width; ++x) {
               int color;
               if (matrix.get(x, y)) {
                  color = Color.BLACK;
               } else {
                  color = Color.WHITE;
               }

               pixels[rowOffset + x] = color;
            }
         }

         Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
         // The stride equals width because the pixel array has no padding between rows.
         bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
         return bitmap;
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * If the last statement changed nothing, -1 is returned, so a row id left over from an earlier
    * insert is not reported. The statement is closed the same way as in getChangedRowCount.
    */
   public static final long getLastInsertRowId(Connection connection) {
      if (getChangedRowCount(connection) == 0) {
         return -1L;
      }

      Cursor statement = connection.prepare("SELECT last_insert_rowid()");
      long rowId;
      try {
         statement.next();
         rowId = statement.getLong(0);
      } catch (Throwable e) {
         try {
            throw e;
         } finally {
            AutoCloseableKt.closeFinally(statement, e);
         }
      }

      AutoCloseableKt.closeFinally(statement, null);
      return rowId;
   }

   /**
    * Children are deleted first so that each folder is empty before its own delete. A null file is
    * ignored. Only successful deletes are logged; failures are silent.
    */
   public static void deleteRecursively(File file) {
      if (file != null) {
         if (file.isDirectory()) {
            Iterator children = listFilesSorted(file).iterator();

            while(children.hasNext()) {
               deleteRecursively((File)children.next());
            }
         }

         if (file.delete()) {
            Log.d("BaseHelper", "Deleted:" + file.getAbsolutePath());
         }
      }
   }

   /**
    * Instant.parse expects an ISO-8601 instant such as one ending in Z, and the result is fixed to
    * offset UTC. Only parse failures become ConfigException, with the parse error kept as the
    * cause.
    */
   public static OffsetDateTime parseUtcDate(String text) throws ConfigException {
      try {
         return OffsetDateTime.ofInstant(Instant.parse(text), ZoneOffset.UTC);
      } catch (DateTimeParseException e) {
         throw new ConfigException("Could not parse date: \"" + text + "\"", e);
      }
   }

   /**
    * Same lookup as the TypedArray overload, but the fallback goes through the wrapper's
    * getColorStateList.
    */
   public static ColorStateList resolveColorStateList(Context context, TypedArrayWrapper wrapper, int index) {
      TypedArray array = wrapper.array;
      if (array.hasValue(index)) {
         int resourceId = array.getResourceId(index, 0);
         if (resourceId != 0) {
            ColorStateList list = CompatHelper.getColorStateList(context, resourceId);
            if (list != null) {
               return list;
            }
         }
      }

      return wrapper.getColorStateList(index);
   }

   /**
    * A source that cannot be opened is ignored silently. Failures during the copy are handled
    * inside copyStreamToFile.
    */
   public static void copyFile(File source, File target) {
      try {
         copyStreamToFile(target, new FileInputStream(source));
      } catch (Exception e) {
      }
   }

   /**
    * Returns "" for null, and also when any cause in the chain is an UnknownHostException, so that
    * whole trace is dropped.
    */
   public static String stackTraceToString(Throwable throwable) {
      if (throwable == null) {
         return "";
      } else {
         for(Throwable cause = throwable; cause != null; cause = cause.getCause()) {
            if (cause instanceof UnknownHostException) {
               return "";
            }
         }

         StringWriter stringWriter = new StringWriter();
         PrintWriter printWriter = new PrintWriter(stringWriter);
         throwable.printStackTrace(printWriter);
         printWriter.flush();
         return stringWriter.toString();
      }
   }

   /**
    * Holds up to two images, thumbnail first and then preview, each added only when its path is
    * non-empty. The returned list cannot be changed.
    */
   public static List parseThumbnails(String baseUrl, JsonObject json) {
      ArrayList images = new ArrayList(2);
      String path = json.getString("thumbnailPath", null);
      if (!Utils.isEmptyString(path)) {
         images.add(
            new Image(UrlHelper.join(baseUrl, path), -1, -1, 3)
         );
      }

      path = json.getString("previewPath", null);
      if (!Utils.isEmptyString(path)) {
         images.add(
            new Image(UrlHelper.join(baseUrl, path), -1, -1, 2)
         );
      }

      return Collections.unmodifiableList(images);
   }

   /**
    * An int[] is widened element by element into a new array. A long[] is returned as the same
    * array. Anything else, including null, gives null.
    */
   public static long[] toLongArray(Serializable value) {
      if (value instanceof int[]) {
         int[] ints = (int[])value;
         long[] longs = new long[ints.length];

         for(int i = 0; i < ints.length; ++i) {
            longs[i] = ints[i];
         }

         return longs;
      } else {
         return value instanceof long[] ? (long[])value : null;
      }
   }

   /**
    * Unlike checkIndex, index must be strictly below size: with size 5, index 5 gives "index (5)
    * must be less than size (5)". The negative-size check runs only when index ≥ 0.
    */
   public static void checkElementIndex(int index, int size) {
      if (index < 0 || index >= size) {
         String message;
         if (index < 0) {
            message = AppUtil.format("%s (%s) must not be negative", "index", index);
         } else {
            if (size < 0) {
               StringBuilder builder = new StringBuilder("negative size: ");
               builder.append(size);
               throw new IllegalArgumentException(builder.toString());
            }

            message = AppUtil.format("%s (%s) must be less than size (%s)", "index", index, size);
         }

         throw new IndexOutOfBoundsException(message);
      }
   }

   public static File getAppCacheDirectory() {
      return App.instance.getCacheDir();
   }

   public static void checkNotNull(Object value, String message) {
      if (value == null) {
         throw new NullPointerException(message);
      }
   }

   /**
    * Formatter adds 256 to a negative Byte for %x, so {0x0a, -1} gives "0aff", always two
    * characters per byte.
    */
   public static String bytesToHex(byte[] bytes) {
      StringBuilder builder = new StringBuilder(bytes.length * 2);

      for(int i = 0; i < bytes.length; ++i) {
         builder.append(String.format("%02x", Byte.valueOf(bytes[i])));
      }

      return builder.toString();
   }

   /**
    * The "thunder_cache_dir" setting defaults to the app cache path. A configured path is used
    * only if it already exists; otherwise the app cache is returned. Nothing is created here.
    */
   public static File getDownloadCacheDirectory() {
      File cacheDir = App.instance.getCacheDir();
      String path = AppUtil.getString("thunder_cache_dir", cacheDir.getAbsolutePath());
      if (path.equals(cacheDir.getAbsolutePath())) {
         return cacheDir;
      } else {
         File directory = new File(path);
         return !directory.exists() ? cacheDir : directory;
      }
   }

   /**
    * Same as logWarning, but the tag comes from the caller and still passes through toLogTag.
    */
   public static void logError(String tag, String template, Object... args) {
      String message = formatMessage(template, args);
      Throwable throwable = getTrailingThrowable(args);
      if (throwable != null) {
         Log.e(toLogTag(tag), message, throwable);
      } else {
         Log.e(toLogTag(tag), message);
      }
   }

   /**
    * Adding an exception to itself is skipped, since addSuppressed rejects self-suppression. Below
    * KitKat the method is called reflectively if it was found, and otherwise nothing happens. A
    * null majorVersion takes the direct call.
    */
   public static void addSuppressedException(Throwable target, Throwable exception) {
      try {
         if (target != exception) {
            Integer majorVersion = PlatformInfo.majorVersion;
            if (majorVersion != null && majorVersion.intValue() < Build.VERSION_CODES.KITKAT) {
               Method addSuppressed = SuppressedAccessor.addSuppressedMethod;
               if (addSuppressed != null) {
                  addSuppressed.invoke(target, exception);
               }
            } else {
               target.addSuppressed(exception);
            }
         }
      } catch (Throwable thrown) {
         // sneakyThrow never returns; the throw keyword only satisfies the compiler. Any failure,
         // including a reflective wrapper, propagates unchanged.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Null or empty input is rejected before normalization. The base URL is taken from the
    * normalized form, not from the raw url.
    */
   public LinkHandler fromUrl(String url) throws ConfigException {
      if (Utils.isEmptyString(url)) {
         throw new IllegalArgumentException("The url is null or empty");
      }

      String normalized = Utils.normalizeUrl(url);
      return fromUrl(normalized, Utils.getBaseUrl(normalized));
   }

   public SyncResult getSyncResult(Context context, Object input) {
      return null;
   }

   /**
    * By default baseUrl is ignored and the call goes to the one-argument getUrl.
    */
   public String getUrl(String id, String baseUrl) throws ConfigException {
      return getUrl(id);
   }

   /**
    * The handler gets the original url, the url rebuilt from its id and baseUrl, and the id
    * itself. acceptsUrl must pass before getId is called.
    */
   public LinkHandler fromUrl(String url, String baseUrl) throws ConfigException {
      Objects.requireNonNull(url, "URL cannot be null");
      if (!acceptsUrl(url)) {
         throw new ConfigException("URL not accepted: ".concat(url));
      }

      String id = getId(url);
      return new LinkHandler(url, getUrl(id, baseUrl), id);
   }

   /**
    * By default the view's current translation is returned and the other parameters are ignored;
    * getSlideY does the same for the vertical axis.
    */
   public float getSlideX(FadeAndShortSlide slide, ViewGroup sceneRoot, View view, int[] position) {
      return view.getTranslationX();
   }

   public float getSlideY(FadeAndShortSlide slide, ViewGroup sceneRoot, View view, int[] position) {
      return view.getTranslationY();
   }

   /**
    * Of the abstract members, only acceptsUrl, getId and getUrl are called within this class, all
    * through fromUrl.
    */
   public abstract Intent createIntent(Context context, Object input);

   public abstract boolean acceptsUrl(String url) throws ConfigException;

   public abstract boolean compareAndSetThreadNodes(ResolvableFuture future, ThreadNode expect, ThreadNode update);

   public abstract void setThread(ThreadNode node, Thread thread);

   public abstract boolean compareAndSetCallbackNodes(ResolvableFuture future, CallbackNode expect, CallbackNode update);

   public abstract String getUrl(String id) throws ConfigException;

   public abstract String getId(String url) throws ConfigException;

   public abstract boolean compareAndSetValue(ResolvableFuture future, Object expect, Object update);

   public abstract Object parseResult(int resultCode, Intent intent);

   public abstract void setNext(ThreadNode node, ThreadNode next);

   // wraps a value in single quotes so the shell passes it on as one literal argument
   private static String shellQuote(String value) {
      // Each inner quote closes the quoted run, adds an escaped quote and reopens it, so it's
      // becomes 'it'\''s'.
      return "'" + value.replace("'", "'\\''") + "'";
   }

   // rethrows any throwable, checked or not, without wrapping it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so no check happens at runtime; the RuntimeException return type
      // lets callers write throw sneakyThrow(...).
      throw (T)thrown;
   }
}

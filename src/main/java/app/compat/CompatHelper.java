/*
 * Holds an abstract base whose subclasses supply view-drag callbacks, a string handed to
 * Connection.prepare through getTagName, and per-object binding through writeObject, alongside
 * many static helpers. writeAll and writeItem prepare a Cursor from getTagName(), let the subclass
 * bind each object, step it, and close it on both the success and failure paths. The static part
 * keeps shared mutable state in static fields: a lazily built singleton database holder,
 * reflective Method handles with their lookup flags, a flag that disables the themed drawable
 * loader, and a bounded cache of outline providers keyed by radius. Other helpers read bit fields
 * from a BitReader, pack and unpack ints in both byte orders, check preconditions and format
 * colours.
 */
package app.compat;

import closeable.CloseableResource;

import bitstream.BitReader;

import drawable.DrawableWrapper;
import drawable.DrawableWrapperApi14;
import drawable.TintAwareDrawable;

import kotlin.coroutines.Continuation;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources.NotFoundException;
import android.content.res.Resources.Theme;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.RoundedRectOutlineProvider;

import com.bumptech.glide.BaseHelper;

import java.io.IOException;
import java.lang.reflect.Method;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.Locale;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.Measurable;

import kotlin.Unit;

import kotlin.ResultKt;

import storage.CallbackHolder;
import storage.SharedDatabaseHolder;

import theme.ThemedContext;

import database.DatabaseHolderImpl;

import app.store.DatabaseHelper;

import cast.Options;

import sender.Context2;

import app.db.Connection;
import app.db.Cursor;

import kotlin.jdk7.AutoCloseableKt;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import media.Durations;

/**
 * Subclasses must implement the abstract methods; the few methods with bodies here do nothing or
 * return 0 unless overridden.
 */
public abstract class CompatHelper {
    public abstract int computeSize(Measurable measurable);

    public abstract boolean canCaptureView(View child, int pointerId);

    public abstract int clampHorizontal(View child, int left);

    public void setClampVertical(View view, int vertical) {
    }

    public abstract int clampVertical(View child, int top);

    public int getEdgeSize(View view) {
        return 0;
    }

    public int getScrollFactor() {
        return 0;
    }

    public abstract float getViewDragRange();

    public abstract String getLabel();

    public abstract String getTagName();

    public abstract int getViewOrder();

    public abstract void onViewPositionChanged(View changedView, int left, int top);

    public abstract void onViewReleased(View releasedChild, float xVelocity, float yVelocity);

    public abstract void resetState();

    public abstract void setScrollState(int state);

    /**
     * A null items returns before anything is prepared. One Cursor is prepared and reused: after
     * each non-null item is bound and stepped, reset() readies it for the next item, and null
     * elements are skipped without touching it.
     */
    public void writeAll(Connection connection, Iterable items) {
        BaseHelper.checkNotNull(connection, "connection");

        if(items == null)
            return;

        Cursor statement = connection.prepare(getTagName());
        try {
            for (Object item : items) {
                if (item != null) {
                    writeObject(statement, item);
                    statement.next();
                    statement.reset();

                    BaseHelper.getLastInsertRowId(connection);
                }
            }
        } catch (Throwable e) {
            // On any throwable the Cursor is closed with that throwable passed along and the
            // throwable is rethrown, so the close after the loop runs only on success.
            AutoCloseableKt.closeFinally(statement, e);
            throw e;
        }
        AutoCloseableKt.closeFinally(statement, null);
    }

    /**
     * Same prepare, bind and step as writeAll for one object, but with no reset, because the
     * Cursor is closed straight after; the row-id call runs only after a successful close.
     */
    public void writeItem(Connection connection, Object object) {
        BaseHelper.checkNotNull(connection, "connection");

        if(object == null)
            return;

        Cursor statement = connection.prepare(getTagName());
        try {
            writeObject(statement, object);
            statement.next();
        } catch (Throwable e) {
            AutoCloseableKt.closeFinally(statement, e);
            throw e;
        }
        AutoCloseableKt.closeFinally(statement, null);
        BaseHelper.getLastInsertRowId(connection);
    }

    public abstract void writeObject(Cursor cursor, Object object);

    public abstract int decodeInt(int number, byte[] params);

    /**
     * Volatile so that the unsynchronized first read in getSharedInstance sees a fully constructed
     * holder.
     */
    public static volatile SharedDatabaseHolder sharedInstance;
    public static volatile CallbackHolder callbackHolder;
    /**
     * The DatabaseHolderImpl cached in refHolder is reused only while its database equals the one
     * passed in; an empty slot or a different database makes a new holder replace it. A slot
     * holding some other type throws ClassCastException at the cast.
     */
    public static DatabaseHolderImpl getDatabaseHolder(SharedDatabaseHolder refHolder, SQLiteDatabase database) {
        BaseHelper.checkNotNull(refHolder, "refHolder");
        DatabaseHolderImpl holder;
        if (refHolder.holder == null || !(holder = (DatabaseHolderImpl) refHolder.holder).database.equals(database)) {
            refHolder.holder = new DatabaseHolderImpl(database);
        }

        return (DatabaseHolderImpl) refHolder.holder;
    }

    /**
     * Double-checked locking: the volatile field is read once into a local, rechecked under the
     * class lock, and created at most once. The holder is built from the application context
     * rather than from the caller's context.
     */
    public static SharedDatabaseHolder getSharedInstance(Context context) {
        Context appContext = context.getApplicationContext();
        SharedDatabaseHolder sharedDatabaseHolder = sharedInstance;
        if (sharedDatabaseHolder == null) {
            synchronized (SharedDatabaseHolder.class) {
                sharedDatabaseHolder = sharedInstance;
                if (sharedDatabaseHolder == null) {
                    sharedInstance = sharedDatabaseHolder = new SharedDatabaseHolder(new DatabaseHelper(appContext, 5), 0);
                }
            }
        }

        return sharedDatabaseHolder;
    }

    /**
     * Set once the reflective getLayoutDirection lookup has been tried, whether it found the
     * method or not, so the lookup is not repeated.
     */
    public static boolean cachedFlag;
    /**
     * The cast to SuspendLambda, create, intercepted and the first resume all run inside the try.
     * Any throwable, including a ClassCastException when block is not a SuspendLambda, is first
     * reported to completion as a failure result and then rethrown to the caller.
     */
    public static void startCoroutine(Function2 block, Continuation receiver,
                                      Continuation completion) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(
                    ((SuspendLambda) block).create(receiver, completion));

            intercepted.resumeWith(Unit.INSTANCE);
        } catch (Throwable e) {
            completion.resumeWith(ResultKt.createFailure(e));
            throw e;
        }
    }

    public static Method sGetLayoutDirectionMethod;
    /**
     * From API 23 this asks the drawable directly. Below that, the hidden method is looked up by
     * reflection only on the first call. A failed invoke clears the handle, so later calls skip
     * reflection and return 0, the left-to-right direction.
     */
    public static int getDrawableLayoutDirection(@NonNull Drawable drawable) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return drawable.getLayoutDirection();
        else {
            if (!cachedFlag) {
                try {
                    sGetLayoutDirectionMethod = Drawable.class.getDeclaredMethod(
                            "getLayoutDirection");
                    sGetLayoutDirectionMethod.setAccessible(true);
                } catch (NoSuchMethodException e) {
                    Log.i("DrawableCompat", "Failed to retrieve getLayoutDirection() method", e);
                }
                cachedFlag = true;
            }
            if (sGetLayoutDirectionMethod != null) {
                try {
                    return ((Integer) sGetLayoutDirectionMethod.invoke(drawable));
                } catch (Exception e) {
                    Log.i("DrawableCompat", "Failed to invoke getLayoutDirection() via reflection",
                            e);

                    // cachedFlag stays true here, so the lookup is never retried after this.
                    sGetLayoutDirectionMethod = null;
                }
            }
            return 0;
        }
    }

    public static Method sSetLayoutDirectionMethod;
    public static boolean sSetLayoutDirectionChecked;
    /**
     * Same cached-reflection pattern as getDrawableLayoutDirection, with its own flag. From API 23
     * the drawable's own return value is passed back; below it, true means only that the
     * reflective invoke did not throw.
     */
    public static boolean setDrawableLayoutDirection(@NonNull Drawable drawable,
                                                     int layoutDirection) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return drawable.setLayoutDirection(layoutDirection);
        } else {

            if (!sSetLayoutDirectionChecked) {
                try {
                    sSetLayoutDirectionMethod = Drawable.class.getDeclaredMethod(
                            "setLayoutDirection", int.class);
                    sSetLayoutDirectionMethod.setAccessible(true);
                } catch (NoSuchMethodException e) {
                    Log.i("DrawableCompat", "Failed to retrieve setLayoutDirection(int) method", e);
                }
                sSetLayoutDirectionChecked = true;
            }
            if (sSetLayoutDirectionMethod != null) {
                try {
                    sSetLayoutDirectionMethod.invoke(drawable, layoutDirection);
                    return true;
                } catch (Exception e) {
                    Log.i("DrawableCompat", "Failed to invoke setLayoutDirection(int) via reflection",
                            e);
                    sSetLayoutDirectionMethod = null;
                }
            }
            return false;
        }
    }

    /**
     * Takes the message first and the condition second.
     */
    public static void checkArgument(String message, boolean condition) {
        if (condition == false) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * The difference frame - startFrame, a count of frames at sampleRate, is turned into
     * microseconds (scaled by 1000000 over sampleRate, rounded toward zero) and then added to
     * startTimeUs.
     */
    public static long addScaledDuration(long startTimeUs, int sampleRate, long frame, long startFrame) {
        // Example: startTimeUs 1000, sampleRate 48000, frame 48048, startFrame 0 gives 48048
        // frames, which is 1001000 µs, so the result is 1002000.
        return startTimeUs + Durations.scaleDown(frame - startFrame, 1000000L, sampleRate, RoundingMode.DOWN);
    }

    public static boolean hasInputType(@NonNull EditText editText) {
        // True for any input type other than TYPE_NULL.
        return editText.getInputType() != EditorInfo.TYPE_NULL;
    }

    /**
     * Reads a value stored as up to three bit fields, where each following field is
     * only present when the previous one holds its all-ones escape value.
     */
    public static int readVariableBits(BitReader reader, int firstBits, int secondBits, int thirdBits) {
        // Capping every width at 31 keeps each 1 << bits a positive int.
        BaseHelper.checkArgument(Math.max(Math.max(firstBits, secondBits), thirdBits) <= 31);
        int firstEscape = (1 << firstBits) - 1;
        int secondEscape = (1 << secondBits) - 1;
        // The sum is the largest value the three fields can encode. addExact throws
        // ArithmeticException when that sum overflows int, and the result itself is not used.
        Math.addExact(Math.addExact(firstEscape, secondEscape), 1 << thirdBits);
        // Returns -1 whenever the next field does not fit in the remaining bits, even after
        // earlier fields were consumed. Example with widths 5, 8, 16: a first field of 10 gives
        // 10; 31 and then 4 gives 35; 31, 255 and then 1000 gives 1286.
        if (reader.available() < firstBits) {
            return -1;
        }
        int value = reader.readBits(firstBits);
        if (value == firstEscape) {
            if (reader.available() < secondBits) {
                return -1;
            }
            int second = reader.readBits(secondBits);
            value += second;
            if (second == secondEscape) {
                if (reader.available() < thirdBits) {
                    return -1;
                }
                value += reader.readBits(thirdBits);
            }
        }
        return value;
    }

    /**
     * Both flags are read before either optional field is skipped, so this consumes 13 to 24 bits:
     * 5 more bits when the first flag is set and 6 more when the second is.
     */
    public static void skipFlaggedFields(BitReader bitArray) {
        bitArray.skipBits(3);
        bitArray.skipBits(8);
        boolean firstPresent = bitArray.readFlag();
        boolean secondPresent = bitArray.readFlag();
        if (firstPresent) {
            bitArray.skipBits(5);
        }
        if (secondPresent) {
            bitArray.skipBits(6);
        }
    }

    /**
     * Both null and "" throw; a string made only of whitespace passes.
     */
    public static void checkNotEmptyWithMessage(String data, String message) {
        if (data == null || data.length() == 0) {
            throw new PreconditionException(message);
        }
    }

    public static void checkNotEmpty(String s) {
        checkNotEmptyWithMessage(s, "String must not be empty");
    }

    /**
     * Throws NullPointerException, unlike checkNotNull, which throws PreconditionException.
     */
    public static void checkNotNullWithMessage(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkNotNull(Object object) {
        if (object == null) {
            throw new PreconditionException("Object must not be null");
        }
    }

    public static void checkTrue(boolean state) {
        if (!state) {
            throw new PreconditionException("Must be true");
        }
    }

    /**
     * Zero passes; only negative values throw.
     */
    public static void checkNonNegative(int retrievedCount) {
        if (retrievedCount < 0) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Below API 23, a drawable that is not a TintAwareDrawable is wrapped, with the wrapper's
     * state created before the drawable is attached. Otherwise the same instance comes back, so
     * callers cannot assume a wrapper.
     */
    public static Drawable wrapDrawable(Drawable originalDrawable) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !(originalDrawable instanceof TintAwareDrawable)) {
            DrawableWrapperApi14 wrapper = new DrawableWrapperApi14();
            wrapper.state = wrapper.createState();
            wrapper.setWrappedDrawable(originalDrawable);
            DrawableWrapperApi14.ensureInitialized();
            return wrapper;
        }
        return originalDrawable;
    }

    /**
     * From API 23 only the given drawable is cleared. Below that, the call also recurses into an
     * InsetDrawable's inner drawable, a DrawableWrapper's wrapped drawable, or every non-null
     * child of a DrawableContainer's constant state, down any depth of nesting.
     */
    public static void clearColorFilterRecursive(Drawable drawable) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            drawable.clearColorFilter();
        else {
            drawable.clearColorFilter();

            if (drawable instanceof InsetDrawable)
                clearColorFilterRecursive(((InsetDrawable) drawable).getDrawable());
            else if (drawable instanceof DrawableWrapper)
                clearColorFilterRecursive(((DrawableWrapperApi14) drawable).wrappedDrawable);
            else if (drawable instanceof DrawableContainer) {
                DrawableContainer.DrawableContainerState state = (DrawableContainer.DrawableContainerState) ((DrawableContainer) drawable).getConstantState();
                if (state != null) {
                    for (int i = 0, count = state.getChildCount(); i < count; i++) {
                        Drawable child = state.getChild(i);
                        if (child != null)
                            clearColorFilterRecursive(child);
                    }
                }
            }
        }
    }

    /**
     * A null argument is ignored and IOException is swallowed; any other exception from close()
     * still propagates.
     */
    public static void closeQuietly(@Nullable CloseableResource closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Reads buffer[i..i+3] with the first byte most significant; & 0xFF stops sign extension of
     * negative bytes. Bytes 01 02 03 04 give 0x01020304. Throws ArrayIndexOutOfBoundsException
     * when fewer than four bytes remain.
     */
    public static int decodeIntBig(int absoluteBufferIndex, byte[] buffer) {
        return ((buffer[absoluteBufferIndex] & 0xFF) << 24)
                | ((buffer[absoluteBufferIndex + 1] & 0xFF) << 16)
                | ((buffer[absoluteBufferIndex + 2] & 0xFF) << 8)
                | (buffer[absoluteBufferIndex + 3] & 0xFF);
    }

    /**
     * The first byte is least significant, so bytes 01 02 03 04 give 0x04030201.
     */
    public static int decodeIntLittle(int absoluteBufferIndex, byte[] buffer) {
        return (buffer[absoluteBufferIndex] & 0xFF)
                | ((buffer[absoluteBufferIndex + 1] & 0xFF) << 8)
                | ((buffer[absoluteBufferIndex + 2] & 0xFF) << 16)
                | ((buffer[absoluteBufferIndex + 3] & 0xFF) << 24);
    }

    /**
     * Only ever set to false in the code shown, after a NoClassDefFoundError; from then on
     * loadDrawableWithTheme goes straight to the Resources path.
     */
    public static volatile boolean canUseThemeLoader = true;

    /**
     * With a non-null theme, the drawable is resolved through a ThemedContext carrying that theme
     * and its resources' configuration. A null theme uses targetContext unchanged.
     */
    public static Drawable loadThemedResource(Context targetContext, @DrawableRes int resId, Theme theme) {
        if (theme != null) {
            ThemedContext themedContext = new ThemedContext(targetContext);
            themedContext.theme = theme;
            Configuration configuration = theme.getResources().getConfiguration();
            themedContext.applyConfiguration(configuration);
            targetContext = themedContext;
        }
        return com.bumptech.glide.AppUtil.getDrawable(targetContext, resId);
    }

    /**
     * The themed loader is given callingContext, not targetContext. A NotFoundException, a
     * disabled loader or a NoClassDefFoundError falls through to Resources.getDrawable below. An
     * IllegalStateException is retried through AppUtil without a theme only when the two contexts
     * belong to different packages, and is rethrown otherwise.
     */
    public static Drawable loadDrawableWithTheme(@NonNull Context targetContext, @NonNull Context callingContext, @DrawableRes int resId, @Nullable Theme theme) {
        Drawable drawable;
        try {
            if (canUseThemeLoader) {
                drawable = loadThemedResource(callingContext, resId, theme);
                return drawable;
            }

        } catch (NoClassDefFoundError e) {
            canUseThemeLoader = false;
        } catch (NotFoundException e) {
        } catch (IllegalStateException e) {
            if (!targetContext.getPackageName().equals(callingContext.getPackageName())) {
                return com.bumptech.glide.AppUtil.getDrawable(callingContext, resId);
            }
            throw e;
        }
        // When no theme is given, the calling context's own theme is used for the fallback lookup.
        if (theme == null) {
            theme = callingContext.getTheme();
        }
        drawable = callingContext.getResources().getDrawable(resId, theme);
        return drawable;
    }

    /**
     * Context.getColorStateList(int) exists only from API 23.
     */
    public static ColorStateList getColorStateList(Context context, int resId) {
        return context.getColorStateList(resId);
    }

    public static void setDrawableTint(Drawable d, int tint) {
        d.setTint(tint);
    }

    /**
     * Providers are shared per radius through a lazily created SparseArray that holds at most 32
     * entries. Once it is full, each new radius gets a fresh provider on every call, and that
     * provider is not cached. Clipping to the outline makes the view's content follow the rounded
     * rectangle.
     */
    public static void setOutlineRadius(View target, int radius) {
        if (sOutlineProviders == null) {
            sOutlineProviders = new SparseArray<>();
        }
        ViewOutlineProvider provider = (ViewOutlineProvider) sOutlineProviders.get(radius);
        if (provider == null) {
            RoundedRectOutlineProvider outlineProvider = new RoundedRectOutlineProvider();
            provider = outlineProvider;
            outlineProvider.radius = radius;

            if (sOutlineProviders.size() < 32) {
                sOutlineProviders.put(radius, provider);
            }
        }
        target.setOutlineProvider(provider);
        target.setClipToOutline(true);
    }
    public static SparseArray sOutlineProviders;

    /**
     * Alpha becomes a fraction printed to three decimals, and Locale.US keeps the decimal point a
     * '.'. For example, 0x80FF0000 gives "rgba(255,0,0,0.502)".
     */
    public static String colorToRgbaString(int color) {
        Object[] components = new Object[]{
                Integer.valueOf(Color.red(color)),
                Integer.valueOf(Color.green(color)),
                Integer.valueOf(Color.blue(color)),
                Double.valueOf(((double) Color.alpha(color)) / 255.0d)};
        return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", components);
    }

    /**
     * A 2-bit mode selects the layout. Mode 0 skips 6 bits. Every other mode reads a count with
     * readVariableBits(5, 8, 16) plus one, which is 0 when that read returns -1. Mode 1 skips 7
     * bits per counted entry, mode 2 walks each entry, and mode 3 consumes only the count.
     */
    public static void skipBlockData(BitReader bitArray) {
        int compressionMode = bitArray.readBits(2);

        if (compressionMode == 0) {
            bitArray.skipBits(6);

        } else {
            int runCountBits = readVariableBits(bitArray, 5, 8, 16) + 1;

            if (compressionMode == 1) {
                bitArray.skipBits(runCountBits * 7);

            } else if (compressionMode == 2) {
                // The flag picks the step size: multiplier 1 with field widths 7 and 8, or
                // multiplier 5 with widths 5 and 6.
                boolean fineSteps = bitArray.readFlag();
                int multiplier = fineSteps ? 1 : 5;
                int firstWidth = fineSteps ? 7 : 5;
                int secondWidth = fineSteps ? 8 : 6;

                for (int i = 0; i < runCountBits; i++) {
                    int product;

                    // A flagged entry skips 7 bits, and its product of 0 means the trailing flag
                    // further down is not read.
                    if (bitArray.readFlag()) {
                        bitArray.skipBits(7);
                        product = 0;

                    } else {
                        // Because of short-circuiting, the firstWidth field is read only when the
                        // 2-bit value is 3, and the extra bit is skipped only when that field
                        // times the multiplier is non-zero.
                        if (bitArray.readBits(2) == 3
                                && bitArray.readBits(firstWidth) * multiplier != 0)
                            bitArray.skipBit();
                        // With the multiplier of 5, a field value of 36 gives 180, which, like 0,
                        // skips neither the extra bit nor the trailing flag.
                        product = bitArray.readBits(secondWidth) * multiplier;

                        if (product != 0 && product != 180)
                            bitArray.skipBit();
                        bitArray.skipBit();
                    }

                    // When the trailing flag is set, i advances an extra step, so the loop visits
                    // one fewer entry.
                    if (product != 0 && product != 180 && bitArray.readFlag())
                        i++;
                }
            }
        }
    }

    /**
     * Lengths are summed as a long so that an overflow can be detected. len == length is false
     * exactly when the total exceeds int range, and that result is the condition passed to
     * checkArgument. With no arrays the result is an empty array, and a null element throws
     * NullPointerException.
     */
    public static long[] concatLongArrays(long[]... arrays) {
        long length = 0;
        for (long[] array : arrays) {
            length += array.length;
        }
        @SuppressWarnings("LongLongMath")
        int len = (int) length;
        BaseHelper.checkArgument(length,
                "the total number of elements (%s) in the arrays must fit in an int",
                length == len);
        long[] result = new long[len];
        int pos = 0;
        for (long[] array : arrays) {
            System.arraycopy(array, 0, result, pos, array.length);
            pos += array.length;
        }
        return result;
    }

    /**
     * Folds the high 32 bits into the low 32 with XOR, the same mixing Long.hashCode uses; for
     * example, 0x100000001 gives 1 ^ 1 = 0.
     */
    public static int getHashCode(long value) {
        return (int) (value ^ value >>> 32);
    }

    /**
     * The action string is the app's package name plus ".cast". The callback edits the Options
     * before the Options are attached as an extra, so it must run first. FLAG_ACTIVITY_NEW_TASK
     * lets startActivity work from a context that is not an Activity.
     */
    public static void startCastActivity(@NonNull Context2 sender, @NonNull Function1 callback) {
        Context context = sender.context;
        Intent castIntent = new Intent(context.getPackageName() + ".cast");
        Options options = new Options(null, null, null, null, 31);
        callback.invoke(options);
        castIntent.putExtra("extra.castAction", options);
        castIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(castIntent);
    }

    /**
     * Writes output[offset..offset+3] with the lowest byte first, so 0x01020304 becomes 04 03 02
     * 01.
     */
    public static void writeIntLittleEndian(int value, byte[] output, int offset) {
        output[offset++] = (byte) value;
        output[offset++] = (byte) (value >>> 8);
        output[offset++] = (byte) (value >>> 16);
        output[offset] = (byte) (value >>> 24);
    }

    /**
     * Writes the highest byte first, so 0x01020304 becomes 01 02 03 04.
     */
    public static void writeIntBigEndian(int value, byte[] output, int offset) {
        output[offset++] = (byte) (value >>> 24);
        output[offset++] = (byte) (value >>> 16);
        output[offset++] = (byte) (value >>> 8);
        output[offset] = (byte) value;
    }

    /**
     * Takes eight bytes: the high word goes at offset and the low word at offset + 4, each written
     * big-endian.
     */
    public static void writeLongBigEndian(byte[] output, int offset, long value) {
        writeIntBigEndian((int) (value >>> 32), output, offset);
        writeIntBigEndian((int) (value & 0xffffffffL), output, offset + 4);
    }

    /**
     * Calls the static platform method by reflection. A null result, any element that is not an
     * int[], or any throwable, such as a missing class, yields an empty set. The returned set is
     * the platform's own object only when every element is an int[].
     */
    public static Set loadEmojiConsistencySet() {

        try {
            Object object = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet").invoke(null);
            if(object == null)
                return Collections.emptySet();
            Set set = (Set) object;
            for(Object o : set) {
                if(!(o instanceof int[])) {
                    return Collections.emptySet();
                }
            }
            return set;
        } catch (Throwable e) {
            return Collections.emptySet();
        }
    }

}

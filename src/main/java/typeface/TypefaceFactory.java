package typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import font.FontEntry;

/** Makes typefaces from fonts-provider files. */
public final class TypefaceFactory {
    public static final TypefaceFactory instance = new TypefaceFactory();

    /** The first font's typeface in the style, null if its file can't be read. */
    public Typeface create(Context context, FontEntry[] fonts, int style) {
        // Only fonts[0] is read. An empty array, an unreadable file or a failed build all land in
        // the catch and give null.
        try (ParcelFileDescriptor file = context.getContentResolver().openFileDescriptor(fonts[0].uri, "r")) {
            return Typeface.create(new Typeface.Builder(file.getFileDescriptor()).build(), style);
        } catch (Exception e) {
            return null;
        }
    }
}

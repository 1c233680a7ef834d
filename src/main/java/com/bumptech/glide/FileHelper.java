package com.bumptech.glide;

import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.fongmi.android.tv.App;

import java.io.File;

/** File and ASCII text helpers. */
public final class FileHelper {
    /** The size in bytes of a file, or of everything under a directory. */
    public static long getSize(File file) {
        // listFiles returns null for a plain file and also when a directory can't be listed, so an
        // unreadable directory counts as its own length. An empty directory sums to 0.
        File[] children = file.listFiles();
        if (children == null) return file.length();
        long size = 0;
        for (File child : children) size += getSize(child);
        return size;
    }

    /** Opens the file with the app that views its type (an .apk goes to the package installer). */
    public static void openFile(File file) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // The type is null when the extension isn't known, and the intent then carries only the
        // URI.
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), type);
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context, not from an Activity.
        App.instance.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    /** Upper-cases only the ASCII letters. */
    public static String toUpperCaseAscii(String s) {
        return changeCase(s, 'a', -32);
    }

    /** Lower-cases only the ASCII letters. */
    public static String toLowerCaseAscii(String s) {
        return changeCase(s, 'A', 32);
    }

    private static String changeCase(String s, char first, int shift) {
        char[] chars = s.toCharArray();
        // Only chars in [first, first + 26) move, so 'a'..'z' shift by -32 to 'A'..'Z'. 'é' and
        // digits are left unchanged, and the result does not depend on the default locale.
        for (int i = 0; i < chars.length; i++) if (chars[i] >= first && chars[i] < first + 26) chars[i] += shift;
        return new String(chars);
    }
}

package app.util;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.AppUtil;

public class ThreadHolder {
    /** The stored row a list opens at. */
    public static int getStartPosition() {
        // Row 0 when nothing is stored.
        return AppUtil.prefs().getInt("start_position", 0);
    }

    /** The stored row a list was last left at. */
    public static int getLastPosition() {
        // Row 0 when nothing is stored.
        return AppUtil.prefs().getInt("last_position", 0);
    }

    public static AudioManager getAudioManager(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /** The first view below root's children with this id, or null. */
    public static View findChildViewById(View root, int id) {
        // Only children are searched, never root itself; a root that is not a group has none, so
        // the result is null.
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            // findViewById searches each child's whole subtree, the child included, in child
            // order.
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) return view;
        }
        return null;
    }

    public static final class Views extends ThreadHolder {
    }
}

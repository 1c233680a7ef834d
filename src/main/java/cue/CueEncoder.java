/*
 * Packs a cue list and its duration into bytes through a Parcel.
 */
package cue;

import android.os.Parcel;

import java.util.List;

public final class CueEncoder {
    public static byte[] encode(List cues, long durationUs) {
        Parcel parcel = Parcel.obtain();
        parcel.writeList(cues);
        parcel.writeLong(durationUs);
        // marshall copies the bytes out, so the parcel can be recycled after; readers must take
        // the list first, then the long.
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }
}

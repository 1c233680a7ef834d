/*
 * Groups formats, keeping the varargs array itself along with its length.
 */
package media;

public final class TrackGroup {
    public final Format[] formats;
    public final int length;

    public TrackGroup(Format... formats) {
        this.formats = formats;
        length = formats.length;
    }
}

package app.control;

/** A seek by value ms on the video screen in owner. */
public class VideoSeekParams {
    /**
     * Plain fields; nothing checks value's range or owner's type.
     */
    public long value;
    public Object owner;
}

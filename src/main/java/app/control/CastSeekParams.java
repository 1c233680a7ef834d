package app.control;

/** A seek by value ms on the cast screen in owner. */
public class CastSeekParams {
    /**
     * Plain fields; nothing checks value's range or owner's type.
     */
    public long value;
    public Object owner;
}

package encoding;

/** A cache key. */
public interface Key {
}

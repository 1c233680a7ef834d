package results;

/** A result known without launching anything. */
public final class SyncResult {
}

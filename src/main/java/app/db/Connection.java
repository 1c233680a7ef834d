package app.db;

// Interface for data connections.
public interface Connection extends AutoCloseable {
	/**
	 * The returned Cursor is AutoCloseable and should be closed separately.
	 */
	Cursor prepare(String query);
}

package app.db;

// Interface for connector providers.
public interface Driver {
	/**
	 * Returns a Connection, which callers must close.
	 */
	Connection open(String url);
}

/*
 * Declares a closeable cursor that steps through rows with next and reads or sets column values by
 * index.
 */
package app.db;

public interface Cursor extends AutoCloseable {
	public String getString(int columnIndex);
	public double getDouble(int columnIndex);
	public long getLong(int columnIndex);
	public void setString(int columnIndex, String value);
	/**
	 * Unlike the other setters, this takes no column index.
	 */
	public void setDefaultDouble(double value);
	public void setLong(int columnIndex, long value);
	public int getColumnCount();
	public String getColumnName(int columnIndex);
	public boolean isNull(int columnIndex);
	public boolean wasNull();
	public void reset();
	public void skip(int columnIndex);
	public boolean next();
}

/*
 * A marker interface for data sources, with no methods.
 */
package datasource;

public interface DataSource {
}

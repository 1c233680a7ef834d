/*
 * Makes a DataSource each time createDataSource is called.
 */
package datasource;

public interface UpstreamDataSourceFactory {
    DataSource createDataSource();
}

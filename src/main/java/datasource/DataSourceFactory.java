package datasource;

/** A factory that may serve as another one's upstream. */
public interface DataSourceFactory extends UpstreamDataSourceFactory {
}

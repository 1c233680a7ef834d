package datasource;

import android.content.Context;

/** Local URIs are read through the context; every other one through the base source. */
public final class DefaultDataSource implements DataSource {
    public final Context context;
    public final DataSource baseDataSource;

    public DefaultDataSource(Context context, DataSource baseDataSource) {
        this.context = context;
        this.baseDataSource = baseDataSource;
    }
}

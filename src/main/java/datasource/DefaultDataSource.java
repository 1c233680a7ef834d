/*
 * A DataSource that keeps a Context and a base DataSource, both fixed at construction.
 */
package datasource;

import android.content.Context;

public final class DefaultDataSource implements DataSource {
    public final Context context;
    public final DataSource baseDataSource;

    public DefaultDataSource(Context context, DataSource baseDataSource) {
        this.context = context;
        this.baseDataSource = baseDataSource;
    }
}

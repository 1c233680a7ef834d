package app.view;

import android.net.Uri;
import android.os.Bundle;

/** Builds the content a view receives. */
public interface ContentInfoBuilder {
    /**
     * Returns the content as a ContentData holding the fields set through this builder.
     */
    ContentData buildInfo();

    void setUri(Uri uri);

    void applyExtras(Bundle bundle);

    void applyFlags(int flags);
}

package app.load;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/** A media source loading a URI; a merged source keeps its children in holders. */
public class Holder {
    /**
     * Final, so the list object is never replaced; only its contents change.
     */
    public final List<Holder> holders = new ArrayList<>();
    public boolean ready;
    public boolean active;
    public Uri uri;

    /**
     * Only records the URI; ready and active keep their current values.
     */
    public void load(Uri uri) {
        this.uri = uri;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}

package pooling;

import java.util.ArrayList;

/** The pooling-container listeners a view holds under its tag. */
public final class PoolingListenerHolder {
    /**
     * Raw list: entries are untyped, so readers cast what they take out.
     */
    public final ArrayList listeners = new ArrayList();
}

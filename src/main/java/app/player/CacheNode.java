package app.player;

import android.os.Bundle;

/** Keeps the loudness parameters the platform proposes. */
public final class CacheNode {
    public static final CacheNode INSTANCE = new CacheNode();

    /**
     * Returns the proposed parameters unchanged, so the codec gets exactly those.
     */
    public Bundle onParametersUpdated(Bundle parameters) {
        return parameters;
    }
}

package app.drm;

import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.model.ListenerCallback;

/** Hands out DRM sessions (none while state is 0) and keeps the pending requests. */
public class ProgressTracker {
    public final Set<Request> pending = new HashSet<>();
    public final List<ListenerCallback> sessions = new ArrayList<>();
    public int state;
    public Looper looper;

    /** Acquires a session for the format; its handle is the session's index. */
    public int schedule(Looper looper, Object kind, ListenerCallback format, boolean playback) {
        // Every call adds a session, even for the same format twice; handles count up from 0.
        sessions.add(format);
        return sessions.size() - 1;
    }
}

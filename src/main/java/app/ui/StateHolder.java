package app.ui;

import app.dispatch2.ThreadHandler;

/** A state kept on a background thread (value) and mirrored on the foreground thread that ref posts to. */
public class StateHolder {
    public Object value;
    public Object foreground;
    public ThreadHandler ref;
}

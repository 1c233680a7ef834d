package app.loader;

/** A task a loader runs. */
public interface Loadable {
}

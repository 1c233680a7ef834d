package app.model;

/** A media format. */
public class ListenerCallback {
}

package app.model;

/** A video size. */
public class TaskCallback {
}

package app.result;

/** A deferred result. */
public class ResultHolder {
}

/*
 * A log sink that receives each line with its priority and tag.
 */
package app.subtitle.dispatch;

public interface LogAdapter {
    void log(int priority, String tag, String message);
}

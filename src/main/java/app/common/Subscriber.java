/*
 * Something that can be released through a single release call.
 */
package app.common;

public interface Subscriber {
    void release();
}

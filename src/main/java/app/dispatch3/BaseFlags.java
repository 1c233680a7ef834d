/*
 * Holds a single shared constant, DEFAULT_MODE, set to zero.
 */
package app.dispatch3;

public abstract class BaseFlags {
    public static final int DEFAULT_MODE = 0;
}

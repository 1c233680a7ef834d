/*
 * Declares one callback, onTick, which takes no arguments and returns nothing.
 */
package timer;

public interface TickListener {
    void onTick();
}

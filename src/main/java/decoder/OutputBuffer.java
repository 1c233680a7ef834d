/*
 * A decoder output with a timestamp that clear resets to zero.
 */
package decoder;

public abstract class OutputBuffer {
    public long timeUs;

    public void clear() {
        timeUs = 0;
    }
}

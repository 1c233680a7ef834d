/*
 * Pairs one sample's bytes with its time in microseconds.
 */
package text;

public final class Sample {
    public final long timeUs;
    public final byte[] data;

    public Sample(long timeUs, byte[] data) {
        this.timeUs = timeUs;
        this.data = data;
    }
}

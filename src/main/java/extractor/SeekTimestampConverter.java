/*
 * Maps a seek time in microseconds to a target time.
 */
package extractor;

public interface SeekTimestampConverter {
    long timeUsToTargetTime(long timeUs);
}

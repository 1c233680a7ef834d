package text;

import java.util.List;

/** Cues that change at sorted event times. */
public interface Subtitle {
    int getEventTimeCount();

    /**
     * Valid for index 0 to getEventTimeCount() - 1.
     */
    long getEventTime(int index);

    List getCues(long timeUs);
}

package cast;

import java.io.Serializable;

/** What the cast screen is asked to do. Null fields keep the screen's defaults. */
public final class Options implements Serializable {
    public Serializable first, second, third, fourth;

    // defaultsMask marks the arguments left at their defaults (31: all of them).
    public Options(Serializable first, Serializable second, Serializable third, Serializable fourth, int defaultsMask) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}

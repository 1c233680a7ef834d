/*
 * Defines durations in milliseconds, converted from seconds with TimeUnit so each value reads as
 * its second count. Several names share equal values; delay15Seconds through delay15SecondsD are
 * all 15000.
 */
package app.dialog;

import java.util.concurrent.TimeUnit;

public abstract class DurationConstants {

    public static final long delay10Seconds = TimeUnit.SECONDS.toMillis(10);
    public static final long delay5Seconds = TimeUnit.SECONDS.toMillis(5);
    public static final long delay1Second = TimeUnit.SECONDS.toMillis(1);
    public static final long delay30Seconds = TimeUnit.SECONDS.toMillis(30);

    /**
     * These repeat values above under separate names, so changing one leaves its twin unchanged.
     */
    public static final long delay30SecondsB = TimeUnit.SECONDS.toMillis(30);
    public static final long delay5SecondsB = TimeUnit.SECONDS.toMillis(5);
    public static final long delay15Seconds = TimeUnit.SECONDS.toMillis(15);
    public static final long delay15SecondsB = TimeUnit.SECONDS.toMillis(15);
    public static final long delay60Seconds = TimeUnit.SECONDS.toMillis(60);
    public static final long delay15SecondsC = TimeUnit.SECONDS.toMillis(15);
    public static final long delay15SecondsD = TimeUnit.SECONDS.toMillis(15);
    public static final long delay10SecondsB = TimeUnit.SECONDS.toMillis(10);

    /**
     * delay2Seconds is 2000 and delay10SecondsC is 10000.
     */
    public static final long delay2Seconds = TimeUnit.SECONDS.toMillis(2);
    public static final long delay10SecondsC = TimeUnit.SECONDS.toMillis(10);

}

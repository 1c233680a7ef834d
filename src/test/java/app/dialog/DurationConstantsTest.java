package app.dialog;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class DurationConstantsTest {
  @Test
  public void delaysInMilliseconds() {
    assertArrayEquals(new long[] {10000, 10000, 10000, 5000, 5000, 1000, 30000, 30000, 15000, 15000, 15000, 15000, 60000, 2000},
        new long[] {DurationConstants.delay10Seconds, DurationConstants.delay10SecondsB, DurationConstants.delay10SecondsC,
            DurationConstants.delay5Seconds, DurationConstants.delay5SecondsB, DurationConstants.delay1Second,
            DurationConstants.delay30Seconds, DurationConstants.delay30SecondsB, DurationConstants.delay15Seconds,
            DurationConstants.delay15SecondsB, DurationConstants.delay15SecondsC, DurationConstants.delay15SecondsD,
            DurationConstants.delay60Seconds, DurationConstants.delay2Seconds});
  }
}

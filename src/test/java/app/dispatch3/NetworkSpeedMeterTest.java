/*
 * Checks the network speed meter. It turns the received-bytes total since the last sample into a
 * rate, shows it, and makes a hidden view visible. With the default traffic shadow it leaves the
 * view hidden and empty. The meter keeps its last sample time in a static field, which the test
 * moves back one second to fix the interval.
 */
package app.dispatch3;

import static org.junit.Assert.*;

import android.net.TrafficStats;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowTrafficStats;

@RunWith(RobolectricTestRunner.class)
public class NetworkSpeedMeterTest {
  /**
   * This shadow reports 0 for the per-UID receive count instead of the default shadow's value, and
   * it is applied only to the first test.
   */
  @Implements(TrafficStats.class)
  public static class CountedTraffic extends ShadowTrafficStats {
    @Implementation
    protected static long getUidRxBytes(int uid) {
      return 0;
    }
  }

  /**
   * JUnit creates a new test instance for each test, so each test gets a fresh view.
   */
  final TextView view = new TextView(RuntimeEnvironment.getApplication());

  @Test
  @Config(shadows = CountedTraffic.class)
  public void showsTheRateSinceTheLastCall() {
    // 3000 * 1024 = 3,072,000 bytes over the 1000 ms set on the next line is 3000 KB/s, and 3000 /
    // 1024 ≈ 2.93 is shown as "2.9 MB/s".
    ShadowTrafficStats.setTotalRxBytes(3000 * 1024);
    NetworkSpeedMeter.lastSampleTime = System.currentTimeMillis() - 1000;
    view.setVisibility(View.GONE);
    NetworkSpeedMeter.updateSpeed(view);
    assertEquals("2.9 MB/s", view.getText().toString());
    assertEquals(View.VISIBLE, view.getVisibility());
    // An immediate second call sees no new bytes since the first, so the rate shown is "0 KB/s".
    NetworkSpeedMeter.updateSpeed(view);
    assertEquals("0 KB/s", view.getText().toString());
  }

  @Test
  public void unsupportedLeavesTheViewAlone() {
    // Without the custom shadow the meter must not touch the view, so it stays GONE with empty
    // text.
    view.setVisibility(View.GONE);
    NetworkSpeedMeter.updateSpeed(view);
    assertEquals(View.GONE, view.getVisibility());
    assertEquals("", view.getText().toString());
  }
}

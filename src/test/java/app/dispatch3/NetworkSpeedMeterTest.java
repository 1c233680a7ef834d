package app.dispatch3;

import static org.junit.Assert.*;

import android.net.TrafficStats;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTrafficStats;

@RunWith(RobolectricTestRunner.class)
public class NetworkSpeedMeterTest {
  @Implements(TrafficStats.class)
  public static class CountedTraffic extends ShadowTrafficStats {
    @Implementation
    protected static long getUidRxBytes(int uid) {
      return 0;
    }
  }

  final TextView view = new TextView(RuntimeEnvironment.getApplication());

  @Test
  @Config(shadows = CountedTraffic.class)
  public void showsTheRateSinceTheLastCall() {
    view.setVisibility(View.GONE);
    ShadowTrafficStats.setTotalRxBytes(3000 * 1024);
    NetworkSpeedMeter.lastRxKb = 0;
    NetworkSpeedMeter.lastSampleTime = System.currentTimeMillis() - 1000;
    NetworkSpeedMeter.updateSpeed(view);
    assertEquals("2.9 MB/s", view.getText().toString());
    assertEquals(View.VISIBLE, view.getVisibility());
    NetworkSpeedMeter.updateSpeed(view);
    assertEquals("0 KB/s", view.getText().toString());
  }

  @Test
  public void unsupportedCountsShowNothing() {
    NetworkSpeedMeter.updateSpeed(view);
    assertEquals("", view.getText().toString());
  }
}

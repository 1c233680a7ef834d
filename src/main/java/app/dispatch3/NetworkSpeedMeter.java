/*
 * Shows the current download speed in a TextView, computed from the received-byte counter between
 * two calls. The static lastSampleTime and lastRxKb carry the previous sample across calls, so the
 * first call measures against zero.
 */
package app.dispatch3;

import android.net.TrafficStats;
import android.view.View;
import android.widget.TextView;

import com.fongmi.android.tv.App;

import java.text.DecimalFormat;

public abstract class NetworkSpeedMeter {
   public static final DecimalFormat speedFormat = new DecimalFormat("#.0");
   public static long lastSampleTime;
   public static long lastRxKb;

   public static void updateSpeed(TextView textView) {
      int uid = App.instance.getApplicationInfo().uid;
      if (android.net.TrafficStats.getUidRxBytes(uid) != TrafficStats.UNSUPPORTED) {
         long time = System.currentTimeMillis();
         long kb = android.net.TrafficStats.getTotalRxBytes() / 1024L;
         long delta = kb - NetworkSpeedMeter.lastRxKb;
         long elapsed = time - NetworkSpeedMeter.lastSampleTime;
         // Received KB times 1000 over elapsed milliseconds gives KB/s; for 512 KB over 2000 ms
         // that is 256. Math.max keeps the divisor at least 1 when two calls land in the same
         // millisecond.
         long speedKb = delta * 1000 / Math.max(elapsed, 1);
         NetworkSpeedMeter.lastSampleTime = time;
         NetworkSpeedMeter.lastRxKb = kb;
         StringBuilder sb;
         if (speedKb < 1000L) {
            sb = new StringBuilder();
            sb.append(speedKb);
            sb.append(" KB/s");
         } else {
            DecimalFormat fmt = NetworkSpeedMeter.speedFormat;
            double mb = speedKb / 1024.0F;
            sb = new StringBuilder();
            sb.append(fmt.format(mb));
            sb.append(" MB/s");
         }

         textView.setText(sb.toString());
         textView.setVisibility(View.VISIBLE);
      }
   }
}

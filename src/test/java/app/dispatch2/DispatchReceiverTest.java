/*
 * Tests app.dispatch2.DispatchReceiver, built from a target and a kind, by registering it on the
 * application context and sending broadcasts. The send helper flushes delivery by idling the main
 * looper. The network helper sets the active network in the connectivity shadow, so monitors read
 * a chosen type, subtype and connected flag. The cases cover a plain monitor, the pre-API-24
 * connectivity monitor, HDMI audio state and a network-type monitor.
 */
package app.dispatch2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static android.net.ConnectivityManager.*;

import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.bumptech.glide.manager.ConnectivityMonitorPreApi24;
import com.fongmi.android.tv.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;

import intents.IntentStateHolder;
import monitor.BroadcastMonitor;

@RunWith(RobolectricTestRunner.class)
public class DispatchReceiverTest {
  final App app = App.instance;

  /**
   * Each registration is filtered to a single action, so the receiver only sees intents with that
   * action.
   */
  void register(Object target, int kind, String action) {
    app.registerReceiver(new DispatchReceiver(target, kind), new IntentFilter(action));
  }

  /**
   * Robolectric delivers broadcasts through the main looper, so idling it makes onReceive run
   * before this returns.
   */
  void send(Intent intent) {
    app.sendBroadcast(intent);
    shadowOf(Looper.getMainLooper()).idle();
  }

  void network(int type, int subtype, boolean connected) {
    shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
        NetworkInfo.DetailedState.CONNECTED, type, subtype, true, connected));
  }

  @Test
  public void plainBroadcastReachesMonitor() {
    AtomicInteger count = new AtomicInteger();
    register(new BroadcastMonitor(count::incrementAndGet), 1, "a");
    send(new Intent("a"));
    assertEquals(1, count.get());
  }

  /**
   * Kind 2 hands the connectivity recheck to the monitor's executor. An empty FutureTask is
   * submitted to that same executor and waited on, and the test relies on this as a barrier before
   * reading the result. The monitor then reads disconnected and reports one change.
   */
  @Test
  public void connectivityIsRecheckedOffThread() throws Exception {
    AtomicInteger changes = new AtomicInteger();
    network(TYPE_WIFI, 0, true);
    ConnectivityMonitorPreApi24 manager = new ConnectivityMonitorPreApi24(app, changes::incrementAndGet);
    register(manager, 2, CONNECTIVITY_ACTION);
    network(TYPE_WIFI, 0, false);
    send(new Intent(CONNECTIVITY_ACTION));
    FutureTask<?> done = new FutureTask<>(() -> null);
    ConnectivityMonitorPreApi24.EXECUTOR.execute(done);
    done.get();
    assertFalse(manager.connected);
    assertEquals(1, changes.get());
  }

  /**
   * A sticky plug intent sent before registering would be replayed on registration, yet state
   * stays null, so kind 3 is expected to skip the sticky replay. A fresh send stores the encodings
   * array. An intent without that extra stores PCM 16-bit instead.
   */
  @Test
  public void hdmiStateIsReadButStickyReplayIgnored() {
    IntentStateHolder holder = new IntentStateHolder();
    Intent plug = new Intent(AudioManager.ACTION_HDMI_AUDIO_PLUG).putExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 1)
        .putExtra(AudioManager.EXTRA_ENCODINGS, new int[]{AudioFormat.ENCODING_AC3});
    app.sendStickyBroadcast(plug);
    register(holder, 3, AudioManager.ACTION_HDMI_AUDIO_PLUG);
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(holder.state);
    send(plug);
    assertArrayEquals(new int[]{AudioFormat.ENCODING_AC3}, holder.state);
    send(new Intent(AudioManager.ACTION_HDMI_AUDIO_PLUG));
    assertArrayEquals(new int[]{AudioFormat.ENCODING_PCM_16BIT}, holder.state);
  }

  /**
   * Kind 2 of app.dispatch.DispatchTask hooks the monitor to connectivity broadcasts, since later
   * sends update networkType. Wi-Fi gives 2, and LTE with display override 3 gives 10. The static
   * getNetworkType gives 7 for ethernet, and 3, 9 and 6 for mobile subtypes 2, 20 and 0. A
   * disconnected network gives 1.
   */
  @Test
  public void networkTypeIsWatchedThroughReceiver() {
    // Runnable::run makes the monitor run its callbacks inline on the delivering thread.
    NetworkMonitor monitor = new NetworkMonitor(Runnable::run);
    new app.dispatch.DispatchTask(monitor, app, 2).run();
    network(TYPE_WIFI, 0, true);
    send(new Intent(CONNECTIVITY_ACTION));
    assertEquals(2, monitor.networkType);
    network(TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true);
    shadowOf(app.getSystemService(TelephonyManager.class)).setTelephonyDisplayInfo(ShadowTelephonyManager.createTelephonyDisplayInfo(TelephonyManager.NETWORK_TYPE_LTE, 3));
    send(new Intent(CONNECTIVITY_ACTION));
    assertEquals(10, monitor.networkType);
    for (int[] c : new int[][]{{TYPE_ETHERNET, 0, 7}, {TYPE_MOBILE, 2, 3}, {TYPE_MOBILE, 20, 9}, {TYPE_MOBILE, 0, 6}}) {
      network(c[0], c[1], true);
      assertEquals(c[2], NetworkMonitor.getNetworkType(app));
    }
    network(TYPE_WIFI, 0, false);
    assertEquals(1, NetworkMonitor.getNetworkType(app));
  }
}

/*
 * Formats the time with a locale-default date pattern for a set of text views. start schedules a
 * ClockTask on a Timer thread every 1000 ms, and stop cancels it. The date, views and format
 * fields are typed Object, so readers must cast them.
 */
package clock;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import timer.ClockTask;
import timer.TickListener;

/** A clock shown in text views, ticking each second once started. */
public final class ClockState {
    public final Object date = new Date();
    public TickListener listener;
    public final Object views = new ArrayList<TextView>();
    public final Object format;
    private Timer timer;

    public ClockState(String pattern, TextView... views) {
        format = new SimpleDateFormat(pattern, Locale.getDefault());
        Collections.addAll((List<TextView>) this.views, views);
    }

    public void start() {
        // Cancels any running timer first, so repeated start calls never leave two timers ticking.
        stop();
        timer = new Timer();
        // A zero delay runs the first tick right away, then once every second.
        timer.schedule(new ClockTask(this), 0, 1000);
    }

    public void stop() {
        // A cancelled Timer cannot be scheduled again, which is why start always builds a new one.
        if (timer != null) timer.cancel();
        timer = null;
    }
}

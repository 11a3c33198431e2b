/*
 * Robolectric tests of CountdownTimerView's displayed time and end callback. Each test moves time
 * by running the paused main looper forward with advance rather than sleeping, then checks the
 * AtomicBoolean its callback sets.
 */
package app.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import cambista.sportingplay.info.cambistamobile.R;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CountdownTimerViewTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test object per method, so each test starts with false.
     */
    private final AtomicBoolean timedOut = new AtomicBoolean();

    private static void advance(long seconds) {
        // idleFor runs every main-looper task due within that span, and that is when the countdown
        // ticks and ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void showsRemainingTimeAndCallsBackAtTheEnd() {
        FrameLayout container = new FrameLayout(context);
        CountdownTimerView timer = new CountdownTimerView(context, container);
        timer.setTimeoutCallback(() -> timedOut.set(true));
        timer.startCountdown(125_000);

        advance(1);
        // 125 s less the 1 s advanced leaves 124 s, shown as 02:04.
        assertEquals("02:04", ((TextView) container.findViewById(R.id.timer_text)).getText().toString());
        assertFalse(timedOut.get());
        advance(125);
        assertTrue(timedOut.get());
    }

    @Test
    public void cancelStopsTheCountdownAndDoesNothingBeforeAStart() {
        CountdownTimerView timer = new CountdownTimerView(context, new FrameLayout(context));
        timer.setTimeoutCallback(() -> timedOut.set(true));
        // Cancelling before any start must neither throw nor call back.
        timer.cancelCountdown();
        timer.startCountdown(3_000);
        advance(1);
        timer.cancelCountdown();
        // Cancelled 1 s into 3 s, so 5 s more passes the old end with no callback.
        advance(5);
        assertFalse(timedOut.get());

        // a new start replaces the running countdown, whose end no longer calls back
        timer.startCountdown(3_000);
        advance(1);
        timer.startCountdown(5_000);
        // The replaced countdown would have ended 2 s after the restart; these 3 s pass that point
        // with no callback.
        advance(3);
        assertFalse(timedOut.get());
        // The 5 s countdown ends within these 3 s, 6 s after its start.
        advance(3);
        assertTrue(timedOut.get());
    }

    @Test
    public void withoutAContainerItStillCallsBack() {
        // With a null container there is nowhere to show the time, yet the end still calls back.
        CountdownTimerView timer = new CountdownTimerView(context, null);
        timer.setTimeoutCallback(() -> timedOut.set(true));
        timer.startCountdown(2_000);
        advance(3);
        assertTrue(timedOut.get());
    }
}

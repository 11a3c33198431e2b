/*
 * Shows a mm:ss countdown in an inflated timer layout and runs a callback when it reaches zero.
 * Starting cancels any running countdown and starts a one-second ticking timer. Ticks update the
 * text, and finishing posts whichever timeout callback is set at that moment.
 */
package app.timer;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cambista.sportingplay.info.cambistamobile.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class CountdownTimerView extends FrameLayout implements TimerControl {

    CountDownTimer countdown = null;
    private Context  context;
    private TextView timerText;

    private Runnable timeoutCallback;

    private int durationMillis;

    public CountdownTimerView(Context context, ViewGroup container)
    {
        super(context);
        this.context = context;
        if (container != null) {
            // The layout is attached to the container, and the text is looked up from there;
            // without a container, timerText stays null and ticks only skip the display.
            this.timerText = FrameLayout.inflate(context, R.layout.timer_component, container).findViewById(R.id.timer_text);
        }
    }

    @Override
    public void startCountdown(int durationMillis)
    {
        // A running countdown is replaced, so its end no longer calls back
        cancelCountdown();
        this.durationMillis = durationMillis;
        final DateFormat formatter = new SimpleDateFormat("mm:ss");
        // Remaining time is a duration, so it must not be shifted by the device's time zone offset
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Minutes wrap at an hour: 65000 ms shows "01:05", but 3660000 ms shows "01:00".
        this.countdown = new CountDownTimer(durationMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (timerText != null) {
                    timerText.setText(formatter.format(millisUntilFinished));
                }
            }

            @Override
            public void onFinish() {
                // Posting makes the callback run on a later looper pass, after onFinish returns.
                new Handler().post(timeoutCallback);
            }
        }.start();
    }

    @Override
    public void cancelCountdown()
    {
        if (this.countdown != null) {
            // Cancelling stops both further ticks and onFinish, so the timeout callback is not
            // posted.
            this.countdown.cancel();
        }
    }

    @Override
    public void setTimeoutCallback(Runnable callback) {
        this.timeoutCallback = callback;
    }
}

/*
 * A countdown started in milliseconds that can be cancelled and runs a set callback when it ends.
 */
package app.timer;

/**
 * Controls a countdown: start it, cancel it, and set what runs when it ends.
 */
public interface TimerControl {
    void startCountdown(int durationMillis);

    void cancelCountdown();

    void setTimeoutCallback(Runnable callback);
}

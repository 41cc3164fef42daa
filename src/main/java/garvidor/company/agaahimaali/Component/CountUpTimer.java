/*
 * Turns CountDownTimer into a count-up timer: ticks report elapsed whole seconds, and finishing
 * reports the full duration.
 */
package garvidor.company.agaahimaali.Component;

import android.os.CountDownTimer;

public abstract class CountUpTimer extends CountDownTimer {
    private static final long INTERVAL_MS = 1000;
    private final long duration;

    protected CountUpTimer(long durationMs) {
        super(durationMs, INTERVAL_MS);
        this.duration = durationMs;
    }

    public abstract void onTick(int second) ;

    @Override
    public void onTick(long msUntilFinished) {
        // Integer division truncates; for example, duration 5000 with 3950 left gives 1.
        int second = (int)((duration - msUntilFinished) / 1000);
        onTick(second);
    }

    @Override
    public void onFinish() {
        onTick((int)(duration/1000));
    }
}

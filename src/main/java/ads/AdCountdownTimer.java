/*
 * Every callback runs on the main thread, because tick is posted to a Handler on the main looper.
 * remaining is the only clock: each tick subtracts at most interval, so pause keeps the time left
 * and resume carries on from it. For example, millis 2500 with interval 1000 ticks at 1000 and
 * 2000 with 1500 and 500 left, then finishes 500 ms later.
 */
package ads;

import android.os.Handler;
import android.os.Looper;

/**
 * A countdown on the main looper that can be paused and resumed. It ticks every interval and
 * calls onFinish once the whole time has run; with runAtStart the first tick comes at once.
 */
public abstract class AdCountdownTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long interval;
    private final boolean runAtStart;
    private long remaining;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Drops a tick that runs after running was cleared, so it neither subtracts time nor
            // calls back.
            if (!running) return;
            long step = Math.min(interval, remaining);
            remaining -= step;
            if (remaining <= 0) {
                running = false;
                onFinish();
            } else {
                onTick(remaining);
                handler.postDelayed(this, Math.min(interval, remaining));
            }
        }
    };

    public AdCountdownTimer(long millis, long interval, boolean runAtStart) {
        this.remaining = millis;
        this.interval = interval;
        this.runAtStart = runAtStart;
    }

    public abstract void onTick(long millisLeft);

    public abstract void onFinish();

    public void start() {
        running = true;
        if (runAtStart) onTick(remaining);
        handler.postDelayed(tick, Math.min(interval, remaining));
    }

    /**
     * Time that passed since the last tick is not subtracted, so after resume the next tick again
     * waits up to a full interval.
     */
    public void pause() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public void resume() {
        // Does nothing while the timer runs or once its time is used up, so resume cannot restart
        // a finished or cancelled timer.
        if (running || remaining <= 0) return;
        running = true;
        handler.postDelayed(tick, Math.min(interval, remaining));
    }

    public void cancel() {
        pause();
        remaining = 0;
    }
}

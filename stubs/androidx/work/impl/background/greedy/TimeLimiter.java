package androidx.work.impl.background.greedy;

import androidx.work.impl.StartStopToken;

/** Stops work that runs too long; {@link #launcher} is what stops it. */
public class TimeLimiter {
    public final Launcher launcher;

    public TimeLimiter(Launcher launcher) {
        this.launcher = launcher;
    }

    /** Starts and stops work. */
    public interface Launcher {
        void stopWork(StartStopToken token, int reason);
    }
}

package dispatch;

import java.util.Map;

/** Sends one named event with its parameters from the Mobile Ads SDK's overlay (no public name known); no listener here. */
public final class EventRunnable implements Runnable {
    public final Object target;
    public final String name;
    public final Map params;
    public final int kind;

    public EventRunnable(Object target, String name, Map params, int kind) {
        this.target = target;
        this.name = name;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}

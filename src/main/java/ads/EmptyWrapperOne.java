/*
 * Subclass of AppUpdateHolder that adds nothing beyond calling the superclass constructor with
 * zero.
 */
package ads;

import updates.AppUpdateHolder;

public final class EmptyWrapperOne extends AppUpdateHolder {
    public EmptyWrapperOne() {
        super(0);
    }
}

/*
 * Subclass of AppUpdateHolder whose only behavior is a superclass constructor call with zero.
 */
package ads;

import updates.AppUpdateHolder;

public final class EmptyWrapperThree extends AppUpdateHolder {
    public EmptyWrapperThree() {
        super(0);
    }
}

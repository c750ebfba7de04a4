/*
 * Subclass of AppUpdateHolder whose only behavior is passing zero to the superclass constructor.
 */
package ads;

import updates.AppUpdateHolder;

public final class EmptyWrapperFive extends AppUpdateHolder {
    public EmptyWrapperFive() {
        super(0);
    }
}

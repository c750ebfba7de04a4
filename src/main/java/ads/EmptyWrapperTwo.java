/*
 * Subclass of AppUpdateHolder that only forwards zero to the superclass constructor and declares
 * nothing else.
 */
package ads;

import updates.AppUpdateHolder;

public final class EmptyWrapperTwo extends AppUpdateHolder {
    public EmptyWrapperTwo() {
        super(0);
    }
}

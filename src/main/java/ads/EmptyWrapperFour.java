/*
 * Subclass of AppUpdateHolder whose constructor only passes zero to its superclass.
 */
package ads;

import updates.AppUpdateHolder;

public final class EmptyWrapperFour extends AppUpdateHolder {
    public EmptyWrapperFour() {
        super(0);
    }
}

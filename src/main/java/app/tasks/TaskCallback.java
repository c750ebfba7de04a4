/*
 * Connects a successful consent-information update to the consent form. Once the update succeeds,
 * the UMP library loads the form and shows it only when the user's consent is still required, then
 * reports back to the stored listener.
 */
package app.tasks;

import android.app.Activity;

import app.callbacks.EditorLoadListener;
import app.consent.ConsentManager;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/** After a consent information update, shows the consent form when one is required. */
public final class TaskCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentManager manager;
    public final Activity activity;
    public final EditorLoadListener listener;
    public final int kind;

    public TaskCallback(ConsentManager manager, Activity activity, EditorLoadListener listener, int kind) {
        this.manager = manager;
        this.activity = activity;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // The activity is needed because the form is shown over it; the listener is called both
        // when the form is dismissed and when no form was needed.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this.activity, this.listener);
    }
}

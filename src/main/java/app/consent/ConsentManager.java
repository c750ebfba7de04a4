package app.consent;

import android.app.Activity;

import com.google.android.ump.UserMessagingPlatform;

/** Holds the consent information of the app; one instance is shared by all screens. */
public final class ConsentManager {
    public static ConsentManager instance;

    public final Object consentInformation;

    public ConsentManager(Activity activity) {
        // The SDK's consent information is held untyped; users cast it to the SDK's type.
        this.consentInformation = UserMessagingPlatform.getConsentInformation(activity);
    }
}

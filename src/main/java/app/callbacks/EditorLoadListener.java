package app.callbacks;

import app.consent.ConsentManager;
import app.editor.EmojiInitListener;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.internal.client.zzej;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * End of consent gathering, with or without an error: once ads may be requested, the ads SDK is
 * started, at most once for the given helper.
 */
public final class EditorLoadListener implements ConsentForm.OnConsentFormDismissedListener {
    public final int kind;
    public final EmojiInitListener helper;
    public final ConsentManager manager;

    public EditorLoadListener(int kind, EmojiInitListener helper, ConsentManager manager) {
        this.kind = kind;
        this.helper = helper;
        this.manager = manager;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        // Dismissal counts as the end of gathering, whether or not an error came.
        consentGatheringComplete(formError);
    }

    /**
     * The error is ignored; only whether ads may now be requested matters.
     */
    public final void consentGatheringComplete(Object error) {
        // getAndSet lets ads start once even if gathering completes twice. The flag is set only
        // when ads may be requested, so a later allowed call still starts them. helper must come
        // from the activity constructor, which gives state its AtomicBoolean.
        if (((zzj) this.manager.consentInformation).canRequestAds() && !((AtomicBoolean) this.helper.state).getAndSet(true)) {
            zzej.e().f((AppCompatActivity) this.helper.owner, null);
        }
    }
}

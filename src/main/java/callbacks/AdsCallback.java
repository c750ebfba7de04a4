package callbacks;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Ads start-up callback of a screen; nothing waits for it. */
public final class AdsCallback implements OnInitializationCompleteListener {
    public final int kind;

    public AdsCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}

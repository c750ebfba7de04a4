package Q;

import android.os.Build;

/**
 * An R8-renamed androidx.core.view helper that answers the platform version; used only by the
 * copied app/platform/PlatformInfo.
 */
public final class n0_2 {
    private n0_2() {
    }

    public static int s() {
        return Build.VERSION.SDK_INT;
    }
}

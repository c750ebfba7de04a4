/*
 * Static helpers around platform calls whose typed forms exist from API level 33: flags for
 * package and application queries, a typed read of a Uri from a Bundle, and back-callback
 * handling.
 */
package R;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.y_2;

public abstract class PlatformCompat {
    public static PackageManager.PackageInfoFlags getPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    /**
     * Unlike the zero package flags above, this asks for the meta-data bundle along with the
     * application info.
     */
    public static PackageManager.ApplicationInfoFlags getApplicationInfoFlags() {
        return PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA);
    }

    /**
     * Throws ClassCastException if callback does not implement OnBackInvokedCallback.
     */
    public static OnBackInvokedCallback asBackInvokedCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }

    public static Object getProfilePictureUri(Bundle bundle) {
        // Returns null when the bundle holds no Uri under this key.
        return bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, y_2 callback) {
        // PRIORITY_OVERLAY puts this callback ahead of those registered at default priority.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }
}

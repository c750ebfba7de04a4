package androidx.core.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

/**
 * Activity helpers that hand to the framework. The other app version calls this class {@code E.b_2}:
 * {@link #a(Activity, String[], int)} is requestPermissions and {@link #b(Activity, String)} is
 * shouldShowRequestPermissionRationale.
 */
public class ActivityCompat extends ContextCompat {
    protected ActivityCompat() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Null or empty permission names go unchecked here; ActivityCompat throws
        // IllegalArgumentException for them.
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static void a(Activity activity, String[] permissions, int requestCode) {
        requestPermissions(activity, permissions, requestCode);
    }

    public static boolean b(Activity activity, String permission) {
        return shouldShowRequestPermissionRationale(activity, permission);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        activity.startActivityForResult(intent, requestCode, options);
    }

    public static void finishAffinity(Activity activity) {
        activity.finishAffinity();
    }

    public static void recreate(Activity activity) {
        activity.recreate();
    }
}

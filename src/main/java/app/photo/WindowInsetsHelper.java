/*
 * Static one-call wrappers over Android window-inset, inset-animation and system-bar appearance
 * APIs; DialogClickListener calls getSdkExtensionVersion for its photo-picker check. Each bar
 * setter passes setSystemBarsAppearance a value and a mask, and only the bits set in the mask
 * change.
 */
package app.photo;

import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

public abstract class WindowInsetsHelper {
    /**
     * SdkExtensions exists only from API 30, so this must run on such devices.
     */
    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(android.os.Build.VERSION_CODES.R);
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lower, Insets upper) {
        return new WindowInsetsAnimation.Bounds(lower, upper);
    }

    /**
     * typeMask is a WindowInsets.Type bit set; durationMillis is the animation length.
     */
    public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    // Intentionally empty.
    public static void noOp() {
    }

    public static void setInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }

    public static void setLightStatusBarsOn(WindowInsetsController controller) {
        // A value equal to the mask sets the light-status-bars bit, which gives dark status-bar
        // icons.
        controller.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void setLightStatusBarsOff(WindowInsetsController controller) {
        // A value of 0 with the same mask clears only that bit.
        controller.setSystemBarsAppearance(
                0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void setLightNavigationBarsOn(WindowInsetsController controller) {
        // Same pattern for the navigation bar: a value equal to the mask sets its light bit.
        controller.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static void setLightNavigationBarsOff(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(
                0,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static void clearAppearance(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(
                0, 0);
    }
}

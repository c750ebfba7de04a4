/*
 * Gives four fixed colour resources of the promo pages, each read through the activity at the time
 * of the call, so they follow its current configuration.
 */
package themes;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import com.calraren.htmleditor.R;

/** Background colours of the premium carousel pages, used in turn. */
public final class ThemeColors {
    public final Activity activity;

    public ThemeColors(Activity activity) {
        this.activity = activity;
    }

    public final int firstColor() {
        return ContextCompat.getColor(activity, R.color.promo_page_first);
    }

    public final int secondColor() {
        return ContextCompat.getColor(activity, R.color.promo_page_second);
    }

    public final int thirdColor() {
        return ContextCompat.getColor(activity, R.color.promo_page_third);
    }

    public final int fourthColor() {
        return ContextCompat.getColor(activity, R.color.promo_page_fourth);
    }
}

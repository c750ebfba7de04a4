/*
 * Replaces the action bar's content with the app's custom layout on a transparent background with
 * no shadow, then sets up the layout's action button. Which icon the button shows, whether it is
 * shown at all, and whether it gets a click listener depend on whether the screen is home and
 * whether AppStateHelper reports an active pro status.
 */
package theme;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.ActionBar;

import app.core.AdRequestBuilder;
import app.listeners.AnimatedTouchListener;
import app.listeners.ToolbarClickListener;

import com.calraren.htmleditor.R;

import state.AppStateHelper;

/**
 * Puts the app's custom bar into the action bar. The bar's button opens the upgrade page
 * (hidden for pro users), or on screens that are not home goes back.
 */
public final class ThemeApplier {
    public final Object activity;
    public final Object target;
    public final Object helper;
    public Object button;

    public ThemeApplier(Activity activity) {
        this.activity = activity;
        this.target = new AdRequestBuilder(activity);
        this.helper = new AppStateHelper(activity);
    }

    public final void apply(ActionBar actionBar, boolean isHome) {
        Activity activity = (Activity) this.activity;
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.layout.action_bar_main);
        actionBar.setBackgroundDrawable(activity.getDrawable(android.R.color.transparent));
        actionBar.setElevation(0.0f);
        // The button is only found after setCustomView has put the layout into the window.
        ImageButton actionButton = activity.findViewById(R.id.main_action_button);
        this.button = actionButton;
        // Without the button in the layout, the bar is still styled and the rest is skipped.
        if (actionButton == null) {
            return;
        }
        actionButton.setOnTouchListener(new AnimatedTouchListener(this, 0));
        if (isHome) {
            // On home, pro users see the active icon and the others see the premium icon. Both get
            // the click listener.
            boolean pro = ((AppStateHelper) helper).isActive();
            actionButton.setImageResource(pro ? R.drawable.ic_pro_active : R.drawable.ic_premium);
            actionButton.setOnClickListener(new ToolbarClickListener(this, 0));
        } else if (((AppStateHelper) helper).isActive()) {
            actionButton.setVisibility(View.GONE);
        } else {
            actionButton.setImageResource(R.drawable.ic_premium);
            actionButton.setOnClickListener(new ToolbarClickListener(this, 0));
        }
    }

    /**
     * Same as apply.
     */
    public final void applyTheme(ActionBar actionBar, boolean isHome) {
        apply(actionBar, isHome);
    }
}

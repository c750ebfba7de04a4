/*
 * Handles a toolbar click in one of two ways chosen by kind: kind 0 hands the click to the owner's
 * target as an AdRequestBuilder, and any other value performs back navigation on the owner's
 * activity.
 */
package app.listeners;

import app.core.AdRequestBuilder;

import theme.ThemeApplier;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public final class ToolbarClickListener implements View.OnClickListener {
    public final ThemeApplier owner;
    public final int kind;

    public ToolbarClickListener(ThemeApplier owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            // The owner's target must be an AdRequestBuilder here, or the cast throws
            // ClassCastException.
            case 0: {
                ((AdRequestBuilder) owner.target).handleClick();
                break;
            }
            default: {
                Activity activity = (Activity) owner.activity;
                // An AppCompatActivity routes back navigation through its own back handler instead of
                // onBackPressed.
                if (activity instanceof AppCompatActivity)
                    ((AppCompatActivity) activity).getOnBackPressedDispatcher().onBackPressed();
                else
                    activity.onBackPressed();
                break;
            }
        }
    }
}

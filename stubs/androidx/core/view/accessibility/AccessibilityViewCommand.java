package androidx.core.view.accessibility;

import android.view.View;

/**
 * An accessibility action's command. The app's copies implement it with the R8 build's one-argument
 * perform (the command arguments were dropped as unused).
 */
public interface AccessibilityViewCommand {
    boolean perform(View view);
}

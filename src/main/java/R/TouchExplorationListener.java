/*
 * Reacts to touch exploration being switched on or off by changing whether a dropdown icon is
 * important for accessibility. It works only through host.target, which must be a
 * DropdownIconDelegate. Because equals and hashCode follow host, two listeners built on the same
 * host count as the same listener.
 */
package R;

import app.selrevio.template.ActionHandler;
import app.tasks2.DropdownIconDelegate;

import app.textfield.AppUpdateHolder;

import app.view.TransitionStore;

import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import java.util.WeakHashMap;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final ActionHandler host;

    public TouchExplorationListener(ActionHandler host) {
        this.host = host;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TouchExplorationListener)) return false;
        TouchExplorationListener that = (TouchExplorationListener) other;
        return this.host.equals(that.host);
    }

    @Override
    public final int hashCode() {
        return this.host.hashCode();
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        DropdownIconDelegate holder = (DropdownIconDelegate) this.host.target;
        AutoCompleteTextView input = holder.autoCompleteView;
        // Nothing changes when there is no auto-complete view or when AppUpdateHolder.isEditable
        // reports it as editable.
        if (input != null && !AppUpdateHolder.isEditable(input)) {
            // Enabled gives 2 and disabled gives 1, and the value goes straight to
            // setImportantForAccessibility.
            int newType = enabled ? 2 : 1;
            WeakHashMap map = TransitionStore.viewMap;
            holder.iconView.setImportantForAccessibility(newType);
        }
    }
}

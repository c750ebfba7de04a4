/*
 * Wraps a platform AccessibilityNodeInfo.AccessibilityAction in field a, together with the id it
 * was created with (b), an optional ActionCommand (d) and an optional argument class (c). The
 * static block creates one instance for each listed action id when the class loads and keeps eight
 * of them in the static fields e to l. Actions that exist only on newer API levels are passed as
 * null on older devices, so the constructor builds a plain AccessibilityAction from the
 * android.R.id value instead. Equality and hashing follow the wrapped action alone, and toString
 * turns b into a readable name.
 */
package R;

import app.view.Api34Actions;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityActionCompat {
    /**
     * Never null once constructed: it is either the action passed in or one built from the id and
     * label, and both a() and toString cast it to AccessibilityAction.
     */
    public final Object a;
    /**
     * Argument class recorded with the action; it stays null for instances built without one, such
     * as the id-16 entry.
     */
    public final Class c;
    /**
     * Id given to the constructor; toString looks the name up by this value, not by the wrapped
     * action's own id.
     */
    public final int b;
    /**
     * Optional ActionCommand from the first constructor; every instance in the static block passes
     * null.
     */
    public final ActionCommand d;

    /**
     * e to l keep the instances with ids 16, 4096, 8192, 262144, 524288 and 1048576, then the
     * scroll-up and scroll-down actions.
     */
    public static final AccessibilityActionCompat e;
    public static final AccessibilityActionCompat f;
    public static final AccessibilityActionCompat g;
    public static final AccessibilityActionCompat h;
    public static final AccessibilityActionCompat i;
    public static final AccessibilityActionCompat j;
    public static final AccessibilityActionCompat k;
    public static final AccessibilityActionCompat l;

    static {
        new AccessibilityActionCompat(1);
        new AccessibilityActionCompat(2);
        new AccessibilityActionCompat(4);
        new AccessibilityActionCompat(8);
        e = new AccessibilityActionCompat(16);
        new AccessibilityActionCompat(32);
        new AccessibilityActionCompat(64);
        new AccessibilityActionCompat(128);
        // The two-argument form records an argument class alongside the id, here for 256, 512,
        // 1024, 2048, 131072 and 2097152.
        new AccessibilityActionCompat(GranularityArguments.class, 256);
        new AccessibilityActionCompat(GranularityArguments.class, 512);
        new AccessibilityActionCompat(HtmlElementArguments.class, 1024);
        new AccessibilityActionCompat(HtmlElementArguments.class, 2048);
        f = new AccessibilityActionCompat(4096);
        g = new AccessibilityActionCompat(8192);
        new AccessibilityActionCompat(16384);
        new AccessibilityActionCompat(32768);
        new AccessibilityActionCompat(65536);
        new AccessibilityActionCompat(SelectionArguments.class, 131072);
        h = new AccessibilityActionCompat(262144);
        i = new AccessibilityActionCompat(524288);
        j = new AccessibilityActionCompat(1048576);
        new AccessibilityActionCompat(TextArguments.class, 2097152);
        // Read once and used by every API-level check below.
        int sdk = Build.VERSION.SDK_INT;
        // From here the platform's own action object is passed in, so the constructor keeps it
        // instead of building one, and the android.R.id value only fills b.
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN, android.R.id.accessibilityActionShowOnScreen, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION, android.R.id.accessibilityActionScrollToPosition, null, null, PositionArguments.class);
        k = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft, null, null, null);
        l = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight, null, null, null);
        // Below API 29 this is null, so the constructor builds a new AccessibilityAction from the
        // page-up id with a null label; the same pattern repeats for each gated action at levels
        // 29, 30, 32, 33 and 34.
        AccessibilityNodeInfo.AccessibilityAction action16 = sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null;
        new AccessibilityActionCompat(action16, android.R.id.accessibilityActionPageUp, null, null, null);
        AccessibilityNodeInfo.AccessibilityAction action17 = sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null;
        new AccessibilityActionCompat(action17, android.R.id.accessibilityActionPageDown, null, null, null);
        AccessibilityNodeInfo.AccessibilityAction action18 = sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null;
        new AccessibilityActionCompat(action18, android.R.id.accessibilityActionPageLeft, null, null, null);
        AccessibilityNodeInfo.AccessibilityAction action19 = sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null;
        new AccessibilityActionCompat(action19, android.R.id.accessibilityActionPageRight, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK, android.R.id.accessibilityActionContextClick, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS, android.R.id.accessibilityActionSetProgress, null, null, ProgressArguments.class);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW, android.R.id.accessibilityActionMoveWindow, null, null, WindowMoveArguments.class);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP, android.R.id.accessibilityActionShowTooltip, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP, android.R.id.accessibilityActionHideTooltip, null, null, null);
        AccessibilityNodeInfo.AccessibilityAction action = sdk >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null;
        new AccessibilityActionCompat(action, android.R.id.accessibilityActionPressAndHold, null, null, null);
        AccessibilityNodeInfo.AccessibilityAction action24 = sdk >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null;
        new AccessibilityActionCompat(action24, android.R.id.accessibilityActionImeEnter, null, null, null);
        AccessibilityNodeInfo.AccessibilityAction action20 = sdk >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null;
        new AccessibilityActionCompat(action20, android.R.id.accessibilityActionDragStart, null, null, null);
        AccessibilityNodeInfo.AccessibilityAction action21 = sdk >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null;
        new AccessibilityActionCompat(action21, android.R.id.accessibilityActionDragDrop, null, null, null);
        AccessibilityNodeInfo.AccessibilityAction action22 = sdk >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null;
        new AccessibilityActionCompat(action22, android.R.id.accessibilityActionDragCancel, null, null, null);
        AccessibilityNodeInfo.AccessibilityAction action28 = sdk >= 33 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null;
        new AccessibilityActionCompat(action28, android.R.id.accessibilityActionShowTextSuggestions, null, null, null);
        // Api34Actions.scrollInDirection() is called only when the device reports API 34 or
        // higher.
        AccessibilityNodeInfo.AccessibilityAction action23 = sdk >= 34 ? Api34Actions.scrollInDirection() : null;
        new AccessibilityActionCompat(action23, android.R.id.accessibilityActionScrollInDirection, null, null, null);
    }

    /**
     * If action is null, a new AccessibilityAction is made from id and label; otherwise the given
     * object is stored as is and label is unused. Either way id is kept in b, so b and the wrapped
     * action's id can differ if a caller passes an action with another id.
     */
    public AccessibilityActionCompat(Object action, int id, String label, ActionCommand filter, Class requiredViewClass) {
        this.b = id;
        this.d = filter;
        if (action == null) {
            this.a = new AccessibilityNodeInfo.AccessibilityAction(id, label);
        } else {
            this.a = action;
        }
        this.c = requiredViewClass;
    }

    /**
     * Plain form with no label, no command and no argument class.
     */
    public AccessibilityActionCompat(int id) {
        this(null, id, null, null, null);
    }

    public AccessibilityActionCompat(Class requiredViewClass, int i) {
        this(null, i, null, null, requiredViewClass);
    }

    /**
     * Reads the id from the wrapped action, not from b; a must hold an AccessibilityAction or the
     * cast throws ClassCastException.
     */
    public final int a() {
        return ((AccessibilityNodeInfo.AccessibilityAction) this.a).getId();
    }

    @Override
    public final boolean equals(Object obj) {
        // Only the wrapped actions are compared; b, c and d play no part, so two instances around
        // equal actions are equal even with different argument classes.
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof AccessibilityActionCompat)) {
            return false;
        }
        Object accessibilityActionCompatObj = ((AccessibilityActionCompat) obj).a;
        Object accessibilityAction = this.a;
        return accessibilityAction == null ? accessibilityActionCompatObj == null : accessibilityAction.equals(accessibilityActionCompatObj);
    }

    @Override
    public final int hashCode() {
        // Hashes only the wrapped action, which keeps it consistent with equals.
        Object action = this.a;
        return action != null ? action.hashCode() : 0;
    }

    @Override
    public final String toString() {
        // Example: if actionSymbolicName returns ACTION_UNKNOWN for a custom id and the action has
        // the label Share, the result is AccessibilityActionCompat: Share; with no label it stays
        // ACTION_UNKNOWN.
        String actionSymbolicName = NodeInfoWrapper.actionSymbolicName(this.b);
        if (actionSymbolicName.equals("ACTION_UNKNOWN") && ((AccessibilityNodeInfo.AccessibilityAction) this.a).getLabel() != null) {
            actionSymbolicName = ((AccessibilityNodeInfo.AccessibilityAction) this.a).getLabel().toString();
        }
        return "AccessibilityActionCompat: " + actionSymbolicName;
    }
}

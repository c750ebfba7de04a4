/*
 * Forwards the platform's accessibility-node callbacks to a ScrollListener. Node creation and
 * focus lookup ask the delegate for a NodeInfoWrapper and hand back its info, or null when the
 * delegate has none, while performAction is passed through unchanged. Text search and extra-data
 * requests do no work beyond touching the delegate, and the text search always answers null.
 */
package R;

import app.dispatch.ScrollListener;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public final class AccessibilityNodeProviderAdapter extends AccessibilityNodeProvider {

    public final ScrollListener delegate;

    public AccessibilityNodeProviderAdapter(ScrollListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        // A null wrapper means the delegate has no node for this virtual id.
        NodeInfoWrapper accessibilityNodeInfoCompat = delegate.getItemHolder(virtualViewId);
        if (accessibilityNodeInfoCompat == null) {
            return null;
        }
        return accessibilityNodeInfoCompat.info;
    }

    @Override
    public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        // getClass() here only makes a null delegate throw NullPointerException.
        delegate.getClass();
        return null;
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return this.delegate.handleAction(virtualViewId, action, arguments);
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int focusType) {
        // The focus type goes to the delegate as is, and the answer is unwrapped the same way as
        // in createAccessibilityNodeInfo.
        NodeInfoWrapper accessibilityNodeInfoCompat = delegate.getPlaceholderHolder(focusType);
        if (accessibilityNodeInfoCompat == null) {
            return null;
        }
        return accessibilityNodeInfoCompat.info;
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
        this.delegate.getClass();
    }
}

package watchers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.calraren.htmleditor.features.inapp_browser.InputWebsiteAddressActivity;
import com.calraren.htmleditor.html_practice.HTMLPracticeActivity;
import com.calraren.htmleditor.features.quick_code_editor.json_tree_viewer.JsonTreeViewerActivity;

import model.JsonNode;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Text watcher chosen by kind: 0 clears the address error, 1 filters the JSON tree by the
 * typed text, 2 mirrors the typed text into a label, 3 previews the typed HTML of the practice
 * screen with its div's size.
 */
public final class SearchWatcher implements TextWatcher {
    public final Object target;
    public final int kind;

    public SearchWatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The target must be of the type its kind expects, or the cast throws ClassCastException.
        switch (kind) {
            case 0: {
                InputWebsiteAddressActivity activity = (InputWebsiteAddressActivity) target;
                // Any error shown on the field clears as soon as the text changes.
                activity.addressLayout.setError(null);
                return;
            }
            case 1: {
                JsonTreeViewerActivity activity = (JsonTreeViewerActivity) target;
                // Both sides are lower-cased with Locale.ROOT, so the match ignores case the same
                // way in every locale.
                String query = s.toString().toLowerCase(Locale.ROOT);
                // Each search starts from the closed tree and keeps the top rows whose text holds the query.
                JsonTreeViewerActivity.collapseNodes(activity.rootNodes);
                ArrayList filtered = new ArrayList();
                for (JsonNode node : activity.rootNodes) {
                    // An empty query keeps every root. Only top-level labels are searched, not
                    // their children.
                    if (query.isEmpty() || node.label.toLowerCase(Locale.ROOT).contains(query)) {
                        filtered.add(node);
                    }
                }
                // The filtered list replaces the adapter's items, and every row is redrawn.
                activity.treeAdapter.items = filtered;
                activity.treeAdapter.notifyDataSetChanged();
                return;
            }
            case 3: {
                HTMLPracticeActivity activity = (HTMLPracticeActivity) target;
                String html = s.toString();
                // With the asset base URL, relative paths in the typed HTML load from the app's
                // assets. The preview reloads on every keystroke.
                activity.previewView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
                activity.sizeLabel.setText("Width: " + HTMLPracticeActivity.extractDivSize(html, "width")
                        + "px, Height: " + HTMLPracticeActivity.extractDivSize(html, "height") + "px");
                return;
            }
            // Kind 2 and any unknown kind land here, and the target must then be a TextView.
            default:
                ((TextView) target).setText(s);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}

/*
 * Handles a row click for two adapters, chosen by kind: kind 0 selects a template in
 * CodeProjectTemplatesAdapter, and any other kind expands or collapses a JsonNode row in
 * ItemListAdapter. The item and position are captured when the listener is built, so a click acts
 * on the row as it was bound. Selection writes the adapter's selectedPosition and the activity's
 * defaultPageName. The tree branch replaces the adapter's items with a new list and then calls
 * refresh.
 */
package app.selrevio.template;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import com.calraren.htmleditor.features.code_projects.code_project_template.CodeProjectTemplatesActivity;

import features.TemplateFeature;
import helpers.AppStateHelper;
import model.JsonNode;
import adapters.ItemListAdapter;

import java.util.ArrayList;
import java.util.List;

public final class TemplateClickListener implements View.OnClickListener {

    public final int kind;
    public final RecyclerView.Adapter owner;
    public final Object item;
    public final int position;

    public TemplateClickListener(RecyclerView.Adapter owner, Object item, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        int position = this.position;
        Object item = this.item;
        RecyclerView.Adapter owner = this.owner;

        switch (kind) {
            case 0: {
                CodeProjectTemplatesAdapter adapter = (CodeProjectTemplatesAdapter) owner;
                AppStateHelper messenger = adapter.messenger;
                boolean isPro = messenger.isPremium();
                TemplateItem templateItem = (TemplateItem) item;

                // A template is refused only when all three conditions hold: the user is not
                // premium, CODE_PROJECT_TEMPLATES is not in selectionState.features, and the item
                // is premium. A refusal shows a message and leaves both the selection and the page
                // name untouched.
                if(!isPro) {
                    TemplateFeature templateFeature = TemplateFeature.CODE_PROJECT_TEMPLATES;
                    if(!adapter.selectionState.features.contains(templateFeature)) {
                        if(templateItem.premium) {
                            String message = "You cannot select the premium project template in the free version. Please upgrade to the pro version to unlock all the premium project templates and more features.";
                            messenger.showMessage(message);
                            return;
                        }
                    }
                }

                // Clicking the row that is already selected skips the two calls below but still
                // rewrites defaultPageName.
                int oldPosition = adapter.selectedPosition;
                adapter.selectedPosition = position;
                if(oldPosition != position) {
                    RecyclerView.AdapterDataObservable updater = adapter.a;
                    updater.c(oldPosition);
                    updater.c(adapter.selectedPosition);
                }

                TemplateSelectListener host = adapter.host;
                int defaultType = CodeProjectTemplatesActivity.DEFAULT_TYPE;
                CodeProjectTemplatesActivity activity = (CodeProjectTemplatesActivity) host.activity;
                // Stores the chosen template's folder name on the host's activity; the cast
                // requires host.activity to be a CodeProjectTemplatesActivity.
                activity.defaultPageName = templateItem.folder;

                return;
            }
            default: {
                // Toggles a tree node and rebuilds the list of visible rows.
                ItemListAdapter itemAdapter = (ItemListAdapter) owner;

                JsonNode node = (JsonNode) item;
                // Read before the toggle, so a false value here means this click expands the node.
                boolean expanded = node.expanded;
                node.expanded = !expanded;
                if (!expanded) {
                    List items = itemAdapter.items;
                    // Edits go into a copy, and the adapter receives the new list only once it is
                    // complete.
                    List list = new ArrayList<>(items);
                    List children = node.children;
                    if (!children.isEmpty()) {
                        // Children go right after the clicked row. Example: rows A, B, C with B at
                        // position 1 and children B1, B2 become A, B, B1, B2, C. Only the entries
                        // of node.children are inserted, not their own children.
                        int insertPos = position + 1;
                        list.addAll(insertPos, children);
                    }
                    itemAdapter.items = list;
                    itemAdapter.refresh();
                } else {
                    node.collapse();
                    List result = new ArrayList<>();
                    List list = itemAdapter.items;
                    int listSize = list.size();
                    boolean inSubtree = false;
                    // Example: rows A, B, B1, B2, C, where B1 and B2 have paths starting with B's
                    // path and a higher level than B. Collapsing B keeps A and B, drops B1 and B2,
                    // and keeps C because its path does not start with B's.
                    for (int i = 0; i < listSize; i++) {
                        JsonNode child = (JsonNode) list.get(i);
                        String childPath = child.path;
                        String parentPath = node.path;
                        // A row is dropped only when it lies in the run of rows right after the
                        // node, its path starts with the node's path and it sits deeper, so the
                        // node itself and its siblings stay.
                        if (inSubtree && childPath.startsWith(parentPath)) {
                            int childLevel = child.level;
                            if (childLevel > node.level) {
                                continue;
                            }
                        }
                        // Each kept row resets the flag, so it is true only right after the node
                        // itself. A dropped row leaves it unchanged, which lets the dropped run
                        // continue.
                        inSubtree = child == node;
                        result.add(child);
                    }
                    itemAdapter.items = result;
                    itemAdapter.refresh();
                }
            }
        }
    }
}

/*
 * Both view creation and binding branch on kind, so the list must hold only PageItem objects when
 * kind is 2 and only JsonNode objects otherwise. Tapping a container row hands the adapter, node
 * and position to a TemplateClickListener. refresh redraws every row after the caller has changed
 * items.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.selrevio.template.TemplateClickListener;

import com.calraren.htmleditor.R;

import model.JsonNode;

import promo.PageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter for two screens: without a kind, the rows of the JSON tree viewer (a tap opens or
 * closes a node); kind 2, the promotion pages of the subscription screen.
 */
public final class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.Holder> {
    public final int kind;
    public List items;

    /**
     * Tree mode: kind 0 with an empty list. items is not final, so the caller can swap in a new
     * list and then call refresh.
     */
    public ItemListAdapter() {
        this.kind = 0;
        this.items = new ArrayList();
    }

    public ItemListAdapter(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any kind other than 2 gets the JSON node layout.
        int layout = kind == 2 ? R.layout.item_promo_page : R.layout.item_json_node;
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        if (kind == 2) {
            PageItem page = (PageItem) items.get(position);
            holder.icon.setImageResource(page.iconRes);
            holder.text.setText(page.header);
            holder.itemView.setBackgroundColor(page.color);
            holder.itemView.setOnClickListener(page.action);
            return;
        }
        JsonNode node = (JsonNode) items.get(position);
        float density = holder.itemView.getResources().getDisplayMetrics().density;
        // Only the left padding changes, indenting by depth: 8 dp plus 20 dp per level, turned
        // into pixels. For example, level 2 at density 2.0 gives (8 + 40) * 2 = 96 px.
        holder.itemView.setPadding((int) ((8 + 20 * node.level) * density), holder.itemView.getPaddingTop(), holder.itemView.getPaddingRight(), holder.itemView.getPaddingBottom());
        // An open container shows a down triangle and a closed one a right triangle. Leaves get
        // two spaces so their labels line up.
        holder.text.setText((node.container ? (node.expanded ? "\u25BE " : "\u25B8 ") : "  ") + node.label);
        // The listener is cleared for leaves because holders are recycled, and a leaf could
        // otherwise keep a container's tap action.
        holder.itemView.setOnClickListener(node.container ? new TemplateClickListener(this, node, position, 1) : null);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView text;
        public final ImageView icon;

        public Holder(View view) {
            super(view);
            text = view.findViewById(R.id.item_text);
            icon = view.findViewById(R.id.item_icon);
        }
    }
}

/*
 * RecyclerView adapter that shows the tutorial list from items, where each TutorialItem's viewType
 * picks a header row or a lesson card. Binding a card reads the stored completion list to tint the
 * check icon and asks stateTracker whether the device is offline. The item's underDevelopment and
 * clickable flags then pick the icon, tint and click listener. colors supplies theme colors, host
 * supplies drawables, and prefs reaches the storage helper.
 */
package tutorial;

import app.core.AdRequestBuilder;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.ErrorCallback;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.calraren.htmleditor.custom_views.CustomHeader;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import app.editor.upload.ThemeColors;
import app.state.AppStateHelper;
import app.selrevio.template.ClickListener;
import app.filebrowser.ItemClickListener;
import storage.FileStorageHelper;

public final class TutorialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ThemeColors colors;
    public FragmentActivity host;
    public AdRequestBuilder navigator;
    /**
     * Holds TutorialItem objects; adapter positions index straight into this list for both view
     * type and binding.
     */
    public ArrayList items;
    public ErrorCallback prefs;
    public AppStateHelper stateTracker;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int pos) {
        return ((TutorialItem) this.items.get(pos)).viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TutorialItem item = (TutorialItem) items.get(position);

        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).header.setText(item.title);
        }
        else if (holder instanceof ItemViewHolder) {
            ItemViewHolder view = (ItemViewHolder) holder;
            view.titleText.setText(item.title);

            // Offline state and completion are read again on every bind, so a rebind reflects
            // current connectivity and the latest stored list.
            final boolean offline = stateTracker.isOffline();
            // Completion is looked up by item.key in the same stored list that
            // ControlClickListener's toggle edits.
            final boolean completed =
                    ((FileStorageHelper) prefs.helper).readList("tutorial_item_completed_list").contains(item.key);

            view.statusText.setVisibility(item.underDevelopment ? View.VISIBLE : View.GONE);

            int iconColor;

            final View card = view.card;

            // Items under development get no click handler, which also clears any handler left from
            // a recycled row.
            if (item.underDevelopment) {
                iconColor = colors.getAccentColor();
                view.icon.setImageDrawable(ContextCompat.getDrawable(host, 2131230897));
                view.icon.setColorFilter(iconColor);
                card.setOnClickListener(null);

            } else if (item.clickable && !offline) {
                ((Activity) colors.activity).getTheme().resolveAttribute(
                        2130969662, (TypedValue) colors.extraColorValue, true);
                // The theme attribute is resolved into the shared colors.extraColorValue
                // TypedValue and its data is read at once, before any later resolve can overwrite
                // it.
                iconColor = ((TypedValue) colors.extraColorValue).data;

                view.icon.setImageDrawable(ContextCompat.getDrawable(host, 2131231010));
                view.icon.setColorFilter(iconColor);

                // Clickable items get ClickListener code 12, bound to this adapter, only while a
                // connection is available.
                card.setOnClickListener(new ClickListener(this, 12));

            } else {
                // The remaining items, meaning those not clickable plus every item while offline,
                // get the accent tint and ItemClickListener code 3 carrying the item itself.
                iconColor = colors.getAccentColor();
                view.icon.setImageDrawable(ContextCompat.getDrawable(host, 2131230897));
                view.icon.setColorFilter(iconColor);

                card.setOnClickListener(new ItemClickListener(3, this, item));
            }

            // The check icon uses the accent color when the item is completed and the divider
            // color otherwise.
            view.checkIcon.setColorFilter(completed ? colors.getAccentColor() : colors.getDividerColor());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // viewType 0 builds a header holder, and any other value builds a card holder, matching
        // the instanceof checks in onBindViewHolder.
        if (viewType == 0) {
            View layout = from.inflate(2131558639, parent, false);
            HeaderViewHolder viewHolder = new HeaderViewHolder(layout);
            viewHolder.header = (CustomHeader) layout.findViewById(2131362731);
            return viewHolder;
        }
        View layout = from.inflate(2131558638, parent, false);
        ItemViewHolder viewHolder = new ItemViewHolder(layout);
        // All five card views are looked up once here and cached on the holder, and
        // onBindViewHolder then reuses them.
        viewHolder.icon = (ImageView) layout.findViewById(2131362281);
        viewHolder.card = (CardView) layout.findViewById(2131362274);
        viewHolder.titleText = (TextView) layout.findViewById(2131362290);
        viewHolder.statusText = (TextView) layout.findViewById(2131362286);
        viewHolder.checkIcon = (ImageView) layout.findViewById(2131362282);
        return viewHolder;
    }
}

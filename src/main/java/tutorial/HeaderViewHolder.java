package tutorial;

import app.core.ViewHolder;

import android.view.View;

import com.calraren.htmleditor.custom_views.CustomHeader;

/**
 * Holds the header view, set after inflation in the adapter.
 */
public final class HeaderViewHolder extends ViewHolder {
    public CustomHeader header;

    public HeaderViewHolder(View view) {
        super(view);
    }
}

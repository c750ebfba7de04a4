/*
 * RecyclerView holder for header rows; its header field starts null and is set by
 * TutorialAdapter.onCreateViewHolder.
 */
package tutorial;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import com.calraren.htmleditor.custom_views.CustomHeader;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public CustomHeader header;

    public HeaderViewHolder(View view) {
        super(view);
    }
}

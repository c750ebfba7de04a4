/*
 * RecyclerView holder for tutorial card rows. Its five view fields start null and are filled by
 * TutorialAdapter.onCreateViewHolder through findViewById before binding.
 */
package tutorial;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView checkIcon;
    public CardView card;
    public ImageView icon;
    public TextView statusText;
    public TextView titleText;

    public ItemViewHolder(View view) {
        super(view);
    }
}

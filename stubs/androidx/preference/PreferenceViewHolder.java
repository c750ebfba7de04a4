package androidx.preference;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The view of a preference in a settings list. */
public class PreferenceViewHolder extends RecyclerView.ViewHolder {
    public PreferenceViewHolder(View itemView) {
        super(itemView);
    }

    public View findViewById(int id) {
        return itemView.findViewById(id);
    }
}

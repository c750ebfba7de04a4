/*
 * Each row is built in code as a full-width TextView with no layout file, then bound to one
 * ChatMessage. items must hold ChatMessage objects only.
 */
package app.chat;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Rows of the FAQ chat: each ChatMessage is one text line, the user's questions on the right and
 * the answers on the left.
 */
public final class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.Holder> {
    public final int kind;
    public final List items;

    public ItemListAdapter(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Padding is 12 dp on the sides and half that on the top and bottom. At density 3.0 this
        // is 36 px and 18 px, and integer division rounds the half down.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding / 2, padding, padding / 2);
        text.setTextSize(15);
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ChatMessage message = (ChatMessage) items.get(position);
        holder.text.setText(message.text);
        // Gravity is set on every bind because a recycled view may move between a question row and
        // an answer row.
        holder.text.setGravity(message.fromUser ? Gravity.END : Gravity.START);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        public Holder(TextView view) {
            super(view);
            text = view;
        }
    }
}

/*
 * Backs the help screen's RecyclerView. The adapter keeps a full list and a shown subset, and
 * filter rebuilds that subset and tells the list to redraw. Each row is inflated from item_help
 * into a Holder that keeps its two text views, and is then bound by position.
 */
package faq;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calraren.htmleditor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Help list: items are the entries shown, allItems every entry; filter keeps the entries whose
 * question or answer contains the query, ignoring case.
 */
public final class HelpAdapter extends RecyclerView.Adapter<HelpAdapter.Holder> {
    public List<HelpItem> items = new ArrayList<>();
    public List<HelpItem> allItems = new ArrayList<>();

    public final void filter(String query) {
        // A null query becomes empty, and every string contains "", so a null or empty query shows
        // all entries. For example, "TAG" lowercases to "tag" and matches the question "Table
        // tags".
        String needle = query == null ? "" : query.toLowerCase();
        List<HelpItem> result = new ArrayList<>();
        for (HelpItem item : allItems) {
            if (item.question.toLowerCase().contains(needle) || item.answer.toLowerCase().contains(needle)) {
                result.add(item);
            }
        }
        // items is replaced by a new list, so filtering never changes allItems, and a later, wider
        // query can bring entries back.
        items = result;
        notifyDataSetChanged();
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        HelpItem item = items.get(position);
        holder.question.setText(item.question);
        holder.answer.setText(item.answer);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView question;
        public final TextView answer;

        public Holder(View view) {
            super(view);
            question = view.findViewById(R.id.help_question);
            answer = view.findViewById(R.id.help_answer);
        }
    }
}

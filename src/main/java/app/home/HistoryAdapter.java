/*
 * ArrayAdapter with two behaviours, picked by which constructor runs. The three-argument form
 * (mode 0) draws each item as a String in the item_text view of an item_search row. The
 * four-argument form (mode 1) keeps ArrayAdapter's own rendering, but reports each position as the
 * item id and declares those ids stable.
 */
package app.home;

import com.calraren.htmleditor.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public final class HistoryAdapter extends ArrayAdapter {
    /**
     * Fixed by the constructor, 0 for the list form and 1 for the array form; each override
     * switches on it.
     */
    public final int mode;

    public HistoryAdapter(int searchPage, Context context, List historyItems) {
        super(context, searchPage, historyItems);
        this.mode = 0;
    }

    public HistoryAdapter(Context context, int resource, int textViewResourceId, Object[] objects) {
        super(context, resource, textViewResourceId, objects);
        this.mode = 1;
    }

    @Override
    public long getItemId(int position) {
        switch (mode) {
            case 1:
                return position;
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (mode) {
            case 0: {
                // A recycled row is reused as it is; only a new row is inflated, and it is not
                // attached to the parent.
                if (convertView == null) {
                    LayoutInflater inflater = LayoutInflater.from(getContext());
                    convertView = inflater.inflate(R.layout.item_search, parent, false);
                }

                // The cast requires every item to be a String.
                String item = (String) getItem(position);
                TextView itemText = (TextView) convertView.findViewById(R.id.item_text);
                itemText.setText(item);

                return convertView;
            }
            default:
                return super.getView(position, convertView, parent);
        }
    }

    @Override
    public boolean hasStableIds() {
        switch (mode) {
            case 1:
                return true;
            default:
                return super.hasStableIds();
        }
    }
}

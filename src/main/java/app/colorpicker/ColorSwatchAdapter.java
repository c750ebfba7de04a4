package app.colorpicker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/** Palette of the colour picker: one swatch per colour. */
public final class ColorSwatchAdapter extends BaseAdapter {
    public int[] colors;
    /** Position of the selected swatch; -1 when a custom shade is selected instead. */
    public int selectedPosition = -1;

    public ColorSwatchAdapter(int[] colors) {
        this.colors = colors;
    }

    @Override
    public int getCount() {
        return this.colors.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the int boxed; callers unbox it as an Integer.
        return this.colors[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are reused and only repainted.
        View view = convertView != null ? convertView : new View(parent.getContext());
        // 48 is in pixels here, not dp.
        view.setMinimumHeight(48);
        view.setBackgroundColor(this.colors[position]);
        return view;
    }
}

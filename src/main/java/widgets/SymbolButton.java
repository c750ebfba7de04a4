package widgets;

import android.content.Context;
import android.widget.Button;

/**
 * One key of the code editor's symbol bar: a compact button with its symbol as label.
 */
public class SymbolButton extends Button {

    public SymbolButton(Context context) {
        super(context);
        setAllCaps(false);
        // TextView and View each keep their own minimum width; both go to zero so one-character
        // labels stay narrow.
        setMinWidth(0);
        setMinimumWidth(0);
    }
}

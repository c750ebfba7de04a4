package state;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog that shows the given layout full width, kept by its screen and shown again on demand.
 */
public class LayoutDialog extends Dialog {

    public LayoutDialog(Context context, int layoutId) {
        super(context);
        // A window feature has to be requested before setContentView; asking for one after content
        // is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        Window window = getWindow();
        if (window != null) {
            // The transparent window background lets the layout's own background show. The width
            // fills the screen and the height follows the content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}

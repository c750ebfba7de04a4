package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListAdapter;

/** Holds {@link AlertParams}, what an {@link AlertDialog.Builder} collects. */
public class AlertController {
    private AlertController() {
    }

    /**
     * What a builder collects. The app's code sets fields directly, under two sets of names: those R8
     * gave them ({@code a} context, {@code d} title, {@code f}/{@code g} positive button text and
     * listener, {@code h}/{@code i} negative ones, {@code k} cancelable, {@code p} custom view; the
     * other app version calls this class {@code g.c_2}) and the renamed ones ({@code context},
     * {@code title}, {@code view}, {@code cancelable}, {@code items}, {@code itemClickListener}, ...).
     * Either name of a field may be set: the dialog takes whichever is set (both cancelable flags
     * start true, and the dialog is cancelable only while both are).
     */
    public static class AlertParams {
        public final Context a;
        public final Context context;

        public CharSequence d;
        public CharSequence title;
        public CharSequence f;
        public CharSequence positiveButtonText;
        public DialogInterface.OnClickListener g;
        public DialogInterface.OnClickListener positiveButtonListener;
        public CharSequence h;
        public CharSequence negativeButtonText;
        public DialogInterface.OnClickListener i;
        public DialogInterface.OnClickListener negativeButtonListener;
        public boolean k = true;
        public boolean cancelable = true;
        public View p;
        public View view;

        public CharSequence message;
        public CharSequence neutralButtonText;
        public DialogInterface.OnClickListener neutralButtonListener;
        public CharSequence[] items;
        public DialogInterface.OnClickListener itemClickListener;
        public ListAdapter adapter;
        public Drawable icon;
        public int iconId;
        public View customTitleView;
        public int viewLayoutResId;
        public int checkedItem = -1;
        public boolean isSingleChoice;
        public DialogInterface.OnCancelListener onCancelListener;
        public DialogInterface.OnDismissListener onDismissListener;
        public DialogInterface.OnKeyListener onKeyListener;

        public AlertParams(Context context) {
            this.a = context;
            this.context = context;
        }

        CharSequence title() {
            return d != null ? d : title;
        }

        CharSequence positiveText() {
            return f != null ? f : positiveButtonText;
        }

        DialogInterface.OnClickListener positiveListener() {
            return g != null ? g : positiveButtonListener;
        }

        CharSequence negativeText() {
            return h != null ? h : negativeButtonText;
        }

        DialogInterface.OnClickListener negativeListener() {
            return i != null ? i : negativeButtonListener;
        }

        boolean isCancelable() {
            return k && cancelable;
        }

        View customView() {
            return p != null ? p : view;
        }

        void setCancelable(boolean value) {
            k = value;
            cancelable = value;
        }

        void setView(View value) {
            p = value;
            view = value;
        }
    }
}

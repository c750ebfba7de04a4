package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment shown in a Dialog: {@link #show(FragmentManager, String)} adds it by tag, its dialog
 * comes from {@link #onCreateDialog(Bundle)} (with the fragment's view, if any, as content), it shows
 * while the fragment is started, and dismissing it removes the fragment.
 *
 * <p>Obfuscated names kept for the renamed app code: {@link #W(FragmentManager, String)} is show,
 * {@link #T(Bundle)} is onCreateDialog, fields {@link #u0} (the dialog) and {@link #q0} (shows-dialog),
 * {@link #k()} requireActivity and {@link #m()} requireContext.
 */
public class DialogFragment extends Fragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    public static final int STYLE_NORMAL = 0;
    public static final int STYLE_NO_TITLE = 1;
    public static final int STYLE_NO_FRAME = 2;
    public static final int STYLE_NO_INPUT = 3;

    /** The dialog (mDialog). */
    public Dialog u0;
    /** Whether the fragment shows as a dialog (mShowsDialog). */
    public boolean q0 = true;

    private int style = STYLE_NORMAL;
    private int theme = 0;
    private boolean cancelable = true;
    private boolean dismissed;
    private boolean shownByMe;
    private boolean viewDestroyed;
    private int backStackId = -1;

    public DialogFragment() {
    }

    public DialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * STYLE_NO_FRAME and STYLE_NO_INPUT keep the current theme here; the library switches to
     * android.R.style.Theme_Panel for them unless a nonzero theme is given.
     */
    public void setStyle(int style, int theme) {
        this.style = style;
        if (theme != 0) {
            this.theme = theme;
        }
    }

    public int getTheme() {
        return theme;
    }

    public void show(FragmentManager manager, String tag) {
        dismissed = false;
        shownByMe = true;
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commit();
    }

    public void W(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    public int show(FragmentTransaction transaction, String tag) {
        dismissed = false;
        shownByMe = true;
        transaction.add(this, tag);
        viewDestroyed = false;
        backStackId = transaction.commit();
        return backStackId;
    }

    public void showNow(FragmentManager manager, String tag) {
        dismissed = false;
        shownByMe = true;
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitNow();
    }

    public void dismiss() {
        dismissInternal(false);
    }

    public void dismissAllowingStateLoss() {
        dismissInternal(true);
    }

    private void dismissInternal(boolean allowStateLoss) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        shownByMe = false;
        if (u0 != null) {
            u0.setOnDismissListener(null);
            u0.dismiss();
        }
        viewDestroyed = true;
        FragmentManager manager = G_3;
        if (manager == null) {
            return;
        }
        if (backStackId >= 0) {
            // allowStateLoss has no effect on this pop in the stub; the library passes it through
            // when it pops the back stack.
            manager.popBackStack(backStackId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            backStackId = -1;
        } else {
            FragmentTransaction ft = manager.beginTransaction();
            ft.remove(this);
            if (allowStateLoss) {
                ft.commitAllowingStateLoss();
            } else {
                ft.commit();
            }
        }
    }

    public Dialog getDialog() {
        return u0;
    }

    public final Dialog requireDialog() {
        if (u0 == null) {
            throw new IllegalStateException("DialogFragment " + this + " does not have a Dialog.");
        }
        return u0;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (u0 != null) {
            u0.setCancelable(cancelable);
        }
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void setShowsDialog(boolean showsDialog) {
        q0 = showsDialog;
    }

    public boolean getShowsDialog() {
        return q0;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return T(savedInstanceState);
    }

    /** onCreateDialog under its obfuscated name; the default is a plain Dialog. */
    public Dialog T(Bundle savedInstanceState) {
        return new Dialog(requireContext(), getTheme());
    }

    public final FragmentActivity k() {
        return requireActivity();
    }

    public final Context m() {
        return requireContext();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!viewDestroyed) {
            dismissInternal(true);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        if (!q0) {
            return inflater;
        }
        if (u0 == null) {
            u0 = onCreateDialog(savedInstanceState);
            if (u0 != null) {
                setupDialog(u0, style);
            }
        }
        return u0 != null ? inflater.cloneInContext(u0.getContext()) : inflater;
    }

    public void setupDialog(Dialog dialog, int style) {
        if (style == STYLE_NO_INPUT && dialog.getWindow() != null) {
            dialog.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        if (style == STYLE_NO_INPUT || style == STYLE_NO_FRAME || style == STYLE_NO_TITLE) {
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        }
    }

    @Override
    View performCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.performCreateView(inflater, container, savedInstanceState);
        if (q0 && u0 != null) {
            if (view != null) {
                if (view.getParent() != null) {
                    throw new IllegalStateException("DialogFragment can not be attached to a container view");
                }
                u0.setContentView(view);
            }
            u0.setCancelable(cancelable);
            u0.setOnCancelListener(this);
            u0.setOnDismissListener(this);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (u0 != null && q0) {
            viewDestroyed = false;
            u0.show();
        }
    }

    @Override
    void performStop() {
        super.performStop();
        if (u0 != null) {
            u0.hide();
        }
    }

    @Override
    void performDestroyView() {
        super.performDestroyView();
        if (u0 != null) {
            viewDestroyed = true;
            u0.setOnDismissListener(null);
            u0.dismiss();
            if (!dismissed) {
                onDismiss(u0);
            }
            u0 = null;
        }
    }

    @Override
    void performDetach() {
        super.performDetach();
        if (!shownByMe && !dismissed) {
            dismissed = true;
        }
    }
}

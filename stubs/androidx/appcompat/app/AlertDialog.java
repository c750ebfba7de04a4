/*
 * Imitates AppCompat's AlertDialog on top of the framework dialog: create copies the builder's
 * collected params straight onto framework setters instead of going through an AlertController, as
 * AppCompat does.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A real framework AlertDialog (title, message, custom view, buttons) under the AppCompat name; the
 * other app versions call it {@code g.f_2}. As with AppCompat's dialog background, the window
 * background is an InsetDrawable, which callers make transparent.
 */
public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context) {
        this(context, 0);
    }

    protected AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
        insetBackground();
    }

    protected AlertDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        insetBackground();
    }

    /**
     * The stub wraps the theme's window background in a zero-inset InsetDrawable in code. A
     * background that fails to load or is already an InsetDrawable is left as it is.
     */
    private void insetBackground() {
        TypedArray a = getContext().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        Drawable background;
        try {
            background = a.getDrawable(0);
        } catch (RuntimeException e) {
            background = null;
        } finally {
            a.recycle();
        }
        if (background != null && !(background instanceof InsetDrawable)) {
            getWindow().setBackgroundDrawable(new InsetDrawable(background, 0));
        }
    }

    /**
     * Builds an {@link AlertDialog}. The params it collects are public under three names:
     * {@link #P} (AppCompat's), {@link #b} (the obfuscated one; the other app version calls this class
     * {@code M.j_2}) and {@link #params} (the renamed one); {@link #d()} is create.
     */
    public static class Builder {
        public final AlertController.AlertParams P;
        public final AlertController.AlertParams b;
        public final AlertController.AlertParams params;
        private final int theme;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int themeResId) {
            P = new AlertController.AlertParams(context);
            b = P;
            params = P;
            theme = themeResId;
        }

        public Context getContext() {
            return P.a;
        }

        public Builder setTitle(int titleId) {
            return setTitle(P.a.getText(titleId));
        }

        public Builder setTitle(CharSequence title) {
            P.d = title;
            P.title = title;
            return this;
        }

        public Builder setCustomTitle(View customTitleView) {
            P.customTitleView = customTitleView;
            return this;
        }

        public Builder setMessage(int messageId) {
            P.message = P.a.getText(messageId);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            P.message = message;
            return this;
        }

        public Builder setIcon(int iconId) {
            P.iconId = iconId;
            return this;
        }

        public Builder setIcon(Drawable icon) {
            P.icon = icon;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(P.a.getText(textId), listener);
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.f = text;
            P.positiveButtonText = text;
            P.g = listener;
            P.positiveButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(P.a.getText(textId), listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.h = text;
            P.negativeButtonText = text;
            P.i = listener;
            P.negativeButtonListener = listener;
            return this;
        }

        public Builder setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
            return setNeutralButton(P.a.getText(textId), listener);
        }

        public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.neutralButtonText = text;
            P.neutralButtonListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            P.setCancelable(cancelable);
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            P.onCancelListener = listener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            P.onDismissListener = listener;
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener listener) {
            P.onKeyListener = listener;
            return this;
        }

        public Builder setItems(int itemsId, DialogInterface.OnClickListener listener) {
            return setItems(P.a.getResources().getTextArray(itemsId), listener);
        }

        public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            P.items = items;
            P.itemClickListener = listener;
            return this;
        }

        public Builder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
            P.adapter = adapter;
            P.itemClickListener = listener;
            return this;
        }

        public Builder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
            P.items = items;
            P.itemClickListener = listener;
            P.checkedItem = checkedItem;
            P.isSingleChoice = true;
            return this;
        }

        public Builder setView(int layoutResId) {
            P.setView(null);
            P.viewLayoutResId = layoutResId;
            return this;
        }

        public Builder setView(View view) {
            P.setView(view);
            P.viewLayoutResId = 0;
            return this;
        }

        public AlertDialog create() {
            final AlertController.AlertParams p = P;
            final AlertDialog dialog = new AlertDialog(p.a, theme);
            if (p.customTitleView != null) {
                dialog.setCustomTitle(p.customTitleView);
            } else if (p.title() != null) {
                dialog.setTitle(p.title());
            }
            if (p.icon != null) {
                dialog.setIcon(p.icon);
            } else if (p.iconId != 0) {
                dialog.setIcon(p.iconId);
            }
            if (p.message != null) {
                dialog.setMessage(p.message);
            }
            if (p.positiveText() != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, p.positiveText(), p.positiveListener());
            }
            if (p.negativeText() != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, p.negativeText(), p.negativeListener());
            }
            if (p.neutralButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEUTRAL, p.neutralButtonText, p.neutralButtonListener);
            }
            View view = p.customView();
            if (view == null && p.viewLayoutResId != 0) {
                view = LayoutInflater.from(dialog.getContext()).inflate(p.viewLayoutResId, null);
            }
            if (view == null && (p.items != null || p.adapter != null)) {
                view = itemsView(dialog, p);
            }
            if (view != null) {
                dialog.setView(view);
            }
            boolean cancelable = p.isCancelable();
            dialog.setCancelable(cancelable);
            if (cancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }
            dialog.setOnCancelListener(p.onCancelListener);
            dialog.setOnDismissListener(p.onDismissListener);
            if (p.onKeyListener != null) {
                dialog.setOnKeyListener(p.onKeyListener);
            }
            return dialog;
        }

        /** Obfuscated name of {@link #create()}. */
        public AlertDialog d() {
            return create();
        }

        public AlertDialog show() {
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }

        /**
         * The stub builds a plain ListView with framework item layouts for the items or adapter. A
         * plain list dismisses the dialog on click; a single-choice list stays open.
         */
        private static View itemsView(final AlertDialog dialog, final AlertController.AlertParams p) {
            ListView list = new ListView(dialog.getContext());
            ListAdapter adapter = p.adapter;
            if (adapter == null) {
                int layout = p.isSingleChoice ? android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_1;
                adapter = new ArrayAdapter<>(dialog.getContext(), layout, android.R.id.text1, p.items);
            }
            list.setAdapter(adapter);
            if (p.isSingleChoice) {
                list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                if (p.checkedItem >= 0) {
                    list.setItemChecked(p.checkedItem, true);
                }
            }
            list.setOnItemClickListener((parent, v, position, id) -> {
                if (p.itemClickListener != null) {
                    p.itemClickListener.onClick(dialog, position);
                }
                if (!p.isSingleChoice) {
                    dialog.dismiss();
                }
            });
            return list;
        }
    }
}

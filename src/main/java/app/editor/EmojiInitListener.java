package app.editor;

import android.app.Activity;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calraren.htmleditor.features.view_source_code.ViewSourceActivity;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Merged class. Built with an activity it holds that activity and a state (the shown loading
 * dialog, or the flag that ads were started once). Built with an owner, a value and a kind it is
 * a callback: kind 6 receives the failed fetch of a website's source, kind 18 the emoji
 * initialisation of the start screen.
 */
public final class EmojiInitListener extends EmojiCompat.InitCallback implements Response.ErrorListener {
    public final Object owner;
    public Object state;
    public final Object value;
    public final int kind;
    /** The card role of the merged class (CardView's delegate): its background drawable and card. */
    public Object background;
    public Object cardView;

    public EmojiInitListener(Activity activity) {
        this.owner = activity;
        // Starts false; only the first caller that sets it to true starts the ads.
        this.state = new AtomicBoolean(false);
        this.value = null;
        this.kind = 0;
    }

    /**
     * flag is ignored and state stays null, so this form cannot serve as the ads helper.
     */
    public EmojiInitListener(Object owner, Object value, int kind, boolean flag) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    /** Card role: the shadow padding goes onto the card view. */
    public final void setPadding(int left, int top, int right, int bottom) {
        ((View) cardView).setPadding(left, top, right, bottom);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only kind 6 fits here: owner must be the source screen, or the cast throws.
        ViewSourceActivity activity = (ViewSourceActivity) this.owner;
        activity.progressBar.setVisibility(View.GONE);
        // On failure the spinner is hidden and the editor shown anyway, with no error text.
        activity.editorLayout.setVisibility(View.VISIBLE);
    }
}

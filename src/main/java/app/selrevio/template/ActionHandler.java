/*
 * Implements three callbacks in one type, and each of them reads target as a different type. The
 * three are a tab configuration strategy for TabLayoutMediator, a failure listener for the consent
 * info update, and a Volley error listener. Which method runs depends on where the instance is
 * registered. Target must match that callback's type, or the cast fails.
 */
package app.selrevio.template;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.editor.upload.ThemeColors;
import app.editor.upload.UploadResultRunnable;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calraren.htmleditor.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import java.util.ArrayList;

/**
 * Callback chosen by kind: 22 passes a failed consent update on to the consent-gathered
 * listener, 28 builds the editor tab header for a position, any other kind reports a failed
 * upload request of the upload dialog held in target.
 */
public final class ActionHandler implements TabLayoutMediator.TabConfigurationStrategy,
        ConsentInformation.OnConsentInfoUpdateFailureListener, Response.ErrorListener {
    public final Object target;
    public final int kind;

    public ActionHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        ThemeColors tabs = (ThemeColors) target;
        // The tab view is inflated from the editor_tab layout, using the activity held in target
        // as the inflation context.
        View view = LayoutInflater.from((android.content.Context) tabs.activity).inflate(R.layout.editor_tab, null);
        TextView title = view.findViewById(R.id.textview_tab_title);
        // position indexes fileNames directly, so the list needs an entry for every tab the
        // mediator creates.
        title.setText((String) ((ArrayList) tabs.fileNames).get(position));
        tab.setCustomView(view);
    }

    @Override
    public final void onConsentInfoUpdateFailure(@NonNull FormError formError) {
        // The failure is logged and then passed to target as if the consent form had been
        // dismissed with that error. One listener therefore handles both paths.
        Log.w("ConsentManager", formError.getErrorCode() + ": " + formError.getMessage());
        ((ConsentForm.OnConsentFormDismissedListener) target).onConsentFormDismissed(formError);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.e("UploadHandler", "Volley error: " + error.getMessage());
        // Posting to the main looper runs the UploadResultRunnable on the UI thread, after this
        // callback returns, whatever thread the callback is called on.
        new Handler(Looper.getMainLooper()).post(new UploadResultRunnable(this, false));
    }
}

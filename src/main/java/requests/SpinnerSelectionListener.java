package requests;

import android.view.View;
import android.widget.AdapterView;

import com.calraren.htmleditor.features.http_request.HttpRequestActivity;

/**
 * Method spinner of the HTTP request screen: with the example box checked, a new method gets
 * its example URL and rows.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final HttpRequestActivity activity;
    public final int kind;

    public SpinnerSelectionListener(HttpRequestActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Re-running the checkbox handler fills in the example for the newly chosen method. When
        // the box is unchecked, the user's URL and rows are left untouched.
        if (activity.exampleCheckBox.isChecked()) {
            activity.onCheckboxClicked(activity.exampleCheckBox);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}

package quizui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import com.calraren.htmleditor.quiz.QuizInfoActivity;

/**
 * Puts the picked option into the dropdown field without filtering, so the dropdown keeps
 * listing every option.
 */
public final class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
    public final QuizInfoActivity activity;
    public final AutoCompleteTextView spinner;

    public SpinnerItemClickListener(QuizInfoActivity activity, AutoCompleteTextView spinner) {
        this.activity = activity;
        this.spinner = spinner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Passing false sets the text without filtering, so the next time the dropdown opens it
        // still lists every option.
        spinner.setText(parent.getItemAtPosition(position).toString(), false);
    }
}

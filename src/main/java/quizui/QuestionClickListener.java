/*
 * Sends taps on the quiz question screen to the activity. Kind 0 skips the question, and the other
 * kinds pass the matching option view to onAnswerSelected.
 */
package quizui;

import android.view.View;

import com.calraren.htmleditor.quiz.QuizQuestionActivity;

/**
 * Kind 0 is the submit button, which leaves the current question unanswered and moves on; kinds
 * 1 to 4 pick option A to D.
 */
public final class QuestionClickListener implements View.OnClickListener {
    public final QuizQuestionActivity activity;
    public final int kind;

    public QuestionClickListener(QuizQuestionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // The timer is cancelled first so that its onFinish, which loads a question when
                // nothing was answered, cannot load a second one after this load.
                activity.countDownTimer.cancel();
                activity.answered = false;
                activity.loadQuestion();
                return;
            case 1:
                activity.onAnswerSelected(activity.optionAView);
                return;
            case 2:
                activity.onAnswerSelected(activity.optionBView);
                return;
            case 3:
                activity.onAnswerSelected(activity.optionCView);
                return;
            // Kind 4 and any value outside 0 to 3 pick option D.
            default:
                activity.onAnswerSelected(activity.optionDView);
                return;
        }
    }
}

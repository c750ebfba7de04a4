package quizui;

import android.os.CountDownTimer;

import com.calraren.htmleditor.quiz.QuizQuestionActivity;

/**
 * Counts down one question in whole seconds, showing the seconds left and the share of time left
 * on the bar; an unanswered question that runs out of time scores nothing and the next one loads.
 */
public final class QuestionTimer extends CountDownTimer {
    public final QuizQuestionActivity activity;

    public QuestionTimer(QuizQuestionActivity activity, int millis) {
        // The timer ticks every 1000 ms. millis is the whole time allowed for the question.
        super(millis, 1000);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Seconds are rounded down, so 14500 ms left shows 14.
        activity.timeLeft = (int) (millisUntilFinished / 1000);
        activity.timeLeftView.setText(String.valueOf(activity.timeLeft));
        // This is the percentage of questionTimeMillis left: 7500 of 15000 gives 50.
        // questionTimeMillis must not be zero.
        activity.timerBar.setProgress((int) (millisUntilFinished * 100 / activity.questionTimeMillis));
    }

    @Override
    public final void onFinish() {
        activity.timeLeft = 0;
        activity.timeLeftView.setText("0");
        activity.timerBar.setProgress(0);
        // Only an unanswered question moves on from here.
        if (!activity.answered) {
            activity.loadQuestion();
        }
    }
}

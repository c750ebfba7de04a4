package quizui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.calraren.htmleditor.quiz.QuizActivity;
import com.calraren.htmleditor.quiz.QuizInfoActivity;

/**
 * Quiz card click: a card with a "Coming soon" state only says so; a ready one opens the quiz
 * settings screen with the quiz title, image name and question file path.
 */
public final class QuizCardClickListener implements View.OnClickListener {
    public final QuizActivity activity;
    public final String comingSoon;
    public final String title;
    public final String imageName;
    public final String path;

    public QuizCardClickListener(QuizActivity activity, String comingSoon, String title, String imageName, String path) {
        this.activity = activity;
        this.comingSoon = comingSoon;
        this.title = title;
        this.imageName = imageName;
        this.path = path;
    }

    @Override
    public final void onClick(View view) {
        // Any non-empty comingSoon text blocks opening, and an empty string means the quiz is
        // ready. comingSoon must not be null.
        if (!comingSoon.isEmpty()) {
            Toast.makeText(activity, comingSoon, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(activity, QuizInfoActivity.class);
        // The settings screen depends on the keys "title", "image" and "json"; the question file
        // path travels under "json".
        intent.putExtra("title", title);
        intent.putExtra("image", imageName);
        intent.putExtra("json", path);
        activity.navigator.openActivity(intent, false);
    }
}

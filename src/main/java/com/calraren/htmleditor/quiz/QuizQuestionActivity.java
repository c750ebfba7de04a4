/*
 * Runs a timed multiple-choice quiz. onCreate reads the question count, seconds per question,
 * points rule and question file path from the intent, parses the points rule, and then calls
 * loadQuestion. Each loadQuestion call restarts the QuestionTimer, picks a random line from the
 * asset file, shuffles its four answers across the option views and stores the view holding the
 * correct answer in correctOptionView. Once questionsRemaining reaches zero it opens
 * QuizResultActivity with the score instead. onAnswerSelected blocks further answers, stops the
 * timer and, after two seconds, passes the chosen text and view to a TaskRunnable.
 */
package com.calraren.htmleditor.quiz;

import app.core.AdRequestBuilder;

import theme.ThemeApplier;

import theme.ThemeColors;

import app.signin.CallbackRegistry;

import app.tasks.TaskRunnable;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;

import quizui.QuestionClickListener;
import quizui.QuestionTimer;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.calraren.htmleditor.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.play_billing.a_2;

import androidx.appcompat.app.AppCompatActivity;

import helpers.AppStateHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.Random;

public class QuizQuestionActivity extends AppCompatActivity {
    public static final int initialValue = 0;
    public final String title = "Quiz Question";
    public Button submitButton;
    public TextView correctOptionView;
    public ProgressBar timerBar;
    public TextView optionAView, optionBView, optionCView, optionDView, questionView;
    public QuestionTimer countDownTimer;
    public TextView timeLeftView, questionsLeftView, totalQuestionsView, scoreView;
    public ImageButton backButton;
    /**
     * Set by the first accepted tap in onAnswerSelected; while it is true, further taps are
     * ignored.
     */
    public boolean answered = false;
    public int timeLeft, score = 0, totalQuestions = 5, questionTimeSeconds, questionTimeMillis, correctPoints, wrongPoints, questionsRemaining;
    public String question, correctAnswer, option2, option3, option4, pointsAllotment, quizJsonPath = "";
    public AppStateHelper adHelper;
    public LinearLayout answerLayout;
    public ThemeColors themeColors;
    public AdRequestBuilder navigator;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT < 35) { EdgeToEdge.a(this); }
        super.onCreate(savedInstanceState);
        navigator = new AdRequestBuilder(this);
        themeColors = new ThemeColors(this);
        adHelper = new AppStateHelper(this);
        // Both extras must be present and numeric: requireNonNull throws when one is missing, and
        // parseInt throws on non-numeric text.
        totalQuestions = Integer.parseInt(Objects.requireNonNull(getIntent().getStringExtra("number_of_questions")));
        questionTimeSeconds = Integer.parseInt(Objects.requireNonNull(getIntent().getStringExtra("question_time")));
        pointsAllotment = getIntent().getStringExtra("points_allotment");
        quizJsonPath = getIntent().getStringExtra("quiz_json");
        adHelper.prepare();
        setContentView(R.layout.activity_quiz_question);

        g.n_2.l();
        androidx.appcompat.app.ActionBar delegate = q();
        Window window = this.getWindow();
        ThemeApplier themeApplier = new ThemeApplier(this);
        themeApplier.apply(delegate, false);

        TextView titleView = findViewById(R.id.title_baseAct);
        titleView.setText(title);

        backButton = findViewById(R.id.backButton_baseAct);
        if (adHelper.shouldHideExtras()) { backButton.setVisibility(View.GONE); }

        AdView mAdView = findViewById(R.id.adView_baseAct);
        if (adHelper.shouldHideExtras()) { mAdView.setVisibility(View.GONE); } else {
            mAdView.setVisibility(View.VISIBLE);
            MobileAds.a(this, initializationStatus -> {});
            a_2.r(new AdRequestBuilder(), mAdView);
        }

        questionsRemaining = totalQuestions;
        timeLeft = questionTimeSeconds;
        // Timer length in milliseconds; for example, 20 seconds gives 20000.
        questionTimeMillis = (int) timeLeft * 1000;
        String test2 = pointsAllotment;  //correct (x), wrong (y)
        String[] array = test2.split("[^\\d-]+");  //the first element in array is "", second is x, third is y

        // With the default rule, correctPoints becomes 2 and wrongPoints becomes -1. The minus
        // sign survives because '-' is left out of the delimiter class.
        correctPoints = Integer.parseInt(array[1]);
        wrongPoints = Integer.parseInt(array[2]);

        questionsLeftView = findViewById(R.id.questionsLeftView);
        totalQuestionsView = findViewById(R.id.totalQuestionsView);
        timeLeftView = findViewById(R.id.timeLeftView);
        scoreView = findViewById(R.id.scoreView);
        optionAView = findViewById(R.id.optionAView);
        optionBView = findViewById(R.id.optionBView);
        optionCView = findViewById(R.id.optionCView);
        optionDView = findViewById(R.id.optionDView);
        questionView = findViewById(R.id.questionView);
        // These counters first show the total and remaining counts; loadQuestion then rewrites
        // questionsLeftView with the number of the current question.
        totalQuestionsView.setText(String.valueOf(totalQuestions));
        questionsLeftView.setText(String.valueOf(questionsRemaining));
        timeLeftView.setText(String.valueOf(timeLeft));
        scoreView.setText(String.valueOf(score));
        timerBar = findViewById(R.id.timerBar);
        submitButton = findViewById(R.id.submitButton);
        answerLayout = findViewById(R.id.answerLayout_quizQuestAct);

        // Code 0 goes to the submit button; loadQuestion gives the four options codes 1 to 4.
        submitButton.setOnClickListener(new QuestionClickListener(this, 0));

        timerBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_primary_dark)));
        // The timer is built once with the full length of a question and restarted by each
        // loadQuestion call.
        countDownTimer = new QuestionTimer(this, questionTimeMillis);

        // The first question loads only after all views and the timer exist, because loadQuestion
        // uses both.
        loadQuestion();


        CallbackRegistry callback = new CallbackRegistry(this, 2);
        i().a(this, callback);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the question timer so it does not keep counting after the screen is destroyed.
        countDownTimer.cancel();
    }

    public final void loadQuestion() {
        // Each call uses up one question; when none remain, the else branch ends the quiz.
        if (questionsRemaining > 0) {
            timeLeft = questionTimeSeconds;
            countDownTimer.start();
            try {
                String fileName = quizJsonPath;
                ArrayList<String[]> resultList = new ArrayList<>();
                // The whole question file is read again on every call, and each line of it is one
                // question.
                InputStream is = getAssets().open(fileName);
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                String line;
                while ((line = reader.readLine()) != null) {
                    // Fields are separated by the literal text <COMMA>, so plain commas can appear
                    // inside questions and answers.
                    String[] data = line.split("<COMMA>", -1);  //the -1 keeps trailing empty fields
                    resultList.add(data);
                }

                reader.close();

                // Each pick is independent, so the same line can come up more than once in one
                // quiz. The file must hold at least one line, because nextInt(0) throws
                // IllegalArgumentException.
                int randomIndex = new Random().nextInt(resultList.size());

                String[] randomQuestionArray = resultList.get(randomIndex);

                // fields: question, correct answer, then three other options
                int i = 0;
                // The switch ignores any fields past the fifth.
                for (String text : randomQuestionArray) {
                    switch (i) {
                        case 0 -> question = text;
                        case 1 -> correctAnswer = text;
                        case 2 -> option2 = text;
                        case 3 -> option3 = text;
                        case 4 -> option4 = text;
                    }
                    i++;
                }

                questionView.setText(question);

                ArrayList<String> answers = new ArrayList<>();
                answers.add(correctAnswer);
                answers.add(option2);
                answers.add(option3);
                answers.add(option4);

                Collections.shuffle(answers);

                // The correct view is found by text after the shuffle. If a wrong option has the
                // same text as the correct answer, indexOf returns the first matching position.
                int correctAnswerIndex = answers.indexOf(correctAnswer);

                switch (correctAnswerIndex) {
                    case 0 -> correctOptionView = optionAView;
                    case 1 -> correctOptionView = optionBView;
                    case 2 -> correctOptionView = optionCView;
                    case 3 -> correctOptionView = optionDView;
                }

                optionAView.setText(answers.get(0));
                optionBView.setText(answers.get(1));
                optionCView.setText(answers.get(2));
                optionDView.setText(answers.get(3));

                // The listeners are made again for every question, with codes 1 to 4 matching
                // options A to D.
                optionAView.setOnClickListener(new QuestionClickListener(this, 1));
                optionBView.setOnClickListener(new QuestionClickListener(this, 2));
                optionCView.setOnClickListener(new QuestionClickListener(this, 3));
                optionDView.setOnClickListener(new QuestionClickListener(this, 4));

                questionsRemaining--;
                // Shows the number of the current question: with 5 questions, the first load drops
                // remaining to 4 and displays 1.
                questionsLeftView.setText(String.valueOf(totalQuestions - questionsRemaining));

            } catch (IOException e) {
                // On a read failure, the remaining count is not decremented, and the timer started
                // above keeps running.
                e.printStackTrace();
            }

        } else {  //once all questions are answered, display end screen
            // The score is passed as a string extra named total_score, which QuizResultActivity
            // shows as text.
            Intent intent = new Intent((Activity) navigator.activity, QuizResultActivity.class);
            intent.putExtra("total_score", String.valueOf(score));
            navigator.openActivity(intent, true);
        }
    }

    public final void onAnswerSelected(TextView selectedOptionView) {
        if (!answered) {
            answered = true;

            // The chosen option turns orange at once, before the delayed step runs.
            selectedOptionView.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.orange));

            String selectedAnswer = selectedOptionView.getText().toString();

            // The timer stops counting during the pause before the delayed step.
            countDownTimer.cancel();
            // The one-second Tada animation finishes before the TaskRunnable runs at 2000 ms.
            YoYo.with(Techniques.Tada).duration(1000).playOn(selectedOptionView);

            // new Handler() takes the calling thread's looper, so this method must run on a thread
            // that has one, such as the UI thread.
            new Handler().postDelayed(new TaskRunnable(this, selectedAnswer, selectedOptionView, 11), 2000);

        }
    }
}

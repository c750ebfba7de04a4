/*
 * Shows the setup screen for one quiz. It reads the quiz title, image name and JSON name from the
 * launching intent and displays the title and image. It fills three dropdowns with choices for
 * question count, time per question and points rule. Each dropdown starts on a fixed default and
 * gets a SpinnerItemClickListener, and the start button gets a ClickListener. The title bar, back
 * button and banner ad are set up the same way as on the other quiz screens.
 */
package com.calraren.htmleditor.quiz;

import app.core.AdRequestBuilder;

import app.selrevio.template.ClickListener;

import theme.ThemeApplier;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import quizui.SpinnerItemClickListener;

import com.calraren.htmleditor.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.play_billing.a_2;

import androidx.appcompat.app.AppCompatActivity;

import helpers.AppStateHelper;

import java.util.Arrays;

public class QuizInfoActivity extends AppCompatActivity {
    public static final int initialValue = 0;
    public final String title = "Quiz";
    public ImageView imageView;
    public ImageButton backButton;
    public TextView titleView;
    /**
     * onCreate sets these from the intent extras title, image and json. getStringExtra returns
     * null when an extra is absent, and that null replaces the empty default.
     */
    public String quizTitle = "", imageName = "", quizJson = "";
    public AutoCompleteTextView questionCountSpinner, timeSpinner, pointsSpinner;
    public AppStateHelper stateHelper;
    public AdRequestBuilder navigator;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT < 35) { EdgeToEdge.a(this); }
        super.onCreate(savedInstanceState);
        stateHelper = new AppStateHelper(this);
        navigator = new AdRequestBuilder(this);
        stateHelper.prepare();
        setContentView(R.layout.activity_quiz_info);

        g.n_2.l();
        androidx.appcompat.app.ActionBar delegate = q();
        Window window = this.getWindow();
        ThemeApplier themeApplier = new ThemeApplier(this);
        themeApplier.apply(delegate, false);

        titleView = findViewById(R.id.title_baseAct);
        // The fixed "Quiz" text shown here is replaced by the quiz title once the intent extras
        // are read below.
        titleView.setText(title);

        backButton = findViewById(R.id.backButton_baseAct);
        if (stateHelper.shouldHideExtras()) { backButton.setVisibility(View.GONE); }

        AdView mAdView = findViewById(R.id.adView_baseAct);
        if (stateHelper.shouldHideExtras()) { mAdView.setVisibility(View.GONE); } else {
            mAdView.setVisibility(View.VISIBLE);
            MobileAds.a(QuizInfoActivity.this, initializationStatus -> {});
            a_2.r(new AdRequestBuilder(), mAdView);
        }


        quizTitle = getIntent().getStringExtra("title");
        imageName = getIntent().getStringExtra("image");
        quizJson = getIntent().getStringExtra("json");

        imageView = findViewById(R.id.imageView_quizInfoAct);
        titleView.setText(quizTitle);
        // imageName is looked up by name among this package's drawable resources.
        imageView.setImageResource(getResources().getIdentifier(imageName, "drawable", getPackageName()));

        questionCountSpinner = findViewById(R.id.questions_quizInfoAct);
        // Each dropdown's choices come from a string array resource and are shown with the
        // drop_down_item layout.
        String[] questions_array = getResources().getStringArray(R.array.q_spinner_initial_array);
        ArrayAdapter<String> adapter1 = new ArrayAdapter(this, R.layout.drop_down_item, questions_array);
        questionCountSpinner.setAdapter(adapter1);

        timeSpinner = findViewById(R.id.time_quizInfoAct);
        String[] time_array = getResources().getStringArray(R.array.time_spinner_initial_array);
        ArrayAdapter<String> adapter2 = new ArrayAdapter(this, R.layout.drop_down_item, time_array);
        timeSpinner.setAdapter(adapter2);

        pointsSpinner = findViewById(R.id.ca_quizInfoAct);
        String[] points_array = getResources().getStringArray(R.array.points_spinner_initial_array);
        ArrayAdapter<String> adapter3 = new ArrayAdapter(this, R.layout.drop_down_item, points_array);
        pointsSpinner.setAdapter(adapter3);

        questionCountSpinner.setDropDownBackgroundDrawable(new ColorDrawable(Color.WHITE));
        timeSpinner.setDropDownBackgroundDrawable(new ColorDrawable(Color.WHITE));
        pointsSpinner.setDropDownBackgroundDrawable(new ColorDrawable(Color.WHITE));

        // Each default is found by exact string match, so the resource arrays must contain "5",
        // "20" and "correct (2), wrong (-1)" exactly. For a missing string indexOf returns -1, and
        // getItem(-1) then throws.
        int indexQuestions = Arrays.asList(questions_array).indexOf("5");
        int indexTime = Arrays.asList(time_array).indexOf("20");
        // The points text keeps the "correct (x), wrong (y)" form, the same form that
        // QuizQuestionActivity splits into two integers.
        int indexPoints = Arrays.asList(points_array).indexOf("correct (2), wrong (-1)");

        // Passing false to setText fills in the default without filtering, so the dropdown still
        // lists every choice rather than only those matching the text.
        questionCountSpinner.setText(questionCountSpinner.getAdapter().getItem(indexQuestions).toString(), false);
        timeSpinner.setText(timeSpinner.getAdapter().getItem(indexTime).toString(), false);
        pointsSpinner.setText(pointsSpinner.getAdapter().getItem(indexPoints).toString(), false);

        questionCountSpinner.setOnItemClickListener(new SpinnerItemClickListener(this, questionCountSpinner));
        timeSpinner.setOnItemClickListener(new SpinnerItemClickListener(this, timeSpinner));
        pointsSpinner.setOnItemClickListener(new SpinnerItemClickListener(this, pointsSpinner));

        Button cta_quizInfoAct = findViewById(R.id.start_quizInfoAct);
        // The start button's listener receives this activity, whose public fields hold the quiz
        // title, image name, JSON name and the three dropdowns.
        cta_quizInfoAct.setOnClickListener(new ClickListener(this, 13));

        // complete() pairs with the prepare() call made before the layout was inflated.
        stateHelper.complete();
    }
}

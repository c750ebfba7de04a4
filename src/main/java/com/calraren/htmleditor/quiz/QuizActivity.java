/*
 * Builds the quiz picker screen. onCreate sets up the shared title bar and optional banner ad,
 * shows a progress bar with the content hidden, and runs a DispatchRunnable on a single background
 * thread. buildQuizRows turns a JSON array of quiz descriptions into horizontal rows of up to
 * three CustomCardView cards. Each card gets a QuizCardClickListener carrying the quiz's title,
 * image name, asset path and coming-soon label. The returned rows are not attached to any parent,
 * so the caller chooses where they go.
 */
package com.calraren.htmleditor.quiz;

import app.core.AdRequestBuilder;

import app.tasks2.DispatchRunnable;

import theme.ThemeApplier;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.custom_views.CustomCardView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.play_billing.a_2;

import androidx.appcompat.app.AppCompatActivity;

import helpers.AppStateHelper;

import quizui.QuizCardClickListener;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuizActivity extends AppCompatActivity {
    public static final int initialValue = 0;
    /**
     * Cards per row: buildQuizRows steps its outer index by this value and caps the inner loop at
     * it.
     */
    private static final int BATCH_SIZE_QUESTIONS = 3;
    public final String title = "Quiz";
    public LinearLayout contentLayout;
    public ProgressBar progressBar;
    public ImageButton backButton;
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread, even when it is
     * posted from the background executor.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public AdRequestBuilder navigator;
    public AppStateHelper stateHelper;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT < 35) { EdgeToEdge.a(this); }
        super.onCreate(savedInstanceState);
        stateHelper = new AppStateHelper(this);
        navigator = new AdRequestBuilder(this);
        // prepare() runs before the layout is inflated, and complete() is the last step of
        // onCreate, so the two bracket all of the setup.
        stateHelper.prepare();
        setContentView(R.layout.activity_quiz);

        View parentLayout = findViewById(R.id.baseParentLayout_baseAct);
        // Moves the root layout in by the system bar and display cutout insets on the top, left
        // and right only; returning CONSUMED stops child views from applying the same insets
        // again.
        ViewCompat.setOnApplyWindowInsetsListener(parentLayout, (v, windowInsets) -> {
            androidx.core.graphics.Insets insets = windowInsets.getInsets(
                    WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            mlp.topMargin = insets.top;
            mlp.leftMargin = insets.left;
            mlp.rightMargin = insets.right;
            v.setLayoutParams(mlp);
            return WindowInsetsCompat.CONSUMED;
        });

        g.n_2.l();
        androidx.appcompat.app.ActionBar delegate = q();
        Window window = this.getWindow();
        ThemeApplier themeApplier = new ThemeApplier(this);
        themeApplier.apply(delegate, false);

        TextView titleView = findViewById(R.id.title_baseAct);
        titleView.setText(title);

        backButton = findViewById(R.id.backButton_baseAct);
        if (stateHelper.shouldHideExtras()) { backButton.setVisibility(View.GONE); }

        AdView mAdView = findViewById(R.id.adView_baseAct);
        if (stateHelper.shouldHideExtras()) { mAdView.setVisibility(View.GONE); } else {
            mAdView.setVisibility(View.VISIBLE);
            MobileAds.a(QuizActivity.this, initializationStatus -> {});
            a_2.r(new AdRequestBuilder(), mAdView);
        }

        progressBar = findViewById(R.id.progressBar_quizAct);
        // Loading state: the progress bar shows and the content stays GONE until other code swaps
        // them.
        progressBar.setVisibility(View.VISIBLE);
        contentLayout = findViewById(R.id.contentLayout_quizAct);
        contentLayout.setVisibility(View.GONE);

        // Each onCreate makes a new single-thread executor, which runs the dispatch task off the
        // UI thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new DispatchRunnable(this, 19));

        stateHelper.complete();
    }

    /**
     * Returns one horizontal LinearLayout per group of three quizzes, in array order. For 7
     * quizzes the outer index takes 0, 3 and 6, which gives rows of 3, 3 and 1 cards. An empty
     * array gives an empty list, and a JSONException from a missing key goes to the caller.
     */
    public final ArrayList buildQuizRows(JSONArray quizzesArray) throws JSONException {
        ArrayList quizContentList = new ArrayList<>();

        for (int i = 0; i < quizzesArray.length(); i += BATCH_SIZE_QUESTIONS) {
            LinearLayout linearLayout = new LinearLayout(this);
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            linearLayout.setLayoutParams(linearLayoutParams);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);

            // Add up to 3 quiz cards to the row
            for (int j = 0; j < BATCH_SIZE_QUESTIONS && i + j < quizzesArray.length(); j++) {
                // Each object needs string values for name, image, json and ready, because
                // getString throws when a key is missing.
                JSONObject quizObject = quizzesArray.getJSONObject(i + j);
                String title = quizObject.getString("name");
                String imageName = quizObject.getString("image");
                String path = "quiz/" + quizObject.getString("json");
                String comingSoon;
                // Only the exact string "1" marks a quiz as ready; any other value, such as "0",
                // labels it coming soon.
                if (quizObject.getString("ready").equals("1")) {
                    comingSoon = "";
                } else {
                    comingSoon = "Coming soon";
                }

                CustomCardView quizCard = new CustomCardView(this);
                quizCard.initView(QuizActivity.this, null);

                quizCard.setImageSrc(ContextCompat.getDrawable(this, getResources().getIdentifier(imageName, "drawable", getPackageName())));
                quizCard.setText(title + "\nQuiz");
                quizCard.setTextState(comingSoon);

                // The listener goes on the card's inner layout_container rather than on the card
                // itself, and it receives the coming-soon text along with the quiz data.
                quizCard.findViewById(R.id.layout_container).setOnClickListener(new QuizCardClickListener(this, comingSoon, title, imageName, path));
                linearLayout.addView(quizCard);
            }

            quizContentList.add(linearLayout);
        }
        return quizContentList;
    }
}

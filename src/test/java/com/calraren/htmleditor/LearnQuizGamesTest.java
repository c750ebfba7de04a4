/*
 * Reaches the Learn, Quiz and Games screens from Home, as the app does. A test finds a view by its
 * text, clicks it, captures the started intent and builds the next screen from that intent. Asset
 * files supply expected text, and simulated WebView and text-to-speech callbacks stand in for the
 * platform's own reports. The quiz tests advance the main looper's clock to trigger the delayed
 * scoring and the timers.
 */
package com.calraren.htmleditor;

import static com.calraren.htmleditor.Screens.home;
import static com.calraren.htmleditor.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.calraren.htmleditor.html_practice.HTMLPracticeActivity;
import com.calraren.htmleditor.learn_html.LearnActivity;
import com.calraren.htmleditor.quiz.QuizActivity;
import com.calraren.htmleditor.quiz.QuizInfoActivity;
import com.calraren.htmleditor.quiz.QuizQuestionActivity;
import com.calraren.htmleditor.quiz.QuizResultActivity;
import com.calraren.htmleditor.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** Learn, Quiz and Games, each from Home through its assets, and the HTML practice screen. */
@RunWith(RobolectricTestRunner.class)
public class LearnQuizGamesTest {

    /** Clicks the home card or view with this id and builds the screen that it starts. */
    private static <T extends Activity> T open(Activity from, View view, Class<T> type) {
        // Any click that starts nothing or starts a different screen fails the assertion below,
        // before a wrong screen is built.
        view.performClick();
        idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return screen;
    }

    private static View withText(View view, String text) {
        // Searches depth first and returns the first TextView whose text equals this string, or
        // null if none does. contentEquals also matches styled text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View clickable(View view) {
        while (!view.isClickable()) view = (View) view.getParent();
        return view;
    }

    private static String asset(String path) throws Exception {
        // Reads an app asset as UTF-8 text.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(path)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void lessonOpensFromTheLearnTabIsReadAloudAndMarkedComplete() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.item_learn).performClick();
        idle();
        // A lesson in development shows its name, and a section header starts on the screen.
        assertTrue(withText(home.findViewById(R.id.fragment_container), "HTML vs. XHTML").getWidth() > 0);
        int[] header = new int[2];
        withText(home.findViewById(R.id.fragment_container), "Introduction to HTML").getLocationOnScreen(header);
        assertTrue(header[0] >= 0);
        View row = clickable(withText(home.findViewById(R.id.fragment_container), "What is HTML"));
        LearnActivity lesson = open(home, row, LearnActivity.class);
        assertEquals("file:///android_asset/html_tutorials/introduction_to_html/what_is_html.html",
                shadowOf(lesson.tutorialView).getLastLoadedUrl());

        // The platform's WebView and speech engine report back on their own; here the host does.
        shadowOf(lesson.tutorialView).performSuccessfulPageLoadClientCallbacks();
        ShadowTextToSpeech tts = shadowOf(lesson.textToSpeech);
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(View.VISIBLE, lesson.prevButton.getVisibility());
        lesson.prevButton.performClick();
        // Rebuilds the page text that the screen's JavaScript would return: take the body, strip
        // the tags, unescape &lt; and &gt;, and trim.
        String body = asset("html_tutorials/introduction_to_html/what_is_html.html").split("<body>|</body>")[1];
        String innerText = body.replaceAll("<[^>]+>", "").replace("&lt;", "<").replace("&gt;", ">").trim();
        // The callback expects a JSON string literal, so the text is quoted and its newlines
        // escaped.
        shadowOf(lesson.tutorialView).getLastEvaluatedJavascriptCallback()
                .onReceiveValue("\"" + innerText.replace("\n", "\\n") + "\"");
        assertTrue(lesson.isSpeaking);
        assertTrue(lesson.speechChunks.size() > 3);
        // Finishing chunk 0 must make the next chunk, index 1, the text spoken.
        tts.getUtteranceProgressListener().onDone("chunkId_0");
        assertEquals(lesson.speechChunks.get(1), tts.getLastSpokenText());
        assertTrue(tts.getLastSpokenText().contains("What is HTML"));

        // Marking the lesson complete shows the result layout and adds its asset path to
        // tutorial_item_completed_list.
        lesson.completeButton.performClick();
        assertEquals(View.VISIBLE, lesson.resultLayout.getVisibility());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(lesson)
                .getString("tutorial_item_completed_list", "").contains("introduction_to_html/what_is_html.html"));
    }

    private static QuizActivity quizMenu() throws Exception {
        HomeActivity home = home();
        QuizActivity menu = open(home, home.findViewById(R.id.quiz), QuizActivity.class);
        ViewGroup content = menu.findViewById(R.id.contentLayout_quizAct);
        // Waits up to about 2 seconds, 100 rounds of 20 ms, for the quiz cards to appear.
        for (int i = 0; i < 100 && content.getChildCount() == 0; i++) {
            Thread.sleep(20);
            idle();
        }
        return menu;
    }

    private static QuizQuestionActivity startQuiz(String questions, String seconds, String points) throws Exception {
        QuizActivity menu = quizMenu();
        // The card label holds a line break. The quiz starts at 5 questions, and setText with
        // false changes each dropdown's text without filtering its list.
        QuizInfoActivity info = open(menu, clickable(withText(menu.findViewById(R.id.contentLayout_quizAct), "HTML Basics\nQuiz")), QuizInfoActivity.class);
        assertEquals("5", info.questionCountSpinner.getText().toString());
        info.questionCountSpinner.setText(questions, false);
        info.timeSpinner.setText(seconds, false);
        info.pointsSpinner.setText(points, false);
        return open(info, info.findViewById(R.id.start_quizInfoAct), QuizQuestionActivity.class);
    }

    private static void answer(QuizQuestionActivity quiz, boolean right) {
        TextView pick = quiz.correctOptionView;
        // A wrong pick is option B when the correct one is A, and A otherwise, so it never equals
        // the correct option.
        if (!right) pick = pick == quiz.optionAView ? quiz.optionBView : quiz.optionAView;
        pick.performClick();
        // The score comes two seconds after the pick, and the next question two seconds after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
    }

    @Test
    public void twoQuestionQuizAnsweredRightThenWrongEndsWithItsScoreAndRetakes() throws Exception {
        // At 2 points for a right answer and -1 for a wrong one, right then wrong totals 2 - 1 =
        // 1.
        QuizQuestionActivity quiz = startQuiz("2", "20", "correct (2), wrong (-1)");
        assertEquals("2", quiz.totalQuestionsView.getText().toString());
        answer(quiz, true);
        assertEquals("2", quiz.scoreView.getText().toString());
        assertEquals("2", quiz.questionsLeftView.getText().toString());
        // After one of two questions no result screen has started yet.
        assertNull(shadowOf(quiz).getNextStartedActivity());
        answer(quiz, false);
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(QuizResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("1", result.getStringExtra("total_score"));

        QuizResultActivity screen = Robolectric.buildActivity(QuizResultActivity.class, result).setup().get();
        assertEquals("1", ((TextView) screen.findViewById(R.id.scoreView)).getText().toString());
        screen.findViewById(R.id.retake_quizResultAct).performClick();
        assertEquals(QuizActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Retake opens the quiz menu again and closes the result screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void timedOutQuestionScoresNothingAndTheChosenPointsCount() throws Exception {
        QuizQuestionActivity quiz = startQuiz("2", "10", "correct (4), wrong (-1)");
        // Waiting 11 seconds outlasts the 10-second timer. The timed-out question scores 0 rather
        // than -1, so one right answer then totals 4.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("0", quiz.scoreView.getText().toString());
        assertEquals("2", quiz.questionsLeftView.getText().toString());
        answer(quiz, true);
        assertEquals("4", shadowOf(quiz).getNextStartedActivity().getStringExtra("total_score"));
    }

    @Test
    public void quizNotReadySaysComingSoonAndOpensNothing() throws Exception {
        QuizActivity menu = quizMenu();
        // The forms quiz only shows a toast and starts nothing.
        clickable(withText(menu.findViewById(R.id.contentLayout_quizAct), "HTML Forms\nQuiz")).performClick();
        assertEquals("Coming soon", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void eachGameTileOpensItsPage() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.html_games).performClick();
        idle();
        Activity games = Robolectric.buildActivity(
                com.calraren.htmleditor.features.html_games.HTMLGamesActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The eight tiles are each checked the same way.
        int[] tiles = {R.id.tile_one_card_view, R.id.tile_two_card_view, R.id.tile_three_card_view,
                R.id.tile_four_card_view, R.id.tile_five_card_view, R.id.tile_six_card_view,
                R.id.tile_seven_card_view, R.id.tile_eight_card_view};
        for (int tile : tiles) {
            WebViewActivity page = open(games, games.findViewById(tile), WebViewActivity.class);
            String url = page.getIntent().getStringExtra("url");
            // Each page loads the URL from its intent and shows the intent's title. The removed
            // prefix turns the URL into an asset path whose file must contain that title.
            assertEquals(url, shadowOf((WebView) page.webView).getLastLoadedUrl());
            String title = page.getIntent().getStringExtra("title");
            assertEquals(title, ((TextView) page.findViewById(R.id.webview_title)).getText().toString());
            String html = asset(url.substring("file:///android_asset/".length()));
            assertTrue(url, html.contains(title));
        }
    }

    @Test
    public void practiceShowsTheTypedHtmlAndItsDivSize() {
        HTMLPracticeActivity practice = Robolectric.buildActivity(HTMLPracticeActivity.class).setup().get();
        String html = "<div style='width: 120px; height: 80px; background-color: red;'></div>";
        // Setting the text alone refreshes the preview with that HTML and the label with the div's
        // size, 120 by 80 here.
        practice.htmlInput.setText(html);
        assertEquals(html, shadowOf(practice.previewView).getLastLoadDataWithBaseURL().data);
        assertEquals("Width: 120px, Height: 80px", practice.sizeLabel.getText().toString());
    }
}

/*
 * Covers the help list filter, the FAQ chat replies, the name dialog on the home screen, and the
 * intents sent by rate, share, contact and the About screen. Each test opens its screen under
 * Robolectric and checks views, preferences or the next started intent.
 */
package com.calraren.htmleditor;

import static com.calraren.htmleditor.Screens.home;
import static com.calraren.htmleditor.Screens.idle;
import static com.calraren.htmleditor.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.ChatMessage;

import com.calraren.htmleditor.features.faq_chatbot.FAQActivity;
import com.calraren.htmleditor.features.help.HelpActivity;
import com.calraren.htmleditor.settings.about.AboutAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HelpAndAboutTest {
    @Test
    public void helpListIsFilteredByTheQuery() {
        HelpActivity help = tap(home(), R.id.fab_help);
        RecyclerView list = help.findViewById(R.id.help_recycler_view);
        // The list starts with three entries. The query "DELETE" still matches "delete", so the
        // filter ignores case and leaves one row.
        assertEquals(3, list.getAdapter().getItemCount());
        help.searchView.setQuery("DELETE", false);
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("How do I delete a project?", ((TextView) list.getChildAt(0).findViewById(R.id.help_question)).getText().toString());
    }

    @Test
    public void faqAnswersAKnownQuestionAndSaysSoForAnUnknownOne() {
        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class).setup().get();
        // Each question sent adds the question and then a reply, so two questions give four
        // messages.
        faq.messageInput.setText("How do I create a project?");
        faq.sendButton.performClick();
        faq.messageInput.setText("What is the weather in Paris?");
        faq.sendButton.performClick();
        idle();
        assertEquals(4, faq.chatMessages.size());
        assertEquals("How do I create a project?", ((ChatMessage) faq.chatMessages.get(0)).text);
        assertTrue(((ChatMessage) faq.chatMessages.get(1)).text.startsWith("Open Code Projects"));
        // The unknown question's reply sits at index 3, directly after it, and the input is empty
        // after sending.
        assertTrue(((ChatMessage) faq.chatMessages.get(3)).text.startsWith("Sorry, I don't have an answer"));
        assertEquals("", faq.messageInput.getText().toString());
    }

    @Test
    public void nameDialogStoresTheNameAndHomeGreetsIt() {
        HomeActivity home = home();
        // The name must land both in the default preference "username" and in the home screen's
        // username view, and the dialog must close.
        home.findViewById(R.id.profile_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_username)).setText("Ada");
        dialog.findViewById(R.id.text_ok).performClick();
        idle();
        assertEquals("Ada", PreferenceManager.getDefaultSharedPreferences(home).getString("username", null));
        assertEquals("Ada", ((TextView) home.findViewById(R.id.username)).getText().toString());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void rateShareAndContactSendTheirIntents() {
        HomeActivity home = home();
        // The expected store page is the play_store string followed by this package name; rate and
        // the About link must both open it.
        String page = home.getString(R.string.play_store) + "com.example.htmleditor";
        home.findViewById(R.id.rate_app).performClick();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(page, rate.getDataString());

        home.findViewById(R.id.share_app).performClick();
        // Share and contact start a chooser, so the real intent is read from its EXTRA_INTENT.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(page, share.getStringExtra(Intent.EXTRA_TEXT));

        home.findViewById(R.id.contact_us).performClick();
        Intent mail = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("support@devteam.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        AboutAppActivity about = tap(home, R.id.about_app);
        about.findViewById(R.id.website_link).performClick();
        assertEquals(page, shadowOf(about).getNextStartedActivity().getDataString());
        // The About screen's support link opens its own mail intent to a different address than
        // the home contact entry.
        about.findViewById(R.id.support).performClick();
        mail = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("contact@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }
}

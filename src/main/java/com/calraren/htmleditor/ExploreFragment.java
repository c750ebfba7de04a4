/*
 * Builds the explore screen by inflating a set of cards and giving each one a destination. Four
 * cards swap a learning fragment into the host activity's fragment_container and push the change
 * onto the back stack. Two cards start in-app activities, and the rest send an intent to other
 * apps to open a store page, share the app link or rate the app. The card fields are set in
 * onCreateView and used there only to attach listeners.
 */
package com.calraren.htmleditor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.calraren.htmleditor.explore_menu.HtmlQuestionsFragment;
import com.calraren.htmleditor.explore_menu.HtmlTagsFragment;
import com.calraren.htmleditor.explore_menu.HtmlTutorialsFragment;
import com.calraren.htmleditor.html_examples.HtmlSamplesFragment;
import com.calraren.htmleditor.manage_tasks.TasksActivity;
import com.calraren.htmleditor.work_reminder.WorkReminderActivity;

public class ExploreFragment extends Fragment {

    @SuppressLint("ResourceType")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_explore, container, false);

        // Each card id must exist in fragment_explore, since the listener is attached with no null
        // check.
        cardViewLearnTutorials = view.findViewById(R.id.card_view_learn_tutorials);
        cardViewLearnTutorials.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HtmlTutorialsFragment htmlTutorialsFragment = new HtmlTutorialsFragment();
                // replace removes whatever fragment fills fragment_container, which must be in the
                // host activity's layout. addToBackStack(null) lets Back restore the previous
                // fragment instead of leaving the activity.
                requireActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, htmlTutorialsFragment)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .addToBackStack(null)
                        .commit();
            }
        });

        cardViewQuestionsAnswers = view.findViewById(R.id.card_view_questions_answers);
        cardViewQuestionsAnswers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HtmlQuestionsFragment htmlQuestionsFragment = new HtmlQuestionsFragment();
                // Uses the same replace-and-back-stack transaction as the tutorials card, so Back
                // pops the questions screen.
                requireActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, htmlQuestionsFragment)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .addToBackStack(null)
                        .commit();
            }
        });

        cardViewHtmlTags = view.findViewById(R.id.card_view_html_tags);
        cardViewHtmlTags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HtmlTagsFragment htmlTagsFragment = new HtmlTagsFragment();
                requireActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, htmlTagsFragment)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .addToBackStack(null)
                        .commit();
            }
        });

        cardViewExampleCodes = view.findViewById(R.id.card_view_example_codes);
        cardViewExampleCodes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HtmlSamplesFragment htmlSamplesFragment = new HtmlSamplesFragment();
                // Uses the same transaction again, this time with the samples fragment from a
                // separate package.
                requireActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, htmlSamplesFragment)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .addToBackStack(null)
                        .commit();
            }
        });

        cardViewManageTasks = view.findViewById(R.id.card_view_manage_tasks);
        cardViewManageTasks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireActivity(), TasksActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses a TasksActivity instance already in the task
                // and finishes the activities above it, instead of stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        cardViewWorkRemainder = view.findViewById(R.id.card_view_work_reminder);
        cardViewWorkRemainder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireActivity(), WorkReminderActivity.class);
                // Takes the same flags as the tasks card, so repeated taps do not pile up reminder
                // screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        cardViewProVersion = view.findViewById(R.id.card_view_pro_version);
        cardViewProVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW with an https URI lets the system choose an app that can show the
                // listing, such as a browser.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.htmleditorpro"));
                startActivity(intent);
            }
        });

        cardViewMoreApps = view.findViewById(R.id.card_view_more_apps);
        cardViewMoreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
                startActivity(intent);
            }
        });

        cardViewShareThisApp = view.findViewById(R.id.card_view_share_this_app);
        cardViewShareThisApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared link comes from the app_link string resource, so changing it only
                // means editing that resource.
                String app_link = getResources().getString(R.string.app_link);

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The same link goes into both the subject and the body of the share.
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, app_link);
                shareIntent.putExtra(Intent.EXTRA_TEXT, app_link);
                // createChooser shows the picker on every tap, even if the user has set a default
                // app for sharing text.
                startActivity(Intent.createChooser(shareIntent, "Share Using"));
            }
        });

        cardViewRateThisApp = view.findViewById(R.id.card_view_rate_this_app);
        cardViewRateThisApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String app_link = getResources().getString(R.string.app_link);

                // Rating reuses app_link with ACTION_VIEW, so it opens the same page that the
                // share action sends.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(app_link));
                startActivity(intent);
            }
        });

        return view;
    }

    CardView cardViewColorPicker, cardViewLearnTutorials, cardViewQuestionsAnswers, cardViewHtmlTags, cardViewExampleCodes, cardViewManageTasks,
    cardViewWorkRemainder, cardViewProVersion, cardViewMoreApps, cardViewShareThisApp, cardViewRateThisApp;

}

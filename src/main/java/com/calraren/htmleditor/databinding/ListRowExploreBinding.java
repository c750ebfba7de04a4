/*
 * Gives typed access to the ten CardView tiles of the list_row_explore layout, so click handlers
 * and styling can reach each tile without repeated id lookups. The inflate overloads create the
 * view tree and delegate to bind. bind resolves all ten cards in a fixed order and fails on the
 * first one that is absent. The resulting object is immutable: the root and every card reference
 * are assigned once in the private constructor and refer to views inside the tree that getRoot
 * returns.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class ListRowExploreBinding implements ViewBinding {
  /**
   * The RelativeLayout at the top of the row; getRoot hands it out so the caller can attach the
   * whole tile grid in one step.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewExampleCodes;

  @NonNull
  public final CardView cardViewHtmlTags;

  @NonNull
  public final CardView cardViewLearnTutorials;

  @NonNull
  public final CardView cardViewManageTasks;

  @NonNull
  public final CardView cardViewMoreApps;

  @NonNull
  public final CardView cardViewProVersion;

  @NonNull
  public final CardView cardViewQuestionsAnswers;

  @NonNull
  public final CardView cardViewRateThisApp;

  @NonNull
  public final CardView cardViewShareThisApp;

  @NonNull
  public final CardView cardViewWorkReminder;

  private ListRowExploreBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewExampleCodes, @NonNull CardView cardViewHtmlTags,
      @NonNull CardView cardViewLearnTutorials, @NonNull CardView cardViewManageTasks,
      @NonNull CardView cardViewMoreApps, @NonNull CardView cardViewProVersion,
      @NonNull CardView cardViewQuestionsAnswers, @NonNull CardView cardViewRateThisApp,
      @NonNull CardView cardViewShareThisApp, @NonNull CardView cardViewWorkReminder) {
    this.rootView = rootView;
    this.cardViewExampleCodes = cardViewExampleCodes;
    this.cardViewHtmlTags = cardViewHtmlTags;
    this.cardViewLearnTutorials = cardViewLearnTutorials;
    this.cardViewManageTasks = cardViewManageTasks;
    this.cardViewMoreApps = cardViewMoreApps;
    this.cardViewProVersion = cardViewProVersion;
    this.cardViewQuestionsAnswers = cardViewQuestionsAnswers;
    this.cardViewRateThisApp = cardViewRateThisApp;
    this.cardViewShareThisApp = cardViewShareThisApp;
    this.cardViewWorkReminder = cardViewWorkReminder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance bind received, so adding it to a parent also brings along every
    // card referenced by the fields.
    return rootView;
  }

  @NonNull
  public static ListRowExploreBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the row gets no container layout parameters and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here; attachment happens separately
    // below, so root is always the layout's own top view.
    View root = inflater.inflate(R.layout.list_row_explore, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowExploreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below. The block itself
    // can only finish by returning a fully built binding.
    missingId: {
      // Lookups run in field order. For example, if card_view_pro_version were absent, the first
      // five lookups succeed, the sixth breaks out, and id still holds R.id.card_view_pro_version
      // for the message.
      id = R.id.card_view_example_codes;
      CardView cardViewExampleCodes = ViewBindings.findChildViewById(rootView, id);
      if (cardViewExampleCodes == null) {
        break missingId;
      }

      id = R.id.card_view_html_tags;
      CardView cardViewHtmlTags = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHtmlTags == null) {
        break missingId;
      }

      id = R.id.card_view_learn_tutorials;
      CardView cardViewLearnTutorials = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLearnTutorials == null) {
        break missingId;
      }

      id = R.id.card_view_manage_tasks;
      CardView cardViewManageTasks = ViewBindings.findChildViewById(rootView, id);
      if (cardViewManageTasks == null) {
        break missingId;
      }

      id = R.id.card_view_more_apps;
      CardView cardViewMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMoreApps == null) {
        break missingId;
      }

      id = R.id.card_view_pro_version;
      CardView cardViewProVersion = ViewBindings.findChildViewById(rootView, id);
      if (cardViewProVersion == null) {
        break missingId;
      }

      id = R.id.card_view_questions_answers;
      CardView cardViewQuestionsAnswers = ViewBindings.findChildViewById(rootView, id);
      if (cardViewQuestionsAnswers == null) {
        break missingId;
      }

      id = R.id.card_view_rate_this_app;
      CardView cardViewRateThisApp = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRateThisApp == null) {
        break missingId;
      }

      id = R.id.card_view_share_this_app;
      CardView cardViewShareThisApp = ViewBindings.findChildViewById(rootView, id);
      if (cardViewShareThisApp == null) {
        break missingId;
      }

      id = R.id.card_view_work_reminder;
      CardView cardViewWorkReminder = ViewBindings.findChildViewById(rootView, id);
      if (cardViewWorkReminder == null) {
        break missingId;
      }

      // All ten cards were found by this point; the cast needs the layout's root element to be a
      // RelativeLayout.
      return new ListRowExploreBinding((RelativeLayout) rootView, cardViewExampleCodes,
          cardViewHtmlTags, cardViewLearnTutorials, cardViewManageTasks, cardViewMoreApps,
          cardViewProVersion, cardViewQuestionsAnswers, cardViewRateThisApp, cardViewShareThisApp,
          cardViewWorkReminder);
    }
    // Converts the numeric id into its readable resource name so the exception identifies which
    // card the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

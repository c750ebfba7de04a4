/*
 * Binds the fragment_html_explore_menu layout, whose root is a NestedScrollView holding a search
 * Button, a ProgressBar, a RecyclerView and two TextViews. inflate builds the tree and calls bind.
 * bind resolves the children in order, treats the root itself as the scrollView field and throws
 * with the first missing id. The holder is created only when every lookup succeeds, so all six
 * public fields refer to views in one hierarchy.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class FragmentHtmlExploreMenuBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonSearchPage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as getRoot(), since bind assigns the cast root to both fields.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textviewMaximumProjects;

  @NonNull
  public final TextView textviewNoInternetConnection;

  private FragmentHtmlExploreMenuBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonSearchPage, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull TextView textviewMaximumProjects, @NonNull TextView textviewNoInternetConnection) {
    this.rootView = rootView;
    this.buttonSearchPage = buttonSearchPage;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.textviewMaximumProjects = textviewMaximumProjects;
    this.textviewNoInternetConnection = textviewNoInternetConnection;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHtmlExploreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHtmlExploreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; a true attachToParent is applied by the addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_html_explore_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHtmlExploreMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in the order search button, progress bar, recycler view, then the two text
      // views. If both progress_bar and textview_no_internet_connection are missing, the message
      // names progress_bar.
      id = R.id.button_search_page;
      Button buttonSearchPage = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearchPage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The scroll view is not looked up by id. The root is cast directly, and a
      // non-NestedScrollView root throws ClassCastException here, after the first three lookups
      // have already passed.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // The two TextView checks come after the root cast, so a missing view here is reported only
      // when the root type is correct.
      id = R.id.textview_maximum_projects;
      TextView textviewMaximumProjects = ViewBindings.findChildViewById(rootView, id);
      if (textviewMaximumProjects == null) {
        break missingId;
      }

      id = R.id.textview_no_internet_connection;
      TextView textviewNoInternetConnection = ViewBindings.findChildViewById(rootView, id);
      if (textviewNoInternetConnection == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root is cast again for the private root
      // field.
      return new FragmentHtmlExploreMenuBinding((NestedScrollView) rootView, buttonSearchPage,
          progressBar, recyclerView, scrollView, textviewMaximumProjects,
          textviewNoInternetConnection);
    }
    // id is the last one assigned before the break, naming exactly one missing child in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

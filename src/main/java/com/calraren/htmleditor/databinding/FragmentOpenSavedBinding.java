/*
 * Holds typed references to the fragment_open_saved layout: a NestedScrollView root containing a
 * button, a LinearLayout, a progress bar, a RecyclerView and two text views. Both inflate
 * overloads feed bind, which looks up each child by id in field order and throws on the first one
 * missing. The root is exposed twice, through getRoot and through the scrollView field, because
 * the layout gives its root the scroll_view id. Once built, the holder's fields are final and
 * fixed to that one view tree.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class FragmentOpenSavedBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonAddProject;

  @NonNull
  public final LinearLayout layoutAbove;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView; bind takes it from the root by cast, not by a lookup.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textviewMaximumProjects;

  @NonNull
  public final TextView textviewNoInternetConnection;

  private FragmentOpenSavedBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonAddProject, @NonNull LinearLayout layoutAbove,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull TextView textviewMaximumProjects,
      @NonNull TextView textviewNoInternetConnection) {
    this.rootView = rootView;
    this.buttonAddProject = buttonAddProject;
    this.layoutAbove = layoutAbove;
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
  public static FragmentOpenSavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to the check below so the
    // returned view is always this layout's root.
    View root = inflater.inflate(R.layout.fragment_open_saved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenSavedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // First of six id lookups; if, say, recycler_view is the first absent one, the earlier three
      // succeed and id still equals R.id.recycler_view when the break is taken.
      id = R.id.button_add_project;
      Button buttonAddProject = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddProject == null) {
        break missingId;
      }

      id = R.id.layout_above;
      LinearLayout layoutAbove = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbove == null) {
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

      // No lookup and no change to id here, so if a later text view is missing the message still
      // names that text view and never the scroll view.
      NestedScrollView scrollView = (NestedScrollView) rootView;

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

      // Passing rootView and scrollView as separate arguments gives two fields holding the same
      // NestedScrollView.
      return new FragmentOpenSavedBinding((NestedScrollView) rootView, buttonAddProject, layoutAbove,
          progressBar, recyclerView, scrollView, textviewMaximumProjects,
          textviewNoInternetConnection);
    }
    // id holds the failing lookup's value because each check assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

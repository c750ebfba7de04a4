/*
 * Holds typed references to the fragment_search layout: a RelativeLayout root with a ListView, a
 * progress bar, a SearchView and an instruction text view. inflate always ends in bind, which
 * finds the four children by id and stops at the first one missing. The root appears both as
 * getRoot's result and as the relativelayout field, taken by cast rather than by lookup. Every
 * field is final, so a holder is bound to one view tree for good.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The root itself, the same instance getRoot returns.
   */
  @NonNull
  public final RelativeLayout relativelayout;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView textviewSearchInstructions;

  private FragmentSearchBinding(@NonNull RelativeLayout rootView, @NonNull ListView listView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout relativelayout,
      @NonNull SearchView searchView, @NonNull TextView textviewSearchInstructions) {
    this.rootView = rootView;
    this.listView = listView;
    this.progressBar = progressBar;
    this.relativelayout = relativelayout;
    this.searchView = searchView;
    this.textviewSearchInstructions = textviewSearchInstructions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no layout params and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is taken by cast without setting id, so a later missing search_view or text view
      // is still the one reported.
      RelativeLayout relativelayout = (RelativeLayout) rootView;

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.textview_search_instructions;
      TextView textviewSearchInstructions = ViewBindings.findChildViewById(rootView, id);
      if (textviewSearchInstructions == null) {
        break missingId;
      }

      // Both the first and fourth arguments are the same rootView, cast to RelativeLayout; a root
      // of another class throws ClassCastException.
      return new FragmentSearchBinding((RelativeLayout) rootView, listView, progressBar,
          relativelayout, searchView, textviewSearchInstructions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

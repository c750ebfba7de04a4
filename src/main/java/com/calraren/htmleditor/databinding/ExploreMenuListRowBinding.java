/*
 * Binds the explore_menu_list_row layout, a CardView holding three TextViews for a post's
 * description, id and title. inflate creates the row and passes it to bind. bind resolves the
 * three TextViews in a fixed order and returns the holder only when all exist. Otherwise it throws
 * with the name of the first id not found. The holder's fields never change after construction.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class ExploreMenuListRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView postDescription;

  @NonNull
  public final TextView postId;

  @NonNull
  public final TextView postTitle;

  private ExploreMenuListRowBinding(@NonNull CardView rootView,
      @NonNull TextView postDescription, @NonNull TextView postId, @NonNull TextView postTitle) {
    this.rootView = rootView;
    this.postDescription = postDescription;
    this.postId = postId;
    this.postTitle = postTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreMenuListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row gets no container layout params. Inside a list, the three-argument
    // overload with the list as parent is the one that applies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreMenuListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent supplies layout params while leaving attachment to the check below. A
    // list caller passing false gets a detached row whose sizing still follows the parent.
    View root = inflater.inflate(R.layout.explore_menu_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreMenuListRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Checked in the order post_description, post_id, post_title. A row missing both post_id and
      // post_title reports post_id.
      id = R.id.post_description;
      TextView postDescription = ViewBindings.findChildViewById(rootView, id);
      if (postDescription == null) {
        break missingId;
      }

      id = R.id.post_id;
      TextView postId = ViewBindings.findChildViewById(rootView, id);
      if (postId == null) {
        break missingId;
      }

      id = R.id.post_title;
      TextView postTitle = ViewBindings.findChildViewById(rootView, id);
      if (postTitle == null) {
        break missingId;
      }

      // The root must be a CardView for this cast; any other top-level type throws
      // ClassCastException.
      return new ExploreMenuListRowBinding((CardView) rootView, postDescription, postId, postTitle);
    }
    // id is the value set just before the failing lookup, so the message names exactly one missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

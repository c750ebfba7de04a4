/*
 * Binds the task list screen: a RelativeLayout root with a FloatingActionButton, a RecyclerView
 * and a TextView. inflate inflates the layout and passes the root to bind. bind looks up the three
 * children in that order and throws on the first missing one. Otherwise it stores them through the
 * private constructor, so callers reach each view by field without further lookups.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ManageTasksActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView tasksRecyclerView;

  @NonNull
  public final TextView tasksText;

  /**
   * Only bind calls this, after confirming all three views exist.
   */
  private ManageTasksActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull RecyclerView tasksRecyclerView,
      @NonNull TextView tasksText) {
    this.rootView = rootView;
    this.fab = fab;
    this.tasksRecyclerView = tasksRecyclerView;
    this.tasksText = tasksText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageTasksActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageTasksActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. Adding the root to it is done explicitly when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.manage_tasks_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageTasksActivityMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks to the throw with id still holding that view's id. For example, if
    // the RecyclerView is absent, the message names tasksRecyclerView even though fab was found.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.tasksRecyclerView;
      RecyclerView tasksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tasksRecyclerView == null) {
        break missingId;
      }

      id = R.id.tasksText;
      TextView tasksText = ViewBindings.findChildViewById(rootView, id);
      if (tasksText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check, so another root type throws
      // ClassCastException.
      return new ManageTasksActivityMainBinding((RelativeLayout) rootView, fab, tasksRecyclerView,
          tasksText);
    }
    // The resource name is reported because the numeric id alone would not identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

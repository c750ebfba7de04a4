/*
 * Binds the new-task layout: a RelativeLayout root with a button and an EditText for entering a
 * task. inflate hands the inflated root to bind. bind requires both children, checks the button
 * first, and throws with the missing view's resource name if either is absent.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class ManageTasksNewTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button newTaskButton;

  @NonNull
  public final EditText newTaskText;

  /**
   * Private, so both views are known non-null when an instance exists.
   */
  private ManageTasksNewTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull Button newTaskButton, @NonNull EditText newTaskText) {
    this.rootView = rootView;
    this.newTaskButton = newTaskButton;
    this.newTaskText = newTaskText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageTasksNewTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageTasksNewTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.manage_tasks_new_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageTasksNewTaskBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in order: button, then text. The first null one breaks to the throw with its id
    // still in id.
    missingId: {
      id = R.id.newTaskButton;
      Button newTaskButton = ViewBindings.findChildViewById(rootView, id);
      if (newTaskButton == null) {
        break missingId;
      }

      id = R.id.newTaskText;
      EditText newTaskText = ViewBindings.findChildViewById(rootView, id);
      if (newTaskText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ManageTasksNewTaskBinding((RelativeLayout) rootView, newTaskButton, newTaskText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout for one task item: a CardView root holding a single CheckBox. inflate inflates
 * the layout and calls bind. bind returns the binding if the CheckBox is found and otherwise
 * throws naming its id.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class ManageTasksTaskLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox todoCheckBox;

  /**
   * Only bind constructs this, after the CheckBox lookup has succeeded.
   */
  private ManageTasksTaskLayoutBinding(@NonNull CardView rootView,
      @NonNull CheckBox todoCheckBox) {
    this.rootView = rootView;
    this.todoCheckBox = todoCheckBox;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageTasksTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageTasksTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only. With attachToParent true the root is then
    // added to it, so parent must not be null.
    View root = inflater.inflate(R.layout.manage_tasks_task_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageTasksTaskLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labeled block keeps the same lookup-and-break shape as multi-view bindings, though only
    // one view is required here.
    missingId: {
      id = R.id.todoCheckBox;
      CheckBox todoCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (todoCheckBox == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ManageTasksTaskLayoutBinding((CardView) rootView, todoCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

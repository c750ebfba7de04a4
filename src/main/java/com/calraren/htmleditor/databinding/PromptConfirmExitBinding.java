/*
 * Binds the exit-confirmation layout, a LinearLayout with two buttons and a text view, into one
 * object with final fields. Both inflate overloads inflate the layout and pass its top view to
 * bind, which finds all three children before the private constructor runs. Its ids are the same
 * R.id constants used by the delete-confirmation binding, so the two layouts can be driven by the
 * same handling code.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class PromptConfirmExitBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button promptButtonNo;

  @NonNull
  public final Button promptButtonYes;

  @NonNull
  public final TextView promptTextview;

  private PromptConfirmExitBinding(@NonNull LinearLayout rootView, @NonNull Button promptButtonNo,
      @NonNull Button promptButtonYes, @NonNull TextView promptTextview) {
    this.rootView = rootView;
    this.promptButtonNo = promptButtonNo;
    this.promptButtonYes = promptButtonYes;
    this.promptTextview = promptTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptConfirmExitBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the top view's layout_ attributes without LayoutParams at this stage.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptConfirmExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the call return the layout's top view rather than parent, so bind searches the
    // right tree.
    View root = inflater.inflate(R.layout.prompt_confirm_exit, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptConfirmExitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.prompt_button_no;
      Button promptButtonNo = ViewBindings.findChildViewById(rootView, id);
      if (promptButtonNo == null) {
        break missingId;
      }

      id = R.id.prompt_button_yes;
      Button promptButtonYes = ViewBindings.findChildViewById(rootView, id);
      if (promptButtonYes == null) {
        break missingId;
      }

      id = R.id.prompt_textview;
      TextView promptTextview = ViewBindings.findChildViewById(rootView, id);
      if (promptTextview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a LinearLayout.
      return new PromptConfirmExitBinding((LinearLayout) rootView, promptButtonNo, promptButtonYes,
          promptTextview);
    }
    // Only the first absent id is named; if the no button is missing, the yes button and text view
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

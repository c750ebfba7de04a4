/*
 * Binds the delete-confirmation layout, a LinearLayout holding two buttons and a text view. Both
 * inflate overloads inflate the layout and pass its top view to bind, which finds the three
 * children and only then builds the object. The id constants are shared with the exit-confirmation
 * layout, so the same R.id values appear in both bindings; each bind searches only beneath its own
 * root.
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

public final class PromptConfirmDeleteBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button promptButtonNo;

  @NonNull
  public final Button promptButtonYes;

  @NonNull
  public final TextView promptTextview;

  private PromptConfirmDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull Button promptButtonNo, @NonNull Button promptButtonYes,
      @NonNull TextView promptTextview) {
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
  public static PromptConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the top view's layout_ attributes give no LayoutParams yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own top view, which bind requires; true would
    // return parent.
    View root = inflater.inflate(R.layout.prompt_confirm_delete, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptConfirmDeleteBinding bind(@NonNull View rootView) {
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
      return new PromptConfirmDeleteBinding((LinearLayout) rootView, promptButtonNo,
          promptButtonYes, promptTextview);
    }
    // Names the first absent id, for example package:id/prompt_button_yes when only that button is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

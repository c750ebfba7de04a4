/*
 * Binds the custom_action_bar layout: a button and an image view under a LinearLayout root.
 * inflate creates the tree and bind resolves both children, returning a binding only when both are
 * present and otherwise throwing with the first absent id's resource name.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class CustomActionBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonProSubscription;

  @NonNull
  public final ImageView name;

  private CustomActionBarBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonProSubscription, @NonNull ImageView name) {
    this.rootView = rootView;
    this.buttonProSubscription = buttonProSubscription;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields the layout root with parent-based layout
    // parameters; the separate addView below runs only when attachToParent is true and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.custom_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActionBarBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.button_pro_subscription;
      Button buttonProSubscription = ViewBindings.findChildViewById(rootView, id);
      if (buttonProSubscription == null) {
        break missingId;
      }

      // Looked up only after button_pro_subscription resolved; if both ids are absent, the message
      // names button_pro_subscription.
      id = R.id.name;
      ImageView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new CustomActionBarBinding((LinearLayout) rootView, buttonProSubscription, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a prompt layout with two buttons and a text view under a LinearLayout into an object with
 * final fields. Both inflate overloads inflate the layout and hand its top view to bind, which
 * looks up the children in order and builds the object only if all three exist. It reuses the
 * prompt_textview id found in other prompt layouts, which is harmless because each bind searches
 * only beneath its own root.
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

public final class PromptSubscriptionAtStartingBinding implements ViewBinding {
  /**
   * Private and returned through getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button promptButtonNoThanks;

  @NonNull
  public final Button promptButtonSubscribe;

  @NonNull
  public final TextView promptTextview;

  private PromptSubscriptionAtStartingBinding(@NonNull LinearLayout rootView,
      @NonNull Button promptButtonNoThanks, @NonNull Button promptButtonSubscribe,
      @NonNull TextView promptTextview) {
    this.rootView = rootView;
    this.promptButtonNoThanks = promptButtonNoThanks;
    this.promptButtonSubscribe = promptButtonSubscribe;
    this.promptTextview = promptTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptSubscriptionAtStartingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the top view's layout_ attributes yield no LayoutParams at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptSubscriptionAtStartingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the call return the layout's top view rather than parent, so bind gets the tree
    // it expects.
    View root = inflater.inflate(R.layout.prompt_subscription_at_starting, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptSubscriptionAtStartingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.prompt_button_no_thanks;
      Button promptButtonNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (promptButtonNoThanks == null) {
        break missingId;
      }

      id = R.id.prompt_button_subscribe;
      Button promptButtonSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (promptButtonSubscribe == null) {
        break missingId;
      }

      id = R.id.prompt_textview;
      TextView promptTextview = ViewBindings.findChildViewById(rootView, id);
      if (promptTextview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a LinearLayout.
      return new PromptSubscriptionAtStartingBinding((LinearLayout) rootView, promptButtonNoThanks,
          promptButtonSubscribe, promptTextview);
    }
    // For example, with only prompt_button_subscribe absent, id holds R.id.prompt_button_subscribe
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a LinearLayout-rooted prompt that has a single required child, a text view. Both inflate
 * overloads inflate the layout and pass its top view to bind, which finds that one child before
 * building the object.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class PromptSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView promptTextview;

  /**
   * Reached only from bind, after the text view has been found.
   */
  private PromptSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView promptTextview) {
    this.rootView = rootView;
    this.promptTextview = promptTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own top view; true would make LayoutInflater
    // return parent instead.
    View root = inflater.inflate(R.layout.prompt_subscription, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptSubscriptionBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the code after the block can name it.
    int id;
    missingId: {
      id = R.id.prompt_textview;
      TextView promptTextview = ViewBindings.findChildViewById(rootView, id);
      if (promptTextview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a LinearLayout.
      return new PromptSubscriptionBinding((LinearLayout) rootView, promptTextview);
    }
    // Runs only when prompt_textview is absent, giving a message ending in
    // package:id/prompt_textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

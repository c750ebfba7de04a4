/*
 * Gives typed access to the text_view_password and text_view_user_id text views of the
 * activity_work_on_desktop layout under a RelativeLayout root. inflate builds the tree and
 * delegates to bind, which resolves both views and fails with a NullPointerException naming the
 * first one it cannot find.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class ActivityWorkOnDesktopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textViewPassword;

  @NonNull
  public final TextView textViewUserId;

  private ActivityWorkOnDesktopBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textViewPassword, @NonNull TextView textViewUserId) {
    this.rootView = rootView;
    this.textViewPassword = textViewPassword;
    this.textViewUserId = textViewUserId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkOnDesktopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkOnDesktopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent; when
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_work_on_desktop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkOnDesktopBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.text_view_password;
      TextView textViewPassword = ViewBindings.findChildViewById(rootView, id);
      if (textViewPassword == null) {
        break missingId;
      }

      // Reached only after text_view_password was found; if this lookup fails, id now names
      // text_view_user_id in the message.
      id = R.id.text_view_user_id;
      TextView textViewUserId = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserId == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new ActivityWorkOnDesktopBinding((RelativeLayout) rootView, textViewPassword,
          textViewUserId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

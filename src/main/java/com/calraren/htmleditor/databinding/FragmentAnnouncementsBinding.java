/*
 * Binds the fragment_announcements layout, exposing its LinearLayout root, an explore Button and a
 * version TextView. Both inflate overloads inflate the layout and call bind. bind checks the
 * button first and then the text view. It builds the holder only when both are found and otherwise
 * throws naming the first one missing.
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

public final class FragmentAnnouncementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonExplore;

  @NonNull
  public final TextView textviewVersion;

  private FragmentAnnouncementsBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonExplore, @NonNull TextView textviewVersion) {
    this.rootView = rootView;
    this.buttonExplore = buttonExplore;
    this.textviewVersion = textviewVersion;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnnouncementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params; the caller decides where getRoot()
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnouncementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; a true attachToParent adds the root
    // afterwards and fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_announcements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnnouncementsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // If both views are missing, the message names button_explore, since it is checked before
      // textview_version.
      id = R.id.button_explore;
      Button buttonExplore = ViewBindings.findChildViewById(rootView, id);
      if (buttonExplore == null) {
        break missingId;
      }

      id = R.id.textview_version;
      TextView textviewVersion = ViewBindings.findChildViewById(rootView, id);
      if (textviewVersion == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast requires a LinearLayout at the top
      // of the layout.
      return new FragmentAnnouncementsBinding((LinearLayout) rootView, buttonExplore,
          textviewVersion);
    }
    // Resolves the last id tried to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the local images fragment layout: a LinearLayout root holding a create button and two
 * LinearLayout sections. inflate builds the view tree and hands it to bind. bind checks the three
 * children in order and throws a NullPointerException naming the first absent id. On success the
 * private constructor stores all three for direct field access.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class LocalImagesFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCreateResume;

  @NonNull
  public final LinearLayout layoutNoResume;

  @NonNull
  public final LinearLayout layoutYesResume;

  /**
   * Only reachable through bind, so every field is non-null once an instance exists.
   */
  private LocalImagesFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCreateResume, @NonNull LinearLayout layoutNoResume,
      @NonNull LinearLayout layoutYesResume) {
    this.rootView = rootView;
    this.buttonCreateResume = buttonCreateResume;
    this.layoutNoResume = layoutNoResume;
    this.layoutYesResume = layoutYesResume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalImagesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalImagesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here. Attaching happens on the next line,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.local_images_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalImagesFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The id variable always holds the view being searched, so the first null lookup exits the
    // block with the right id for the error.
    missingId: {
      id = R.id.button_create_resume;
      Button buttonCreateResume = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateResume == null) {
        break missingId;
      }

      id = R.id.layout_no_resume;
      LinearLayout layoutNoResume = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoResume == null) {
        break missingId;
      }

      id = R.id.layout_yes_resume;
      LinearLayout layoutYesResume = ViewBindings.findChildViewById(rootView, id);
      if (layoutYesResume == null) {
        break missingId;
      }

      // The root is cast, not checked, so a layout whose top view is not a LinearLayout fails here
      // with ClassCastException.
      return new LocalImagesFragmentBinding((LinearLayout) rootView, buttonCreateResume,
          layoutNoResume, layoutYesResume);
    }
    // The id is reported by resource name instead of raw number, which makes a mismatched layout
    // easy to identify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

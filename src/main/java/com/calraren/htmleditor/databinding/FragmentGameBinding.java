/*
 * Binds the fragment_game layout, exposing only its RelativeLayout root and no child views. bind
 * checks for null and casts, so the holder is obtained either from inflate or from an existing
 * root view.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calraren.htmleditor.R;

public final class FragmentGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentGameBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done afterwards by addView when requested; a null parent with attachToParent
    // true throws there.
    View root = inflater.inflate(R.layout.fragment_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameBinding bind(@NonNull View rootView) {
    // Throws with the message "rootView" if no view is given; no child lookups follow.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A top-level view other than RelativeLayout throws ClassCastException here.
    return new FragmentGameBinding((RelativeLayout) rootView);
  }
}

/*
 * Holds typed references to the fragment_view_source layout: a RelativeLayout root with a button
 * and an address EditText. Both inflate overloads route into bind, which finds the two children by
 * id and throws if either is missing, naming the first one not found. The private constructor
 * stores them once, so every instance has both views set and never rebinds.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class FragmentViewSourceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonViewSource;

  @NonNull
  public final EditText edittextWebsiteAddress;

  private FragmentViewSourceBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonViewSource, @NonNull EditText edittextWebsiteAddress) {
    this.rootView = rootView;
    this.buttonViewSource = buttonViewSource;
    this.edittextWebsiteAddress = edittextWebsiteAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is told not to attach, so the result is this layout's root; with attachToParent
    // true the view is added to parent afterwards, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_view_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewSourceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The button is checked first: if both views are missing, only button_view_source is named,
    // because the break happens before id moves to edittext_website_address.
    missingId: {
      id = R.id.button_view_source;
      Button buttonViewSource = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewSource == null) {
        break missingId;
      }

      id = R.id.edittext_website_address;
      EditText edittextWebsiteAddress = ViewBindings.findChildViewById(rootView, id);
      if (edittextWebsiteAddress == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentViewSourceBinding((RelativeLayout) rootView, buttonViewSource,
          edittextWebsiteAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

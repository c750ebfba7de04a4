/*
 * Binds the wysiwyg_editor_dialog_insert_link layout, a LinearLayout root, to its two
 * TextInputEditText fields, linkTo and textToDisplay. The inflate overloads inflate the layout and
 * hand it to bind, which finds both fields by id before the private constructor runs, so an
 * instance always holds both.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;
import com.google.android.material.textfield.TextInputEditText;

public final class WysiwygEditorDialogInsertLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText linkTo;

  @NonNull
  public final TextInputEditText textToDisplay;

  private WysiwygEditorDialogInsertLinkBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText linkTo, @NonNull TextInputEditText textToDisplay) {
    this.rootView = rootView;
    this.linkTo = linkTo;
    this.textToDisplay = textToDisplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WysiwygEditorDialogInsertLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WysiwygEditorDialogInsertLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached. It is added to parent only when attachToParent is true,
    // which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.wysiwyg_editor_dialog_insert_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WysiwygEditorDialogInsertLinkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // link_to is looked up first, so if both fields are absent the message names link_to. If only
    // text_to_display is absent, id has already moved on to it when the break happens.
    missingId: {
      id = R.id.link_to;
      TextInputEditText linkTo = ViewBindings.findChildViewById(rootView, id);
      if (linkTo == null) {
        break missingId;
      }

      id = R.id.text_to_display;
      TextInputEditText textToDisplay = ViewBindings.findChildViewById(rootView, id);
      if (textToDisplay == null) {
        break missingId;
      }

      return new WysiwygEditorDialogInsertLinkBinding((LinearLayout) rootView, linkTo,
          textToDisplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

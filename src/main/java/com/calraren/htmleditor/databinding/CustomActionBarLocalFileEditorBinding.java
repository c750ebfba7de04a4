/*
 * Binds the custom_action_bar_local_file_editor layout: a LinearLayout root with one EditText
 * whose id is textview_title. inflate produces the tree and bind resolves that view, yielding a
 * binding with a non-null field or throwing a NullPointerException that names the id.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class CustomActionBarLocalFileEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText textviewTitle;

  private CustomActionBarLocalFileEditorBinding(@NonNull LinearLayout rootView,
      @NonNull EditText textviewTitle) {
    this.rootView = rootView;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActionBarLocalFileEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActionBarLocalFileEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives the root itself; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_action_bar_local_file_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActionBarLocalFileEditorBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.textview_title;
      // The lookup result is cast to EditText, so the view with this id must be an EditText or
      // subclass despite the textview in its name.
      EditText textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new CustomActionBarLocalFileEditorBinding((LinearLayout) rootView, textviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

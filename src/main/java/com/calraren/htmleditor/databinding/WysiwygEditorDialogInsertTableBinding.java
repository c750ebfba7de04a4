/*
 * Binds the wysiwyg_editor_dialog_insert_table layout, a LinearLayout root, to its two
 * TextInputEditText fields, columnCount and rowCount. Inflating goes through the inflate overloads
 * into bind, and bind returns an instance only after finding both fields, so neither field is ever
 * null. This class exposes only the input views and does not read or parse their text.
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

public final class WysiwygEditorDialogInsertTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText columnCount;

  @NonNull
  public final TextInputEditText rowCount;

  private WysiwygEditorDialogInsertTableBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText columnCount, @NonNull TextInputEditText rowCount) {
    this.rootView = rootView;
    this.columnCount = columnCount;
    this.rowCount = rowCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WysiwygEditorDialogInsertTableBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WysiwygEditorDialogInsertTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wysiwyg_editor_dialog_insert_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WysiwygEditorDialogInsertTableBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // column_count is tried before row_count, so with both absent the error names column_count. A
    // present column field with an absent row field leaves id at R.id.row_count.
    missingId: {
      id = R.id.column_count;
      TextInputEditText columnCount = ViewBindings.findChildViewById(rootView, id);
      if (columnCount == null) {
        break missingId;
      }

      id = R.id.row_count;
      TextInputEditText rowCount = ViewBindings.findChildViewById(rootView, id);
      if (rowCount == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. Any other root type throws a ClassCastException
      // here, after both lookups have succeeded.
      return new WysiwygEditorDialogInsertTableBinding((LinearLayout) rootView, columnCount,
          rowCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the create-project screen: a RelativeLayout root with create and update buttons, name and
 * description fields, and a heading. inflate inflates the layout and passes it to bind. bind looks
 * up the five children in a fixed order and stops at the first missing one to throw a
 * NullPointerException naming it. Once all are found, the private constructor stores them, and
 * callers read them as fields. Both buttons are required, so a layout lacking either one cannot be
 * bound.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class OfflineEditorActivityCreateNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCreateProject;

  @NonNull
  public final Button buttonUpdateProject;

  @NonNull
  public final EditText edittextProjectDescription;

  @NonNull
  public final EditText edittextProjectName;

  @NonNull
  public final TextView textviewHeading;

  /**
   * Private, so instances exist only after bind has found all five views.
   */
  private OfflineEditorActivityCreateNewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonCreateProject, @NonNull Button buttonUpdateProject,
      @NonNull EditText edittextProjectDescription, @NonNull EditText edittextProjectName,
      @NonNull TextView textviewHeading) {
    this.rootView = rootView;
    this.buttonCreateProject = buttonCreateProject;
    this.buttonUpdateProject = buttonUpdateProject;
    this.edittextProjectDescription = edittextProjectDescription;
    this.edittextProjectName = edittextProjectName;
    this.textviewHeading = textviewHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineEditorActivityCreateNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineEditorActivityCreateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching. Attachment happens only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.offline_editor_activity_create_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineEditorActivityCreateNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The id variable tracks the current lookup, so whichever of the five views is absent first is
    // the one named in the error.
    missingId: {
      id = R.id.button_create_project;
      Button buttonCreateProject = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateProject == null) {
        break missingId;
      }

      // Both buttons are mandatory, even though they share a type and sit side by side in the same
      // layout.
      id = R.id.button_update_project;
      Button buttonUpdateProject = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdateProject == null) {
        break missingId;
      }

      id = R.id.edittext_project_description;
      EditText edittextProjectDescription = ViewBindings.findChildViewById(rootView, id);
      if (edittextProjectDescription == null) {
        break missingId;
      }

      id = R.id.edittext_project_name;
      EditText edittextProjectName = ViewBindings.findChildViewById(rootView, id);
      if (edittextProjectName == null) {
        break missingId;
      }

      id = R.id.textview_heading;
      TextView textviewHeading = ViewBindings.findChildViewById(rootView, id);
      if (textviewHeading == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so any other root type throws ClassCastException here.
      return new OfflineEditorActivityCreateNewBinding((RelativeLayout) rootView,
          buttonCreateProject, buttonUpdateProject, edittextProjectDescription,
          edittextProjectName, textviewHeading);
    }
    // The numeric id is converted to its resource name so the failing view is readable in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

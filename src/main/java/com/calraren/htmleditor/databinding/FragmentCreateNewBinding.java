/*
 * Binds the fragment_create_new layout: a RelativeLayout root with a create Button, two EditTexts
 * for a project's description and name, a visibility Spinner and a heading TextView. Both inflate
 * overloads inflate the layout and delegate to bind. bind resolves the five children one by one
 * and stops at the first absent view, throwing with its resource name. The holder is built only
 * after every lookup succeeds, so each public field refers to a real view.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class FragmentCreateNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCreateProject;

  @NonNull
  public final EditText edittextProjectDescription;

  @NonNull
  public final EditText edittextProjectName;

  @NonNull
  public final Spinner spinnerProjectVisibility;

  @NonNull
  public final TextView textviewHeading;

  private FragmentCreateNewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonCreateProject, @NonNull EditText edittextProjectDescription,
      @NonNull EditText edittextProjectName, @NonNull Spinner spinnerProjectVisibility,
      @NonNull TextView textviewHeading) {
    this.rootView = rootView;
    this.buttonCreateProject = buttonCreateProject;
    this.edittextProjectDescription = edittextProjectDescription;
    this.edittextProjectName = edittextProjectName;
    this.spinnerProjectVisibility = spinnerProjectVisibility;
    this.textviewHeading = textviewHeading;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without parent layout params; the caller must place getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. A true attachToParent is handled afterwards by addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in the order create button, description, name, spinner, heading. For instance,
      // a layout lacking edittext_project_name and textview_heading reports edittext_project_name.
      id = R.id.button_create_project;
      Button buttonCreateProject = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateProject == null) {
        break missingId;
      }

      // The description field is searched before the name field, so when both EditTexts are
      // missing, the message names edittext_project_description.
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

      // The result is assigned to a Spinner variable; the view found under
      // spinner_project_visibility must be a Spinner, or the assignment throws ClassCastException.
      id = R.id.spinner_project_visibility;
      Spinner spinnerProjectVisibility = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProjectVisibility == null) {
        break missingId;
      }

      id = R.id.textview_heading;
      TextView textviewHeading = ViewBindings.findChildViewById(rootView, id);
      if (textviewHeading == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must also be a RelativeLayout for
      // the cast to pass.
      return new FragmentCreateNewBinding((RelativeLayout) rootView, buttonCreateProject,
          edittextProjectDescription, edittextProjectName, spinnerProjectVisibility,
          textviewHeading);
    }
    // id holds the last id assigned, which is the first missing view in the lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

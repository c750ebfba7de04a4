/*
 * Wraps one inflated open-saved layout in an object whose final fields hold its five child views,
 * so callers reach them without repeated id lookups. Both inflate overloads build the view tree
 * and then always hand its top view to bind. The private constructor runs only from bind, after
 * every lookup has succeeded. A tree that lacks any of the five ids fails inside bind instead of
 * leaving a null field.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class OfflineEditorActivityOpenSavedBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a RelativeLayout rather than a
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonAddProject;

  @NonNull
  public final RecyclerView idRVCourses;

  @NonNull
  public final LinearLayout layoutAbove;

  @NonNull
  public final TextView textviewHeading;

  @NonNull
  public final TextView textviewNoProjects;

  private OfflineEditorActivityOpenSavedBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonAddProject, @NonNull RecyclerView idRVCourses,
      @NonNull LinearLayout layoutAbove, @NonNull TextView textviewHeading,
      @NonNull TextView textviewNoProjects) {
    this.rootView = rootView;
    this.buttonAddProject = buttonAddProject;
    this.idRVCourses = idRVCourses;
    this.layoutAbove = layoutAbove;
    this.textviewHeading = textviewHeading;
    this.textviewNoProjects = textviewNoProjects;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineEditorActivityOpenSavedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build LayoutParams from, so the top view's
    // layout_ attributes have no effect yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineEditorActivityOpenSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the call returns the layout's own top view; with true, LayoutInflater
    // would return parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.offline_editor_activity_open_saved, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineEditorActivityOpenSavedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_add_project;
      Button buttonAddProject = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddProject == null) {
        break missingId;
      }

      id = R.id.idRVCourses;
      RecyclerView idRVCourses = ViewBindings.findChildViewById(rootView, id);
      if (idRVCourses == null) {
        break missingId;
      }

      id = R.id.layout_above;
      LinearLayout layoutAbove = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbove == null) {
        break missingId;
      }

      id = R.id.textview_heading;
      TextView textviewHeading = ViewBindings.findChildViewById(rootView, id);
      if (textviewHeading == null) {
        break missingId;
      }

      id = R.id.textview_no_projects;
      TextView textviewNoProjects = ViewBindings.findChildViewById(rootView, id);
      if (textviewNoProjects == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the top
      // view is not a RelativeLayout.
      return new OfflineEditorActivityOpenSavedBinding((RelativeLayout) rootView, buttonAddProject,
          idRVCourses, layoutAbove, textviewHeading, textviewNoProjects);
    }
    // For example, if only idRVCourses is absent, the button lookup passes, id still holds
    // R.id.idRVCourses, and the message ends in a name of the form package:id/idRVCourses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

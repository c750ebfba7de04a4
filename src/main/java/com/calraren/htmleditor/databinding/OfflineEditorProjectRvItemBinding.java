/*
 * Binds a CardView-rooted layout with four image buttons and four text views, so one object
 * carries every child a caller needs to fill or wire up. Both inflate overloads inflate the layout
 * and pass its top view to bind, which finds each child by id in a fixed order and only then calls
 * the private constructor. Because bind is the only way to get an instance, every public field
 * refers to a view that was actually found. A missing child ends bind with a NullPointerException
 * that names the first id not found.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class OfflineEditorProjectRvItemBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, typed as CardView so callers get card methods without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton buttonDeleteProject;

  @NonNull
  public final ImageButton buttonEditCode;

  @NonNull
  public final ImageButton buttonEditDetails;

  @NonNull
  public final ImageButton buttonShareCode;

  @NonNull
  public final TextView projectDate;

  @NonNull
  public final TextView projectDescription;

  @NonNull
  public final TextView projectId;

  @NonNull
  public final TextView projectName;

  private OfflineEditorProjectRvItemBinding(@NonNull CardView rootView,
      @NonNull ImageButton buttonDeleteProject, @NonNull ImageButton buttonEditCode,
      @NonNull ImageButton buttonEditDetails, @NonNull ImageButton buttonShareCode,
      @NonNull TextView projectDate, @NonNull TextView projectDescription,
      @NonNull TextView projectId, @NonNull TextView projectName) {
    this.rootView = rootView;
    this.buttonDeleteProject = buttonDeleteProject;
    this.buttonEditCode = buttonEditCode;
    this.buttonEditDetails = buttonEditDetails;
    this.buttonShareCode = buttonShareCode;
    this.projectDate = projectDate;
    this.projectDescription = projectDescription;
    this.projectId = projectId;
    this.projectName = projectName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineEditorProjectRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the top view's layout_ attributes produce no LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineEditorProjectRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets LayoutInflater build LayoutParams of the parent's kind while
    // still returning the card itself, which bind needs.
    View root = inflater.inflate(R.layout.offline_editor_project_rv_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineEditorProjectRvItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order and the first miss wins; if both project_date and project_name
    // are absent, id reaches R.id.project_date first, so only that name appears in the message.
    missingId: {
      id = R.id.button_delete_project;
      ImageButton buttonDeleteProject = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteProject == null) {
        break missingId;
      }

      id = R.id.button_edit_code;
      ImageButton buttonEditCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditCode == null) {
        break missingId;
      }

      id = R.id.button_edit_details;
      ImageButton buttonEditDetails = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditDetails == null) {
        break missingId;
      }

      id = R.id.button_share_code;
      ImageButton buttonShareCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareCode == null) {
        break missingId;
      }

      id = R.id.project_date;
      TextView projectDate = ViewBindings.findChildViewById(rootView, id);
      if (projectDate == null) {
        break missingId;
      }

      id = R.id.project_description;
      TextView projectDescription = ViewBindings.findChildViewById(rootView, id);
      if (projectDescription == null) {
        break missingId;
      }

      id = R.id.project_id;
      TextView projectId = ViewBindings.findChildViewById(rootView, id);
      if (projectId == null) {
        break missingId;
      }

      id = R.id.project_name;
      TextView projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      // All eight children are found at this point; the cast throws ClassCastException if the top
      // view is not a CardView.
      return new OfflineEditorProjectRvItemBinding((CardView) rootView, buttonDeleteProject,
          buttonEditCode, buttonEditDetails, buttonShareCode, projectDate, projectDescription,
          projectId, projectName);
    }
    // Turns the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Code that expects a layout mismatch must catch NullPointerException here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

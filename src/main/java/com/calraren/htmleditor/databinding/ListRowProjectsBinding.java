/*
 * Gives typed access to the views of one list_row_projects row, whose root is a CardView: five
 * text fields for a project's creator, date, description, id and name, plus share and view
 * buttons. The inflate overloads build the row and pass it to bind. bind checks each child in a
 * fixed order and either builds the binding or throws, naming the first missing id. All references
 * are final and set in the private constructor, pointing into the tree that getRoot returns.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class ListRowProjectsBinding implements ViewBinding {
  /**
   * The row's CardView root, returned by getRoot; bind casts the incoming view to CardView to fill
   * it.
   */
  private final CardView rootView;

  @NonNull
  public final TextView projectCreator;

  @NonNull
  public final TextView projectDate;

  @NonNull
  public final TextView projectDescription;

  @NonNull
  public final TextView projectId;

  @NonNull
  public final TextView projectName;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final Button viewButton;

  /**
   * Only bind calls this, after every child view has been found.
   */
  private ListRowProjectsBinding(CardView rootView, @NonNull TextView projectCreator,
      @NonNull TextView projectDate, @NonNull TextView projectDescription,
      @NonNull TextView projectId, @NonNull TextView projectName, @NonNull Button shareButton,
      @NonNull Button viewButton) {
    this.rootView = rootView;
    this.projectCreator = projectCreator;
    this.projectDate = projectDate;
    this.projectDescription = projectDescription;
    this.projectId = projectId;
    this.projectName = projectName;
    this.shareButton = shareButton;
    this.viewButton = viewButton;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowProjectsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row with no parent, so it starts detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here; parent, if present, only shapes the layout parameters of
    // the inflated CardView.
    View root = inflater.inflate(R.layout.list_row_projects, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowProjectsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching. If project_date were absent, project_creator
    // succeeds, the second lookup breaks, and the message names project_date.
    missingId: {
      id = R.id.project_creator;
      TextView projectCreator = ViewBindings.findChildViewById(rootView, id);
      if (projectCreator == null) {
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

      id = R.id.share_button;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.view_button;
      Button viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      // Reached only when all seven views exist; the cast requires the layout root to be a
      // CardView.
      return new ListRowProjectsBinding((CardView) rootView, projectCreator, projectDate,
          projectDescription, projectId, projectName, shareButton, viewButton);
    }
    // Translates the failing numeric id into its resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

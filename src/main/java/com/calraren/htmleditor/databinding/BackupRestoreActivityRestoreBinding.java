/*
 * Binds the backup_restore_activity_restore layout's restore button and two edit texts under a
 * RelativeLayout root. inflate delegates to bind, which resolves each child, throws naming the
 * first absent one, and otherwise returns an instance whose final fields are all non-null.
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

public final class BackupRestoreActivityRestoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonRestoreProjects;

  @NonNull
  public final EditText edittextPassword;

  @NonNull
  public final EditText edittextUserId;

  /**
   * Parameters arrive in the order bind passes them; the two EditText parameters share a type, so
   * swapping them would still compile but bind each field to the other view.
   */
  private BackupRestoreActivityRestoreBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonRestoreProjects, @NonNull EditText edittextPassword,
      @NonNull EditText edittextUserId) {
    this.rootView = rootView;
    this.buttonRestoreProjects = buttonRestoreProjects;
    this.edittextPassword = edittextPassword;
    this.edittextUserId = edittextUserId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackupRestoreActivityRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it has no container layout parameters until added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackupRestoreActivityRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.backup_restore_activity_restore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackupRestoreActivityRestoreBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.button_restore_projects;
      Button buttonRestoreProjects = ViewBindings.findChildViewById(rootView, id);
      if (buttonRestoreProjects == null) {
        break missingId;
      }

      // edittext_password is the same id name used by the backup layout's binding; lookups are
      // scoped to rootView, so each binding finds the view inside its own tree.
      id = R.id.edittext_password;
      EditText edittextPassword = ViewBindings.findChildViewById(rootView, id);
      if (edittextPassword == null) {
        break missingId;
      }

      id = R.id.edittext_user_id;
      EditText edittextUserId = ViewBindings.findChildViewById(rootView, id);
      if (edittextUserId == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new BackupRestoreActivityRestoreBinding((RelativeLayout) rootView,
          buttonRestoreProjects, edittextPassword, edittextUserId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the backup_restore_activity_backup layout: three buttons, an edit text and a text view
 * under a RelativeLayout root. inflate builds the tree from the layout resource and passes the
 * root to bind, which resolves each child in order and constructs the binding only when all five
 * are present. The fields are final and set once, so a binding keeps the same view references for
 * as long as it is held.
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

public final class BackupRestoreActivityBackupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCopyPassword;

  @NonNull
  public final Button buttonCopyUserId;

  @NonNull
  public final Button buttonCreateAccount;

  /**
   * The generic lookup result is cast to the declared type, so the view with id edittext_password
   * must be an EditText or a subclass.
   */
  @NonNull
  public final EditText edittextPassword;

  @NonNull
  public final TextView textviewUserId;

  private BackupRestoreActivityBackupBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonCopyPassword, @NonNull Button buttonCopyUserId,
      @NonNull Button buttonCreateAccount, @NonNull EditText edittextPassword,
      @NonNull TextView textviewUserId) {
    this.rootView = rootView;
    this.buttonCopyPassword = buttonCopyPassword;
    this.buttonCopyUserId = buttonCopyUserId;
    this.buttonCreateAccount = buttonCreateAccount;
    this.edittextPassword = edittextPassword;
    this.textviewUserId = textviewUserId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackupRestoreActivityBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackupRestoreActivityBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root; attachToParent true then
    // adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.backup_restore_activity_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackupRestoreActivityBackupBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Order of checks: copy password, copy user id, create account, password field, user id
      // text; an absent create-account button stops the block before either text field is looked
      // up.
      id = R.id.button_copy_password;
      Button buttonCopyPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopyPassword == null) {
        break missingId;
      }

      id = R.id.button_copy_user_id;
      Button buttonCopyUserId = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopyUserId == null) {
        break missingId;
      }

      id = R.id.button_create_account;
      Button buttonCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateAccount == null) {
        break missingId;
      }

      id = R.id.edittext_password;
      EditText edittextPassword = ViewBindings.findChildViewById(rootView, id);
      if (edittextPassword == null) {
        break missingId;
      }

      id = R.id.textview_user_id;
      TextView textviewUserId = ViewBindings.findChildViewById(rootView, id);
      if (textviewUserId == null) {
        break missingId;
      }

      return new BackupRestoreActivityBackupBinding((RelativeLayout) rootView, buttonCopyPassword,
          buttonCopyUserId, buttonCreateAccount, edittextPassword, textviewUserId);
    }
    // Only the first absent view is named, so correcting one id may reveal the next on the
    // following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

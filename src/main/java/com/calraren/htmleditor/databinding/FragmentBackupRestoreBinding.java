/*
 * Binds the fragment_backup_restore layout, holding a RelativeLayout root with a backup Button and
 * a restore Button. inflate creates the view tree and hands it to bind. bind finds the backup
 * button and then the restore button. It constructs the holder only if both exist and throws with
 * the first missing id otherwise.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class FragmentBackupRestoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonBackup;

  @NonNull
  public final Button buttonRestore;

  private FragmentBackupRestoreBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonBackup, @NonNull Button buttonRestore) {
    this.rootView = rootView;
    this.buttonBackup = buttonBackup;
    this.buttonRestore = buttonRestore;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackupRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackupRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; adding the root to it happens in the addView call
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_backup_restore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackupRestoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Order matters for the error text: with both buttons absent, the message names
      // button_backup, because that lookup runs first and breaks out.
      id = R.id.button_backup;
      Button buttonBackup = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackup == null) {
        break missingId;
      }

      id = R.id.button_restore;
      Button buttonRestore = ViewBindings.findChildViewById(rootView, id);
      if (buttonRestore == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; a different top-level view type throws
      // ClassCastException here.
      return new FragmentBackupRestoreBinding((RelativeLayout) rootView, buttonBackup,
          buttonRestore);
    }
    // Only a failed lookup reaches this line, so id is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

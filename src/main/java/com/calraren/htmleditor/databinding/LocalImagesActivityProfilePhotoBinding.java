/*
 * Wraps the inflated profile-photo layout, whose root must be a RelativeLayout, and exposes its
 * upload button, image view and bottom bar as fields. Both inflate overloads end in bind, which
 * looks up each required child by id and either builds the binding or throws naming the first
 * missing view. getRoot returns the root stored by the private constructor.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class LocalImagesActivityProfilePhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonUploadProfilePhoto;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private LocalImagesActivityProfilePhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonUploadProfilePhoto, @NonNull ImageView imageIv,
      @NonNull LinearLayout layoutBottom) {
    this.rootView = rootView;
    this.buttonUploadProfilePhoto = buttonUploadProfilePhoto;
    this.imageIv = imageIv;
    this.layoutBottom = layoutBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalImagesActivityProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalImagesActivityProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent supply layout params while attaching
    // stays a separate step. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.local_images_activity_profile_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalImagesActivityProfilePhotoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup sets id before searching. A null result breaks out of the labeled block to the
    // throw below, so checking stops at the first absent view, in the order button, image, bottom
    // layout.
    missingId: {
      id = R.id.button_upload_profile_photo;
      Button buttonUploadProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonUploadProfilePhoto == null) {
        break missingId;
      }

      id = R.id.imageIv;
      ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a RelativeLayout.
      return new LocalImagesActivityProfilePhotoBinding((RelativeLayout) rootView,
          buttonUploadProfilePhoto, imageIv, layoutBottom);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

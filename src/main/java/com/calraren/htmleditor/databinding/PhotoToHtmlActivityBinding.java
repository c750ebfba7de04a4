/*
 * Binds the photo-to-HTML layout, a RelativeLayout holding three buttons, an image view, a bottom
 * linear layout and an editable result field. Both inflate overloads inflate the layout and pass
 * its top view to bind, which looks each child up by id and builds the object only when all six
 * exist. Callers then work through the public final fields; the binding itself sets no listeners
 * or content.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class PhotoToHtmlActivityBinding implements ViewBinding {
  /**
   * Private and reachable through getRoot, returned as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonOpenCamera;

  @NonNull
  public final Button buttonOpenGallery;

  @NonNull
  public final Button buttonToCopy;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final EditText resultEt;

  private PhotoToHtmlActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonOpenCamera, @NonNull Button buttonOpenGallery,
      @NonNull Button buttonToCopy, @NonNull ImageView imageIv, @NonNull LinearLayout layoutBottom,
      @NonNull EditText resultEt) {
    this.rootView = rootView;
    this.buttonOpenCamera = buttonOpenCamera;
    this.buttonOpenGallery = buttonOpenGallery;
    this.buttonToCopy = buttonToCopy;
    this.imageIv = imageIv;
    this.layoutBottom = layoutBottom;
    this.resultEt = resultEt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoToHtmlActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the top view's layout_ attributes yield no LayoutParams at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoToHtmlActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own top view; true would make LayoutInflater
    // return parent, which bind cannot use.
    View root = inflater.inflate(R.layout.photo_to_html_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoToHtmlActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order below and stop at the first absent id, so later children are not
    // searched.
    missingId: {
      id = R.id.button_open_camera;
      Button buttonOpenCamera = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenCamera == null) {
        break missingId;
      }

      id = R.id.button_open_gallery;
      Button buttonOpenGallery = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenGallery == null) {
        break missingId;
      }

      id = R.id.button_to_copy;
      Button buttonToCopy = ViewBindings.findChildViewById(rootView, id);
      if (buttonToCopy == null) {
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

      id = R.id.resultEt;
      EditText resultEt = ViewBindings.findChildViewById(rootView, id);
      if (resultEt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a RelativeLayout, even
      // though every child was found.
      return new PhotoToHtmlActivityBinding((RelativeLayout) rootView, buttonOpenCamera,
          buttonOpenGallery, buttonToCopy, imageIv, layoutBottom, resultEt);
    }
    // For example, with only resultEt absent, the five earlier lookups pass and id is left holding
    // R.id.resultEt, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

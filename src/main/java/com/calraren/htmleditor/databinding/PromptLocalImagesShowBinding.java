/*
 * Binds a prompt layout that has an add button, an inner LinearLayout and a text view, all under a
 * LinearLayout root. Both inflate overloads inflate the layout and pass its top view to bind,
 * which finds the three children and only then calls the private constructor. The binding only
 * finds the inner LinearLayout; whatever goes into it is added by callers through the public
 * field.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class PromptLocalImagesShowBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout, which is a different view from
   * promptLayoutLocalImages.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button promptButtonAddNew;

  @NonNull
  public final LinearLayout promptLayoutLocalImages;

  @NonNull
  public final TextView promptTextview;

  private PromptLocalImagesShowBinding(@NonNull LinearLayout rootView,
      @NonNull Button promptButtonAddNew, @NonNull LinearLayout promptLayoutLocalImages,
      @NonNull TextView promptTextview) {
    this.rootView = rootView;
    this.promptButtonAddNew = promptButtonAddNew;
    this.promptLayoutLocalImages = promptLayoutLocalImages;
    this.promptTextview = promptTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptLocalImagesShowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the top view's layout_ attributes give no LayoutParams yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptLocalImagesShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's top view, as bind needs; true would make
    // LayoutInflater return parent.
    View root = inflater.inflate(R.layout.prompt_local_images_show, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptLocalImagesShowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.prompt_button_add_new;
      Button promptButtonAddNew = ViewBindings.findChildViewById(rootView, id);
      if (promptButtonAddNew == null) {
        break missingId;
      }

      id = R.id.prompt_layout_local_images;
      LinearLayout promptLayoutLocalImages = ViewBindings.findChildViewById(rootView, id);
      if (promptLayoutLocalImages == null) {
        break missingId;
      }

      id = R.id.prompt_textview;
      TextView promptTextview = ViewBindings.findChildViewById(rootView, id);
      if (promptTextview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a LinearLayout.
      return new PromptLocalImagesShowBinding((LinearLayout) rootView, promptButtonAddNew,
          promptLayoutLocalImages, promptTextview);
    }
    // Names the first absent id; with only prompt_textview missing, both earlier lookups pass and
    // that id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

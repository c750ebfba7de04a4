/*
 * Binds a prompt layout with cancel and ok buttons, an EditText and a text view under a
 * LinearLayout. Both inflate overloads inflate the layout and hand its top view to bind, which
 * looks up the four children in order and builds the object only when all exist. The EditText is
 * exposed as a field, so callers read what was typed straight from it; the binding keeps no text
 * of its own.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class PromptCreateLocalImagesBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button promptButtonCancel;

  @NonNull
  public final Button promptButtonOk;

  @NonNull
  public final EditText promptPersonName;

  @NonNull
  public final TextView promptTextview;

  private PromptCreateLocalImagesBinding(@NonNull LinearLayout rootView,
      @NonNull Button promptButtonCancel, @NonNull Button promptButtonOk,
      @NonNull EditText promptPersonName, @NonNull TextView promptTextview) {
    this.rootView = rootView;
    this.promptButtonCancel = promptButtonCancel;
    this.promptButtonOk = promptButtonOk;
    this.promptPersonName = promptPersonName;
    this.promptTextview = promptTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptCreateLocalImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the top view's layout_ attributes produce no LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptCreateLocalImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own top view; true would return parent and bind
    // would search the wrong tree.
    View root = inflater.inflate(R.layout.prompt_create_local_images, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptCreateLocalImagesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.prompt_button_cancel;
      Button promptButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (promptButtonCancel == null) {
        break missingId;
      }

      id = R.id.prompt_button_ok;
      Button promptButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (promptButtonOk == null) {
        break missingId;
      }

      // Checked after both buttons, so a layout missing a button reports that button even if this
      // field is missing too.
      id = R.id.prompt_person_name;
      EditText promptPersonName = ViewBindings.findChildViewById(rootView, id);
      if (promptPersonName == null) {
        break missingId;
      }

      id = R.id.prompt_textview;
      TextView promptTextview = ViewBindings.findChildViewById(rootView, id);
      if (promptTextview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a LinearLayout.
      return new PromptCreateLocalImagesBinding((LinearLayout) rootView, promptButtonCancel,
          promptButtonOk, promptPersonName, promptTextview);
    }
    // For example, if only prompt_person_name is absent, id holds R.id.prompt_person_name and its
    // package:id/prompt_person_name name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

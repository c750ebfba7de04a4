/*
 * Binds the prompt_view_source_local layout, whose root is a LinearLayout, to typed references for
 * two buttons, a text view and an edit text field. The inflate overloads inflate that layout and
 * pass its root to bind, and bind can also be called on a view inflated elsewhere. bind finds all
 * four children by id before the private constructor runs, so an instance never holds a null view.
 * A layout that lacks one of them fails with a NullPointerException naming it.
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

public final class PromptViewSourceLocalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button promptButtonCancel;

  @NonNull
  public final Button promptButtonOk;

  @NonNull
  public final TextView promptTextview;

  @NonNull
  public final EditText promptWebsiteAddress;

  /**
   * Private so that bind is the only way to get an instance, which keeps all four views non-null.
   */
  private PromptViewSourceLocalBinding(@NonNull LinearLayout rootView,
      @NonNull Button promptButtonCancel, @NonNull Button promptButtonOk,
      @NonNull TextView promptTextview, @NonNull EditText promptWebsiteAddress) {
    this.rootView = rootView;
    this.promptButtonCancel = promptButtonCancel;
    this.promptButtonOk = promptButtonOk;
    this.promptTextview = promptTextview;
    this.promptWebsiteAddress = promptWebsiteAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptViewSourceLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is left unattached and takes no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptViewSourceLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so it can supply layout parameters. Attaching is done by the next
    // branch, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.prompt_view_source_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptViewSourceLocalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Lookups run in a fixed order, and the first absent view breaks out with id still set to it.
    // For example, if the cancel button is found but prompt_button_ok is not, the break leaves id
    // at R.id.prompt_button_ok and the message names that resource.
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

      id = R.id.prompt_textview;
      TextView promptTextview = ViewBindings.findChildViewById(rootView, id);
      if (promptTextview == null) {
        break missingId;
      }

      id = R.id.prompt_website_address;
      EditText promptWebsiteAddress = ViewBindings.findChildViewById(rootView, id);
      if (promptWebsiteAddress == null) {
        break missingId;
      }

      return new PromptViewSourceLocalBinding((LinearLayout) rootView, promptButtonCancel,
          promptButtonOk, promptTextview, promptWebsiteAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

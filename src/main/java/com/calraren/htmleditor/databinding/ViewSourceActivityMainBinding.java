/*
 * Binds the view_source_activity_main layout, a RelativeLayout root, to typed references for an
 * AdView, two buttons, a CodeView, two LinearLayouts and a progress bar. The inflate overloads
 * inflate that layout and hand its root to bind, and bind may also be called directly on a view
 * inflated elsewhere. bind finds each of the seven views by id before calling the private
 * constructor, so a binding either holds them all or is never made.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.tiagohm.codeview.CodeView;

import com.calraren.htmleditor.R;
import com.google.android.gms.ads.AdView;

public final class ViewSourceActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button buttonCopy;

  @NonNull
  public final Button buttonEdit;

  @NonNull
  public final CodeView codeview;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final LinearLayout layoutOptions;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private ViewSourceActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull AdView adView, @NonNull Button buttonCopy, @NonNull Button buttonEdit,
      @NonNull CodeView codeview, @NonNull LinearLayout layoutError,
      @NonNull LinearLayout layoutOptions, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.adView = adView;
    this.buttonCopy = buttonCopy;
    this.buttonEdit = buttonEdit;
    this.codeview = codeview;
    this.layoutError = layoutError;
    this.layoutOptions = layoutOptions;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSourceActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSourceActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_source_activity_main, parent, false);
    // Attaching is done here rather than by the inflater. A true flag with a null parent throws a
    // NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSourceActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // The seven views are checked in the order below, and the first absent one ends the search
    // with id left on it. For example, if adView and both buttons exist but the code view does
    // not, id is R.id.codeview.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.button_copy;
      Button buttonCopy = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopy == null) {
        break missingId;
      }

      id = R.id.button_edit;
      Button buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.codeview;
      CodeView codeview = ViewBindings.findChildViewById(rootView, id);
      if (codeview == null) {
        break missingId;
      }

      id = R.id.layout_error;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layout_options;
      LinearLayout layoutOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptions == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type fails here with
      // a ClassCastException, even after every child was found.
      return new ViewSourceActivityMainBinding((RelativeLayout) rootView, adView, buttonCopy,
          buttonEdit, codeview, layoutError, layoutOptions, progressBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the html_examples_view_code layout: a RelativeLayout root with two
 * buttons, a CodeView from the br.tiagohm.codeview library, a bottom LinearLayout and two text
 * views. Inflation through either inflate overload ends in bind, which can also take a tree
 * inflated elsewhere. bind looks up the six children by id in field order and stops at the first
 * one missing, reporting it by resource name. The private constructor stores them once, so every
 * instance has all six views set.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.tiagohm.codeview.CodeView;

import com.calraren.htmleditor.R;

public final class HtmlExamplesViewCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCopyCode;

  @NonNull
  public final Button buttonShowOutput;

  /**
   * Typed as the library's CodeView, so the view under code_view must be that class or a subclass.
   */
  @NonNull
  public final CodeView codeView;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView textviewProjectCategory;

  @NonNull
  public final TextView textviewProjectTitle;

  private HtmlExamplesViewCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonCopyCode, @NonNull Button buttonShowOutput,
      @NonNull CodeView codeView, @NonNull LinearLayout layoutBottom,
      @NonNull TextView textviewProjectCategory, @NonNull TextView textviewProjectTitle) {
    this.rootView = rootView;
    this.buttonCopyCode = buttonCopyCode;
    this.buttonShowOutput = buttonShowOutput;
    this.codeView = codeView;
    this.layoutBottom = layoutBottom;
    this.textviewProjectCategory = textviewProjectCategory;
    this.textviewProjectTitle = textviewProjectTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtmlExamplesViewCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtmlExamplesViewCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always gets this layout's root; the attachToParent flag
    // controls a separate addView call.
    View root = inflater.inflate(R.layout.html_examples_view_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtmlExamplesViewCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If the two buttons are found but code_view is not, id equals R.id.code_view when the break
    // runs and the message names code_view.
    missingId: {
      id = R.id.button_copy_code;
      Button buttonCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopyCode == null) {
        break missingId;
      }

      id = R.id.button_show_output;
      Button buttonShowOutput = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowOutput == null) {
        break missingId;
      }

      id = R.id.code_view;
      // The generic lookup is inferred as CodeView, so a view of another class under code_view
      // throws ClassCastException at this assignment rather than reaching the null check.
      CodeView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.textview_project_category;
      TextView textviewProjectCategory = ViewBindings.findChildViewById(rootView, id);
      if (textviewProjectCategory == null) {
        break missingId;
      }

      id = R.id.textview_project_title;
      TextView textviewProjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewProjectTitle == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout only succeeds if the layout's root is one; otherwise
      // ClassCastException is thrown after all six lookups pass.
      return new HtmlExamplesViewCodeBinding((RelativeLayout) rootView, buttonCopyCode,
          buttonShowOutput, codeView, layoutBottom, textviewProjectCategory, textviewProjectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

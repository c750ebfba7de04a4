/*
 * Holds typed references to the html_examples_list_row layout: a CardView root with three text
 * views and two buttons. A row can be made with either inflate overload or by calling bind on an
 * inflated CardView; both paths find the five children by id and build the holder through the
 * private constructor. Each holder is tied to one row's view tree and its fields never change. A
 * layout lacking any of the five views makes binding throw with the missing id's name.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class HtmlExamplesListRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView projectCategory;

  @NonNull
  public final TextView projectId;

  @NonNull
  public final TextView projectTitle;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final Button viewButton;

  private HtmlExamplesListRowBinding(@NonNull CardView rootView,
      @NonNull TextView projectCategory, @NonNull TextView projectId,
      @NonNull TextView projectTitle, @NonNull Button shareButton, @NonNull Button viewButton) {
    this.rootView = rootView;
    this.projectCategory = projectCategory;
    this.projectId = projectId;
    this.projectTitle = projectTitle;
    this.shareButton = shareButton;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HtmlExamplesListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtmlExamplesListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the row's CardView; a parent
    // passed with attachToParent false only supplies layout params and leaves the row detached.
    View root = inflater.inflate(R.layout.html_examples_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtmlExamplesListRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Five checks in field order; with project_category and project_id present but project_title
    // absent, id holds R.id.project_title at the break and that name is reported.
    missingId: {
      id = R.id.project_category;
      TextView projectCategory = ViewBindings.findChildViewById(rootView, id);
      if (projectCategory == null) {
        break missingId;
      }

      id = R.id.project_id;
      TextView projectId = ViewBindings.findChildViewById(rootView, id);
      if (projectId == null) {
        break missingId;
      }

      id = R.id.project_title;
      TextView projectTitle = ViewBindings.findChildViewById(rootView, id);
      if (projectTitle == null) {
        break missingId;
      }

      id = R.id.share_button;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.view_button;
      Button viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      // The root is cast to CardView, so a row layout with any other root class throws
      // ClassCastException here.
      return new HtmlExamplesListRowBinding((CardView) rootView, projectCategory, projectId,
          projectTitle, shareButton, viewButton);
    }
    // getResourceName converts the stored id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

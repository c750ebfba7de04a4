/*
 * Gives typed access to the views of the http_request_activity_main layout: the add, remove and
 * send buttons, the URL field, the method spinner, the query-parameter and bottom containers, the
 * progress bar and the results text. Both inflate methods build the view tree and pass its root to
 * bind. bind looks up every child once and builds the instance. bind can also be called directly
 * on a tree inflated elsewhere. Every field is final and set only in the private constructor, so
 * the fields always point at the view objects inside the tree that getRoot returns.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class HttpRequestActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonAddFields;

  @NonNull
  public final Button buttonRemoveFields;

  @NonNull
  public final Button buttonSendRequest;

  @NonNull
  public final EditText edittextUrl;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutQueryParams;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Spinner spinnerRequestMethod;

  @NonNull
  public final TextView textviewResults;

  /**
   * Private so instances come only from bind, which passes in views it has already checked are
   * non-null.
   */
  private HttpRequestActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonAddFields, @NonNull Button buttonRemoveFields,
      @NonNull Button buttonSendRequest, @NonNull EditText edittextUrl,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutQueryParams,
      @NonNull ProgressBar progressBar, @NonNull Spinner spinnerRequestMethod,
      @NonNull TextView textviewResults) {
    this.rootView = rootView;
    this.buttonAddFields = buttonAddFields;
    this.buttonRemoveFields = buttonRemoveFields;
    this.buttonSendRequest = buttonSendRequest;
    this.edittextUrl = edittextUrl;
    this.layoutBottom = layoutBottom;
    this.layoutQueryParams = layoutQueryParams;
    this.progressBar = progressBar;
    this.spinnerRequestMethod = spinnerRequestMethod;
    this.textviewResults = textviewResults;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HttpRequestActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HttpRequestActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below still lets the inflater use parent to create
    // matching layout parameters. It also makes the returned view the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.http_request_activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HttpRequestActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching. On the first null result, the break leaves id
    // holding exactly the id of the missing view for the message below.
    missingId: {
      // The order only decides which view is reported: if button_add_fields and
      // button_remove_fields were both absent, the exception would name button_add_fields because
      // it is checked first.
      id = R.id.button_add_fields;
      Button buttonAddFields = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddFields == null) {
        break missingId;
      }

      id = R.id.button_remove_fields;
      Button buttonRemoveFields = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemoveFields == null) {
        break missingId;
      }

      id = R.id.button_send_request;
      Button buttonSendRequest = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendRequest == null) {
        break missingId;
      }

      id = R.id.edittext_url;
      EditText edittextUrl = ViewBindings.findChildViewById(rootView, id);
      if (edittextUrl == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_query_params;
      LinearLayout layoutQueryParams = ViewBindings.findChildViewById(rootView, id);
      if (layoutQueryParams == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.spinner_request_method;
      Spinner spinnerRequestMethod = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRequestMethod == null) {
        break missingId;
      }

      id = R.id.textview_results;
      TextView textviewResults = ViewBindings.findChildViewById(rootView, id);
      if (textviewResults == null) {
        break missingId;
      }

      // Reached only after all nine lookups found their views; the cast requires the layout root
      // to be a RelativeLayout.
      return new HttpRequestActivityMainBinding((RelativeLayout) rootView, buttonAddFields,
          buttonRemoveFields, buttonSendRequest, edittextUrl, layoutBottom, layoutQueryParams,
          progressBar, spinnerRequestMethod, textviewResults);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the custom_action_bar_run_local_file layout, holding its LinearLayout root plus three
 * ImageButtons and a title TextView. inflate builds the view tree and hands it to bind. bind
 * fetches the four children in a fixed order and constructs the holder only when every one is
 * present. The first absent child stops the search with an exception naming its id. The fields are
 * final and set once in the private constructor, so a holder can only come from inflate or bind.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class CustomActionBarRunLocalFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonDesktopView;

  @NonNull
  public final ImageButton buttonPrintWebpage;

  @NonNull
  public final ImageButton buttonShowConsole;

  @NonNull
  public final TextView textviewFileTitle;

  private CustomActionBarRunLocalFileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonDesktopView, @NonNull ImageButton buttonPrintWebpage,
      @NonNull ImageButton buttonShowConsole, @NonNull TextView textviewFileTitle) {
    this.rootView = rootView;
    this.buttonDesktopView = buttonDesktopView;
    this.buttonPrintWebpage = buttonPrintWebpage;
    this.buttonShowConsole = buttonShowConsole;
    this.textviewFileTitle = textviewFileTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActionBarRunLocalFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the returned root has default layout params until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActionBarRunLocalFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. A true value is honoured by the addView call
    // that follows, after the full hierarchy exists.
    View root = inflater.inflate(R.layout.custom_action_bar_run_local_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActionBarRunLocalFileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in the order desktop view, print, console, title. For example, if both
      // button_print_webpage and textview_file_title are missing, the message names
      // button_print_webpage, because its check comes first.
      id = R.id.button_desktop_view;
      ImageButton buttonDesktopView = ViewBindings.findChildViewById(rootView, id);
      if (buttonDesktopView == null) {
        break missingId;
      }

      id = R.id.button_print_webpage;
      ImageButton buttonPrintWebpage = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrintWebpage == null) {
        break missingId;
      }

      id = R.id.button_show_console;
      ImageButton buttonShowConsole = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowConsole == null) {
        break missingId;
      }

      id = R.id.textview_file_title;
      TextView textviewFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewFileTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast still throws ClassCastException
      // if the layout's top-level view is not a LinearLayout.
      return new CustomActionBarRunLocalFileBinding((LinearLayout) rootView, buttonDesktopView,
          buttonPrintWebpage, buttonShowConsole, textviewFileTitle);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

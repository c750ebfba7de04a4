/*
 * Binds the views of the activity_web_view_browser layout to typed final fields, so callers reach
 * the web view, progress bar, refresh layout, hide-console button and console views without
 * repeated id lookups. Both inflate overloads turn the layout into a view tree and pass its root
 * to bind, which resolves the six children and builds the instance; bind can also be used on a
 * tree inflated elsewhere. A binding is only created once every view is found, so none of its
 * fields is ever null.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class ActivityWebViewBrowserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonHideConsole;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final WebView webview;

  @NonNull
  public final LinearLayout webviewConsole;

  @NonNull
  public final TextView webviewConsoleTextview;

  private ActivityWebViewBrowserBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonHideConsole, @NonNull ProgressBar progress,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull WebView webview,
      @NonNull LinearLayout webviewConsole, @NonNull TextView webviewConsoleTextview) {
    this.rootView = rootView;
    this.buttonHideConsole = buttonHideConsole;
    this.progress = progress;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.webview = webview;
    this.webviewConsole = webviewConsole;
    this.webviewConsoleTextview = webviewConsoleTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout, matching the cast in bind, so callers get the concrete root without
    // casting.
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters suited to that
    // parent and still returns the root itself, which bind needs; attaching happens only in the
    // step below.
    View root = inflater.inflate(R.layout.activity_web_view_browser, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBrowserBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.button_hide_console;
      // Lookups stop at the first absent view: if button_hide_console and progress resolve but
      // swipe_refresh_layout does not, id holds R.id.swipe_refresh_layout when the block exits.
      ImageButton buttonHideConsole = ViewBindings.findChildViewById(rootView, id);
      if (buttonHideConsole == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webview_console;
      LinearLayout webviewConsole = ViewBindings.findChildViewById(rootView, id);
      if (webviewConsole == null) {
        break missingId;
      }

      id = R.id.webview_console_textview;
      TextView webviewConsoleTextview = ViewBindings.findChildViewById(rootView, id);
      if (webviewConsoleTextview == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityWebViewBrowserBinding((RelativeLayout) rootView, buttonHideConsole,
          progress, swipeRefreshLayout, webview, webviewConsole, webviewConsoleTextview);
    }
    // getResourceName gives the id's full package:type/name form, so the message names the view
    // that stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_home layout: a RelativeLayout root holding an in-app browser ImageButton, a
 * subscribe Button, the CardView around the subscribe option, a link EditText and a prompt
 * TextView. inflate creates the hierarchy and passes it to bind. bind looks the five children up
 * in a fixed order and throws with the resource name of the first one missing. The holder is
 * constructed once all lookups succeed and its fields stay fixed.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonInappBrowser;

  @NonNull
  public final Button buttonSubscribePro;

  /**
   * Found by its own id like the other children, so it must sit somewhere under the root rather
   * than be the root.
   */
  @NonNull
  public final CardView cardViewSubscribePro;

  @NonNull
  public final EditText edittextInappBrowserLink;

  @NonNull
  public final TextView promptTextview;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonInappBrowser, @NonNull Button buttonSubscribePro,
      @NonNull CardView cardViewSubscribePro, @NonNull EditText edittextInappBrowserLink,
      @NonNull TextView promptTextview) {
    this.rootView = rootView;
    this.buttonInappBrowser = buttonInappBrowser;
    this.buttonSubscribePro = buttonSubscribePro;
    this.cardViewSubscribePro = cardViewSubscribePro;
    this.edittextInappBrowserLink = edittextInappBrowserLink;
    this.promptTextview = promptTextview;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller attaches getRoot() where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent applies its layout params while the attach step is left to the check below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in the order browser button, subscribe button, card, link field, prompt. With
      // the card and the prompt both missing, the message names card_view_subscribe_pro.
      id = R.id.button_inapp_browser;
      ImageButton buttonInappBrowser = ViewBindings.findChildViewById(rootView, id);
      if (buttonInappBrowser == null) {
        break missingId;
      }

      id = R.id.button_subscribe_pro;
      Button buttonSubscribePro = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscribePro == null) {
        break missingId;
      }

      id = R.id.card_view_subscribe_pro;
      CardView cardViewSubscribePro = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSubscribePro == null) {
        break missingId;
      }

      // The link field is searched only after the card was found, so a missing card hides whether
      // this view exists.
      id = R.id.edittext_inapp_browser_link;
      EditText edittextInappBrowserLink = ViewBindings.findChildViewById(rootView, id);
      if (edittextInappBrowserLink == null) {
        break missingId;
      }

      id = R.id.prompt_textview;
      TextView promptTextview = ViewBindings.findChildViewById(rootView, id);
      if (promptTextview == null) {
        break missingId;
      }

      // Reached only with all five views in hand; the root must be a RelativeLayout for this cast.
      return new FragmentHomeBinding((RelativeLayout) rootView, buttonInappBrowser,
          buttonSubscribePro, cardViewSubscribePro, edittextInappBrowserLink, promptTextview);
    }
    // The resource name of the last id tried becomes the exception text, identifying the single
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_offline_editor_menu layout: a RelativeLayout
 * root with two required CardViews. Both inflate overloads end in bind, which can also take a tree
 * inflated elsewhere. bind finds each card by id and passes them to the private constructor, so
 * every instance has all fields set and they never change. getRoot hands back the root for a
 * fragment to return as its content view.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class FragmentOfflineEditorMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewCreateNew;

  @NonNull
  public final CardView cardViewOpenSaved;

  private FragmentOfflineEditorMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewCreateNew, @NonNull CardView cardViewOpenSaved) {
    this.rootView = rootView;
    this.cardViewCreateNew = cardViewCreateNew;
    this.cardViewOpenSaved = cardViewOpenSaved;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineEditorMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineEditorMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, which is what bind needs; the parent only supplies layout params, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.fragment_offline_editor_menu, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineEditorMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss; if only card_view_open_saved is
      // absent, id already holds that value when the break runs, so the message names it.
      id = R.id.card_view_create_new;
      CardView cardViewCreateNew = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCreateNew == null) {
        break missingId;
      }

      id = R.id.card_view_open_saved;
      CardView cardViewOpenSaved = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOpenSaved == null) {
        break missingId;
      }

      return new FragmentOfflineEditorMenuBinding((RelativeLayout) rootView, cardViewCreateNew,
          cardViewOpenSaved);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the five required CardViews of the fragment_online_editor_menu layout
 * under a RelativeLayout root. Inflating through either inflate overload, or calling bind on an
 * existing tree, runs the same checked lookups before the private constructor builds the holder.
 * Fields are final and set once, so a holder stays tied to the one view tree it was bound to. A
 * layout missing any card makes binding throw instead of producing a partly filled holder.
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

public final class FragmentOnlineEditorMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewBackupAndRestore;

  @NonNull
  public final CardView cardViewEditorThemes;

  @NonNull
  public final CardView cardViewMyWebpages;

  @NonNull
  public final CardView cardViewViewSource;

  @NonNull
  public final CardView cardViewWorkOnDesktop;

  private FragmentOnlineEditorMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewBackupAndRestore, @NonNull CardView cardViewEditorThemes,
      @NonNull CardView cardViewMyWebpages, @NonNull CardView cardViewViewSource,
      @NonNull CardView cardViewWorkOnDesktop) {
    this.rootView = rootView;
    this.cardViewBackupAndRestore = cardViewBackupAndRestore;
    this.cardViewEditorThemes = cardViewEditorThemes;
    this.cardViewMyWebpages = cardViewMyWebpages;
    this.cardViewViewSource = cardViewViewSource;
    this.cardViewWorkOnDesktop = cardViewWorkOnDesktop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineEditorMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have no container to build layout params
    // from, and nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineEditorMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the returned view is the menu's own root; a true flag
    // then adds it to parent afterwards.
    View root = inflater.inflate(R.layout.fragment_online_editor_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineEditorMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks follow the constructor's argument order: if backup_and_restore and editor_themes are
    // found but card_view_my_webpages is not, the loop of checks ends at the third and id holds
    // card_view_my_webpages for the message.
    missingId: {
      id = R.id.card_view_backup_and_restore;
      CardView cardViewBackupAndRestore = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBackupAndRestore == null) {
        break missingId;
      }

      id = R.id.card_view_editor_themes;
      CardView cardViewEditorThemes = ViewBindings.findChildViewById(rootView, id);
      if (cardViewEditorThemes == null) {
        break missingId;
      }

      id = R.id.card_view_my_webpages;
      CardView cardViewMyWebpages = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMyWebpages == null) {
        break missingId;
      }

      id = R.id.card_view_view_source;
      CardView cardViewViewSource = ViewBindings.findChildViewById(rootView, id);
      if (cardViewViewSource == null) {
        break missingId;
      }

      id = R.id.card_view_work_on_desktop;
      CardView cardViewWorkOnDesktop = ViewBindings.findChildViewById(rootView, id);
      if (cardViewWorkOnDesktop == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root class throws
      // ClassCastException here even after all five lookups pass.
      return new FragmentOnlineEditorMenuBinding((RelativeLayout) rootView,
          cardViewBackupAndRestore, cardViewEditorThemes, cardViewMyWebpages, cardViewViewSource,
          cardViewWorkOnDesktop);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

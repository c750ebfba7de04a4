/*
 * Binds four card views of the app_theme_activity_main layout, named theme one to four, to final
 * fields under a LinearLayout root. inflate produces the tree and hands the root to bind; bind
 * resolves the cards and constructs the binding only when every card exists, otherwise throwing
 * with the first absent card's resource name.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class AppThemeActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewThemeFour;

  @NonNull
  public final CardView cardViewThemeOne;

  @NonNull
  public final CardView cardViewThemeThree;

  @NonNull
  public final CardView cardViewThemeTwo;

  /**
   * Parameters follow the alphabetical order of the field names (four, one, three, two), not the
   * numeric order, so positional arguments must be matched by name.
   */
  private AppThemeActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewThemeFour, @NonNull CardView cardViewThemeOne,
      @NonNull CardView cardViewThemeThree, @NonNull CardView cardViewThemeTwo) {
    this.rootView = rootView;
    this.cardViewThemeFour = cardViewThemeFour;
    this.cardViewThemeOne = cardViewThemeOne;
    this.cardViewThemeThree = cardViewThemeThree;
    this.cardViewThemeTwo = cardViewThemeTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppThemeActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppThemeActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_theme_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppThemeActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The lookup order is also alphabetical, so when several cards are absent the one with id
      // card_view_theme_four is reported first.
      id = R.id.card_view_theme_four;
      CardView cardViewThemeFour = ViewBindings.findChildViewById(rootView, id);
      if (cardViewThemeFour == null) {
        break missingId;
      }

      id = R.id.card_view_theme_one;
      CardView cardViewThemeOne = ViewBindings.findChildViewById(rootView, id);
      if (cardViewThemeOne == null) {
        break missingId;
      }

      id = R.id.card_view_theme_three;
      CardView cardViewThemeThree = ViewBindings.findChildViewById(rootView, id);
      if (cardViewThemeThree == null) {
        break missingId;
      }

      id = R.id.card_view_theme_two;
      CardView cardViewThemeTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewThemeTwo == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; other root types throw ClassCastException here.
      return new AppThemeActivityMainBinding((LinearLayout) rootView, cardViewThemeFour,
          cardViewThemeOne, cardViewThemeThree, cardViewThemeTwo);
    }
    // Converts the stored id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

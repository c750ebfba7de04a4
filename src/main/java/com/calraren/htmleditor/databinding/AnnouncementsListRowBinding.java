/*
 * Binds one announcements_list_row card: four text views and a button under a CardView root. The
 * three-argument inflate lets a parent container supply layout parameters to the card while
 * leaving it detached unless asked to attach, and bind checks the five children in a fixed order,
 * returning a binding only when all are present. Because every field is final and non-null, code
 * holding this binding can set the row's text without null checks.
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

public final class AnnouncementsListRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView announcementDate;

  @NonNull
  public final TextView announcementText;

  @NonNull
  public final TextView announcementTitle;

  @NonNull
  public final TextView announcementVersion;

  @NonNull
  public final Button updateAppButton;

  private AnnouncementsListRowBinding(@NonNull CardView rootView,
      @NonNull TextView announcementDate, @NonNull TextView announcementText,
      @NonNull TextView announcementTitle, @NonNull TextView announcementVersion,
      @NonNull Button updateAppButton) {
    this.rootView = rootView;
    this.announcementDate = announcementDate;
    this.announcementText = announcementText;
    this.announcementTitle = announcementTitle;
    this.announcementVersion = announcementVersion;
    this.updateAppButton = updateAppButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView root, so the card's own methods are reachable without a cast.
    return rootView;
  }

  @NonNull
  public static AnnouncementsListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to derive layout parameters; attachment is decided by
    // attachToParent below, and a true value requires a non-null parent.
    View root = inflater.inflate(R.layout.announcements_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementsListRowBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Checks run date, text, title, version, then button; with a layout that lacks
      // announcement_title and update_app_button, only announcement_title is reported because the
      // block exits at the first null.
      id = R.id.announcement_date;
      TextView announcementDate = ViewBindings.findChildViewById(rootView, id);
      if (announcementDate == null) {
        break missingId;
      }

      id = R.id.announcement_text;
      TextView announcementText = ViewBindings.findChildViewById(rootView, id);
      if (announcementText == null) {
        break missingId;
      }

      id = R.id.announcement_title;
      TextView announcementTitle = ViewBindings.findChildViewById(rootView, id);
      if (announcementTitle == null) {
        break missingId;
      }

      id = R.id.announcement_version;
      TextView announcementVersion = ViewBindings.findChildViewById(rootView, id);
      if (announcementVersion == null) {
        break missingId;
      }

      id = R.id.update_app_button;
      Button updateAppButton = ViewBindings.findChildViewById(rootView, id);
      if (updateAppButton == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CardView.
      return new AnnouncementsListRowBinding((CardView) rootView, announcementDate,
          announcementText, announcementTitle, announcementVersion, updateAppButton);
    }
    // The resource name, not the raw integer id, goes into the message so the absent view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

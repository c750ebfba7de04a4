/*
 * Gives typed access to the twelve CardView entries of the list_row_main layout under a
 * RelativeLayout root, so screen code can wire each card's behaviour through a named field.
 * Construction always goes through bind, either directly or via the inflate overloads that first
 * build the view tree. bind resolves the cards one by one in declaration order and stops at the
 * first absent id with a NullPointerException naming it. Every reference is final and assigned
 * only in the private constructor. The binding therefore always mirrors the tree returned by
 * getRoot and never changes after creation.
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

public final class ListRowMainBinding implements ViewBinding {
  /**
   * The top-level RelativeLayout of the row; only getRoot exposes it, and the caller must attach
   * it for any of the cards to appear.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewAnnouncements;

  @NonNull
  public final CardView cardViewAppTheme;

  @NonNull
  public final CardView cardViewHttpRequest;

  @NonNull
  public final CardView cardViewLocalFileEditor;

  @NonNull
  public final CardView cardViewLocalImages;

  @NonNull
  public final CardView cardViewOfflineFileEditor;

  @NonNull
  public final CardView cardViewOnlineFileEditor;

  @NonNull
  public final CardView cardViewPhotoToText;

  @NonNull
  public final CardView cardViewQuickEdit;

  @NonNull
  public final CardView cardViewSampleProjects;

  @NonNull
  public final CardView cardViewViewSourceLocal;

  @NonNull
  public final CardView cardViewWysiwygEditor;

  /**
   * Private constructor: bind is the sole caller and passes only views it has already checked for
   * null.
   */
  private ListRowMainBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewAnnouncements, @NonNull CardView cardViewAppTheme,
      @NonNull CardView cardViewHttpRequest, @NonNull CardView cardViewLocalFileEditor,
      @NonNull CardView cardViewLocalImages, @NonNull CardView cardViewOfflineFileEditor,
      @NonNull CardView cardViewOnlineFileEditor, @NonNull CardView cardViewPhotoToText,
      @NonNull CardView cardViewQuickEdit, @NonNull CardView cardViewSampleProjects,
      @NonNull CardView cardViewViewSourceLocal, @NonNull CardView cardViewWysiwygEditor) {
    this.rootView = rootView;
    this.cardViewAnnouncements = cardViewAnnouncements;
    this.cardViewAppTheme = cardViewAppTheme;
    this.cardViewHttpRequest = cardViewHttpRequest;
    this.cardViewLocalFileEditor = cardViewLocalFileEditor;
    this.cardViewLocalImages = cardViewLocalImages;
    this.cardViewOfflineFileEditor = cardViewOfflineFileEditor;
    this.cardViewOnlineFileEditor = cardViewOnlineFileEditor;
    this.cardViewPhotoToText = cardViewPhotoToText;
    this.cardViewQuickEdit = cardViewQuickEdit;
    this.cardViewSampleProjects = cardViewSampleProjects;
    this.cardViewViewSourceLocal = cardViewViewSourceLocal;
    this.cardViewWysiwygEditor = cardViewWysiwygEditor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Hands back the exact view given to bind, so it is the object to add to a parent or return
    // from a fragment's view-creating code.
    return rootView;
  }

  @NonNull
  public static ListRowMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false: the row is created detached and without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent only lets it build layout parameters that suit
    // that container, and the returned view is always the layout root.
    View root = inflater.inflate(R.layout.list_row_main, parent, false);
    // A true flag with a null parent cannot work, because addView is then called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block collects all twelve lookups. A null at any step breaks out with id still
    // set to that step's resource id, and only a complete set reaches the return.
    missingId: {
      // Checks run in the order the fields are declared. For example, with card_view_quick_edit
      // missing, eight lookups succeed, the ninth breaks, and the exception names
      // card_view_quick_edit; later cards are not examined.
      id = R.id.card_view_announcements;
      CardView cardViewAnnouncements = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAnnouncements == null) {
        break missingId;
      }

      id = R.id.card_view_app_theme;
      CardView cardViewAppTheme = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAppTheme == null) {
        break missingId;
      }

      id = R.id.card_view_http_request;
      CardView cardViewHttpRequest = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHttpRequest == null) {
        break missingId;
      }

      id = R.id.card_view_local_file_editor;
      CardView cardViewLocalFileEditor = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLocalFileEditor == null) {
        break missingId;
      }

      id = R.id.card_view_local_images;
      CardView cardViewLocalImages = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLocalImages == null) {
        break missingId;
      }

      id = R.id.card_view_offline_file_editor;
      CardView cardViewOfflineFileEditor = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOfflineFileEditor == null) {
        break missingId;
      }

      id = R.id.card_view_online_file_editor;
      CardView cardViewOnlineFileEditor = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOnlineFileEditor == null) {
        break missingId;
      }

      id = R.id.card_view_photo_to_text;
      CardView cardViewPhotoToText = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPhotoToText == null) {
        break missingId;
      }

      id = R.id.card_view_quick_edit;
      CardView cardViewQuickEdit = ViewBindings.findChildViewById(rootView, id);
      if (cardViewQuickEdit == null) {
        break missingId;
      }

      id = R.id.card_view_sample_projects;
      CardView cardViewSampleProjects = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSampleProjects == null) {
        break missingId;
      }

      id = R.id.card_view_view_source_local;
      CardView cardViewViewSourceLocal = ViewBindings.findChildViewById(rootView, id);
      if (cardViewViewSourceLocal == null) {
        break missingId;
      }

      id = R.id.card_view_wysiwyg_editor;
      CardView cardViewWysiwygEditor = ViewBindings.findChildViewById(rootView, id);
      if (cardViewWysiwygEditor == null) {
        break missingId;
      }

      // Every card has been found when this runs; the cast additionally requires the layout root
      // to be a RelativeLayout.
      return new ListRowMainBinding((RelativeLayout) rootView, cardViewAnnouncements,
          cardViewAppTheme, cardViewHttpRequest, cardViewLocalFileEditor, cardViewLocalImages,
          cardViewOfflineFileEditor, cardViewOnlineFileEditor, cardViewPhotoToText,
          cardViewQuickEdit, cardViewSampleProjects, cardViewViewSourceLocal, cardViewWysiwygEditor);
    }
    // getResourceName maps the failing id to its package:type/entry name, which becomes part of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the wysiwyg_editor_activity_main layout, a RelativeLayout root, to typed references for an
 * editor toolbar, the editor view, five editor buttons, a View-typed toolbar_line and a horizontal
 * scroll view. Callers get an instance from one of the inflate overloads, which inflate that
 * layout and defer to bind, or from bind on a view they inflated themselves. bind resolves all
 * nine views by id in a fixed order before the private constructor runs, so every field of an
 * instance is non-null. A failed lookup ends in a NullPointerException that names the absent id.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;
import com.jkcarino.rtexteditorview.RTextEditorButton;
import com.jkcarino.rtexteditorview.RTextEditorToolbar;
import com.jkcarino.rtexteditorview.RTextEditorView;

public final class WysiwygEditorActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RTextEditorToolbar editorToolbar;

  @NonNull
  public final RTextEditorView editorView;

  @NonNull
  public final RTextEditorButton formatAlignRight;

  @NonNull
  public final RTextEditorButton insertLink;

  @NonNull
  public final RTextEditorButton insertTable;

  @NonNull
  public final RTextEditorButton textBackColor;

  @NonNull
  public final RTextEditorButton textForeColor;

  /**
   * Typed only as View, so no widget-specific methods are available on it without a cast.
   */
  @NonNull
  public final View toolbarLine;

  @NonNull
  public final HorizontalScrollView toolbarScrollview;

  /**
   * Private: bind is its only caller, and it calls this only after all nine lookups succeed.
   */
  private WysiwygEditorActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RTextEditorToolbar editorToolbar, @NonNull RTextEditorView editorView,
      @NonNull RTextEditorButton formatAlignRight, @NonNull RTextEditorButton insertLink,
      @NonNull RTextEditorButton insertTable, @NonNull RTextEditorButton textBackColor,
      @NonNull RTextEditorButton textForeColor, @NonNull View toolbarLine,
      @NonNull HorizontalScrollView toolbarScrollview) {
    this.rootView = rootView;
    this.editorToolbar = editorToolbar;
    this.editorView = editorView;
    this.formatAlignRight = formatAlignRight;
    this.insertLink = insertLink;
    this.insertTable = insertTable;
    this.textBackColor = textBackColor;
    this.textForeColor = textForeColor;
    this.toolbarLine = toolbarLine;
    this.toolbarScrollview = toolbarScrollview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WysiwygEditorActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root keeps no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WysiwygEditorActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself, which bind needs. A
    // true attachToParent with a null parent throws on the addView call below.
    View root = inflater.inflate(R.layout.wysiwyg_editor_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WysiwygEditorActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Each step overwrites id before its lookup, so a break leaves id on the first absent view.
    // For example, with the toolbar, editor view and align button present but insert_link absent,
    // id is R.id.insert_link.
    missingId: {
      id = R.id.editor_toolbar;
      RTextEditorToolbar editorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (editorToolbar == null) {
        break missingId;
      }

      id = R.id.editor_view;
      RTextEditorView editorView = ViewBindings.findChildViewById(rootView, id);
      if (editorView == null) {
        break missingId;
      }

      id = R.id.format_align_right;
      RTextEditorButton formatAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (formatAlignRight == null) {
        break missingId;
      }

      id = R.id.insert_link;
      RTextEditorButton insertLink = ViewBindings.findChildViewById(rootView, id);
      if (insertLink == null) {
        break missingId;
      }

      id = R.id.insert_table;
      RTextEditorButton insertTable = ViewBindings.findChildViewById(rootView, id);
      if (insertTable == null) {
        break missingId;
      }

      id = R.id.text_back_color;
      RTextEditorButton textBackColor = ViewBindings.findChildViewById(rootView, id);
      if (textBackColor == null) {
        break missingId;
      }

      id = R.id.text_fore_color;
      RTextEditorButton textForeColor = ViewBindings.findChildViewById(rootView, id);
      if (textForeColor == null) {
        break missingId;
      }

      id = R.id.toolbar_line;
      // Found as a bare View, so a view of any widget type with this id satisfies the lookup.
      View toolbarLine = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLine == null) {
        break missingId;
      }

      id = R.id.toolbar_scrollview;
      HorizontalScrollView toolbarScrollview = ViewBindings.findChildViewById(rootView, id);
      if (toolbarScrollview == null) {
        break missingId;
      }

      return new WysiwygEditorActivityMainBinding((RelativeLayout) rootView, editorToolbar,
          editorView, formatAlignRight, insertLink, insertTable, textBackColor, textForeColor,
          toolbarLine, toolbarScrollview);
    }
    // Reached only through a break, when id holds the failed lookup. getResourceName renders it as
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

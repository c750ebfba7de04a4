/*
 * Declares the data-binding type for the local file editor layout: four buttons, a CodeEditor and
 * a bindable CodeModel view model. Callers get instances through inflate or bind, which resolve
 * the concrete implementation through DataBindingUtil using the layout id. Setting the view model
 * is left to the subclass that tracks changes and refreshes the editor; this class only stores and
 * returns it.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calraren.htmleditor.CodeModel;
import com.calraren.htmleditor.R;
import com.github.ahmadaghazadeh.editor.widget.CodeEditor;

/**
 * Abstract, because dirty-flag handling and executeBindings live in the implementation subclass.
 */
public abstract class OfflineEditorActivityLocalFileEditorBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonDownload;

  @NonNull
  public final ImageButton buttonLocalImages;

  @NonNull
  public final Button buttonRun;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final CodeEditor editor;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel and its binding code.
   */
  @Bindable
  protected CodeModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The subclass
   * passes 2, for the view model's lang and code.
   */
  protected OfflineEditorActivityLocalFileEditorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonDownload, ImageButton buttonLocalImages, Button buttonRun,
      Button buttonSave, CodeEditor editor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDownload = buttonDownload;
    this.buttonLocalImages = buttonLocalImages;
    this.buttonRun = buttonRun;
    this.buttonSave = buttonSave;
    this.editor = editor;
  }

  /**
   * Implementations store the model and schedule a rebind so the editor reflects it.
   */
  public abstract void setViewModel(@Nullable CodeModel viewModel);

  @Nullable
  public CodeModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OfflineEditorActivityLocalFileEditorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default binding component, so the single-argument overloads behave like the
    // component overloads with that default.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OfflineEditorActivityLocalFileEditorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfflineEditorActivityLocalFileEditorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding built for it. The cast to
    // this type relies on the layout being mapped to this binding.
    return ViewDataBinding.<OfflineEditorActivityLocalFileEditorBinding>inflateInternal(inflater, R.layout.offline_editor_activity_local_file_editor, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OfflineEditorActivityLocalFileEditorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<OfflineEditorActivityLocalFileEditorBinding>inflateInternal(inflater, R.layout.offline_editor_activity_local_file_editor, null, false, component);
  }

  /**
   * Binds an already inflated view with the default component.
   */
  public static OfflineEditorActivityLocalFileEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OfflineEditorActivityLocalFileEditorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a generic binding for the layout id, which is cast to this type.
    return (OfflineEditorActivityLocalFileEditorBinding)bind(component, view, R.layout.offline_editor_activity_local_file_editor);
  }
}

/*
 * Maps layout resource ids and root-view tags to generated binding classes for the two
 * local-file-editor layouts. Lookups for any other layout go to the mappers of two dependent
 * modules. INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a small local code, and
 * getDataBinder switches on that code. The root view's tag must match that layout's "layout/…_0"
 * string before a binding is built. getLayoutId maps the other way, from tag to R.layout id, and
 * convertBrIdToString maps binding variable ids to names.
 */
package com.calraren.htmleditor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calraren.htmleditor.databinding.ActivityLocalFileEditorBindingImpl;
import com.calraren.htmleditor.databinding.OfflineEditorActivityLocalFileEditorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYLOCALFILEEDITOR = 1;

  private static final int LAYOUT_OFFLINEEDITORACTIVITYLOCALFILEEDITOR = 2;

  /**
   * Maps R.layout ids to the local codes 1 and 2. SparseIntArray.get returns 0 for an unknown id,
   * which is why the codes start at 1 and callers test for a value above 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calraren.htmleditor.R.layout.activity_local_file_editor, LAYOUT_ACTIVITYLOCALFILEEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calraren.htmleditor.R.layout.offline_editor_activity_local_file_editor, LAYOUT_OFFLINEEDITORACTIVITYLOCALFILEEDITOR);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Data binding asks these mappers for layouts this one does not know, so layouts from the base
    // adapters and the editor library resolve through them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.ahmadaghazadeh.editor.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_local_file_editor yields 1, while any other layout yields 0
    // and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view carries the tag written for its layout; a missing tag, or one naming another
      // layout variant, raises an exception instead of returning a binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOCALFILEEDITOR: {
          if ("layout/activity_local_file_editor_0".equals(tag)) {
            return new ActivityLocalFileEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_local_file_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_OFFLINEEDITORACTIVITYLOCALFILEEDITOR: {
          if ("layout/offline_editor_activity_local_file_editor_0".equals(tag)) {
            return new OfflineEditorActivityLocalFileEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for offline_editor_activity_local_file_editor is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Runs the same tag check as the single-view overload, but no case here builds a binding from
    // several root views, so the result is null whenever nothing is thrown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Null tags and unknown tags both give 0, meaning no layout.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Index 0 is the "_all" entry and 1 is viewModel; any other id gives null from
     * convertBrIdToString.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_local_file_editor_0", com.calraren.htmleditor.R.layout.activity_local_file_editor);
      sKeys.put("layout/offline_editor_activity_local_file_editor_0", com.calraren.htmleditor.R.layout.offline_editor_activity_local_file_editor);
    }
  }
}

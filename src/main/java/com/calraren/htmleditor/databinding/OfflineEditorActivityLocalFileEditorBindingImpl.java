/*
 * Connects the local file editor layout to a CodeModel by watching its lang and code LiveData and
 * pushing both into the CodeEditor. A long holds dirty flags, one bit each for lang, code, the
 * view model and a full invalidation. Setters and LiveData callbacks set bits and request a
 * rebind. executeBindings later takes and clears the bits, refreshes the LiveData registrations
 * and calls CodeEditor.setCodeView. All flag reads and writes are done under a lock on this
 * object.
 */
package com.calraren.htmleditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calraren.htmleditor.BR;
import com.calraren.htmleditor.R;

public class OfflineEditorActivityLocalFileEditorBindingImpl extends OfflineEditorActivityLocalFileEditorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to its slot in the bindings array built by mapBindings. Slots 0 and 1, the
        // root and the editor, are not listed here, so they are located separately by mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.button_download, 2);
        sViewsWithIds.put(R.id.button_save, 3);
        sViewsWithIds.put(R.id.button_run, 4);
        sViewsWithIds.put(R.id.button_local_images, 5);
    }
    /**
     * The LinearLayout root from slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OfflineEditorActivityLocalFileEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers views into an array of 6 slots, indices 0 to 5, matching the highest
        // index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OfflineEditorActivityLocalFileEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 local fields, for lang and code, then the views by slot: download 2, local
        // images 5, run 4, save 3, editor 1.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (com.github.ahmadaghazadeh.editor.widget.CodeEditor) bindings[1]
            );
        // The tags used to find these views during mapping are cleared once they are captured.
        this.editor.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Setting only the invalidate-all bit still makes the next executeBindings do a full
        // refresh, because every mask it tests includes that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 (0x8) is the invalidate-all bit from the flag map below.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted. Any other id leaves the binding unchanged and
        // returns false, so callers can tell the variable was not handled.
        if (1 == variableId) {
            setViewModel((com.calraren.htmleditor.CodeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.calraren.htmleditor.CodeModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 (0x4) marks the view model itself as replaced, which makes executeBindings
            // re-read both LiveData fields.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of property 1, the same id that setVariable treats as the view model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is lang and slot 1 is code, matching the slots passed to
        // updateLiveDataRegistration in executeBindings. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLang((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLang(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLang, int fieldId) {
        // Only a whole-value change (BR._all) sets the bit. Other field ids return false and leave
        // the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock, so changes arriving during the
            // refresh set new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLangGetValue = null;
        com.calraren.htmleditor.CodeModel viewModel = mViewModel;
        java.lang.String viewModelCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLang = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCode = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // With a null view model, both LiveData locals stay null and the registrations
                // below receive null.
                if (viewModel != null) {
                    // read viewModel.lang
                    viewModelLang = viewModel.lang;
                    // read viewModel.code
                    viewModelCode = viewModel.code;
                }
                // Registering on every pass keeps the observed LiveData objects in step with the
                // current view model when it is replaced.
                updateLiveDataRegistration(0, viewModelLang);
                updateLiveDataRegistration(1, viewModelCode);


                // 0xd is lang, the view model and invalidate-all. For example, a change to code
                // alone leaves 0x2, and 0x2 & 0xd is 0, so lang is not read.
                if ((dirtyFlags & 0xdL) != 0 && viewModelLang != null) {
                    // read viewModel.lang.getValue()
                    viewModelLangGetValue = viewModelLang.getValue();
                }
                if ((dirtyFlags & 0xeL) != 0 && viewModelCode != null) {
                    // read viewModel.code.getValue()
                    viewModelCodeGetValue = viewModelCode.getValue();
                }
        }
        // Any of the four bits refreshes the editor, which is given the LiveData objects
        // themselves rather than their current values.
        if ((dirtyFlags & 0xfL) != 0) {
            com.github.ahmadaghazadeh.editor.widget.CodeEditor.setCodeView(this.editor, viewModelCode, viewModelLang, false, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.lang
        flag 1 (0x2L): viewModel.code
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Keeps each view's binding in a static WeakHashMap and holds LiveData observers strongly, whereas
 * the androidx library stores the binding in a view tag and uses weak listeners.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base of generated data bindings: finds the layout's bound views ({@link #mapBindings}), watches
 * the LiveData fields the binding registers ({@link #updateLiveDataRegistration}) and runs
 * {@link #executeBindings()} on the main thread after each change ({@link #requestRebind()}), or at
 * once through {@link #executePendingBindings()}.
 */
public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final Map<View, ViewDataBinding> BINDINGS = new WeakHashMap<>();

    private final View root;
    private final DataBindingComponent bindingComponent;
    private final LiveData<?>[] liveDataFields;
    private final Observer<Object>[] liveDataObservers;
    private LifecycleOwner lifecycleOwner;
    private boolean pendingRebind;
    private boolean inExecute;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final Runnable rebindRunnable = () -> {
        synchronized (ViewDataBinding.this) {
            pendingRebind = false;
        }
        executePendingBindings();
    };

    @SuppressWarnings("unchecked")
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // In this stub, a component that is not a DataBindingComponent quietly becomes null, here
        // and in bind and inflateInternal; the library throws IllegalArgumentException instead.
        this.bindingComponent = bindingComponent instanceof DataBindingComponent ? (DataBindingComponent) bindingComponent : null;
        this.root = root;
        this.liveDataFields = new LiveData<?>[localFieldCount];
        this.liveDataObservers = new Observer[localFieldCount];
    }

    static ViewDataBinding getBinding(View view) {
        return view == null ? null : BINDINGS.get(view);
    }

    public View getRoot() {
        return root;
    }

    protected void setRootTag(View view) {
        BINDINGS.put(view, this);
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            BINDINGS.put(view, this);
        }
    }

    public static int getBuildSdkInt() {
        return android.os.Build.VERSION.SDK_INT;
    }

    public abstract boolean setVariable(int variableId, Object value);

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public void unbind() {
        for (int i = 0; i < liveDataFields.length; i++) {
            unregister(i);
        }
    }

    /** Runs the pending bindings now. */
    public void executePendingBindings() {
        if (inExecute) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        inExecute = true;
        try {
            executeBindings();
        } finally {
            inExecute = false;
        }
    }

    /** Schedules {@link #executePendingBindings()} on the main thread. */
    protected void requestRebind() {
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        // This stub posts the rebind whatever state the lifecycle owner is in; the library skips
        // it while the owner is below STARTED and runs pending bindings when the owner starts.
        uiHandler.post(rebindRunnable);
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /** LiveData fields are then observed with this owner's lifecycle. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (lifecycleOwner == owner) {
            return;
        }
        lifecycleOwner = owner;
        for (int i = 0; i < liveDataFields.length; i++) {
            LiveData data = liveDataFields[i];
            if (data != null && liveDataObservers[i] != null) {
                data.removeObserver(liveDataObservers[i]);
                observe(data, liveDataObservers[i]);
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void observe(LiveData data, Observer observer) {
        if (lifecycleOwner != null) {
            data.observe(lifecycleOwner, observer);
        } else {
            // With no owner set, this stub observes forever; the library does not observe LiveData
            // at all until a lifecycle owner is set.
            data.observeForever(observer);
        }
    }

    private void unregister(int localFieldId) {
        LiveData<?> old = liveDataFields[localFieldId];
        if (old != null && liveDataObservers[localFieldId] != null) {
            old.removeObserver(liveDataObservers[localFieldId]);
        }
        liveDataFields[localFieldId] = null;
        liveDataObservers[localFieldId] = null;
    }

    /** Watches the LiveData in the given slot (dropping what was there); a change calls onFieldChange. */
    protected boolean updateLiveDataRegistration(final int localFieldId, final LiveData<?> observable) {
        if (liveDataFields[localFieldId] == observable) {
            return false;
        }
        unregister(localFieldId);
        if (observable == null) {
            return true;
        }
        Observer<Object> observer = new Observer<Object>() {
            @Override
            public void onChanged(Object value) {
                if (liveDataFields[localFieldId] == observable && onFieldChange(localFieldId, observable, 0)) {
                    requestRebind();
                }
            }
        };
        liveDataFields[localFieldId] = observable;
        liveDataObservers[localFieldId] = observer;
        // A LiveData that holds a value and has an active observer calls onChanged inside this
        // call, so onFieldChange runs during registration here; the library ignores field changes
        // that arrive while it registers.
        observe(observable, observer);
        return true;
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(bindingComponent instanceof DataBindingComponent ? (DataBindingComponent) bindingComponent : null, view, layoutId);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                bindingComponent instanceof DataBindingComponent ? (DataBindingComponent) bindingComponent : null);
    }

    /**
     * The layout's bound views: the root (tagged {@code layout/<name>_0}) at 0, views tagged
     * {@code binding_<n>} at n, and views whose id is in viewsWithIds at their index.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        // This stub ignores both includes and bindingComponent, so included layouts get no binding
        // of their own; the library binds each included layout and stores that binding in its
        // slot.
        mapBindings(root, bindings, viewsWithIds, true);
        if (numBindings > 0 && bindings[0] == null) {
            bindings[0] = root;
        }
        return bindings;
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(root, bindings, viewsWithIds, true);
        }
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        boolean isBound = false;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscore = tag.lastIndexOf('_');
            int index = parseIndex(tag, underscore + 1);
            if (underscore > 0 && index >= 0 && index < bindings.length) {
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                isBound = true;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            int index = parseIndex(tag, BINDING_TAG_PREFIX.length());
            if (index >= 0 && index < bindings.length) {
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                isBound = true;
            }
        }
        if (!isBound && view.getId() > 0 && viewsWithIds != null) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && index < bindings.length && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static int parseIndex(String tag, int start) {
        if (start <= 0 || start >= tag.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    /** The included layouts of a binding layout. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}

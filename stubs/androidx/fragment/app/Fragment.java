package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A piece of a screen with its own view and lifecycle, run by a {@link FragmentManager}.
 *
 * <p>The other app version ({@code androidx.fragment.app.s_2}) calls members under obfuscated names,
 * kept here: {@link #A(LayoutInflater, ViewGroup)} is onCreateView (the default onCreateView calls
 * it), {@link #z(Bundle)} onCreate, {@link #B()} onDestroyView, {@link #C()} onDestroy,
 * {@link #w()} onResume, {@link #M()} requireActivity, {@link #N()} getContext, {@link #O()}
 * requireView, {@link #p()} getResources, {@link #v()} isAdded, {@link #Q(Bundle)} setArguments,
 * {@link #x(int, int, Intent)} delivers an activity result, {@link #L(OnPreAttachedListener)}
 * registers a pre-attach listener; fields {@link #f} are the arguments, {@link #G_3} the owning
 * manager, {@link #T} the view, {@link #mState} the state. Its {@code R} (mCalled) field is
 * {@link #mCalled} here, since a field named R would hide the app's R class in every subclass.
 */
public class Fragment implements LifecycleOwner, ActivityResultCaller {
    static final int INITIALIZING = -1;
    static final int ATTACHED = 0;
    static final int CREATED = 1;
    static final int VIEW_CREATED = 2;
    static final int ACTIVITY_CREATED = 4;
    static final int STARTED = 5;
    static final int RESUMED = 7;

    public int mState = INITIALIZING;
    /** The arguments (mArguments). */
    public Bundle f;
    /** The manager this fragment is added to (mFragmentManager). */
    public FragmentManager G_3;
    /** The fragment's view (mView). */
    public View T;
    public boolean mCalled;

    /** Copied internals reached only from a dead lambda-group branch (app/tasks2/DispatchRunnable.kt). */
    public final Internals c0 = new Internals();
    public Object d;

    String mWho = UUID.randomUUID().toString();
    String mTag;
    int mContainerId;
    int mFragmentId;
    ViewGroup mContainer;
    ViewGroup mExplicitContainer;
    boolean mAdded;
    boolean mRemoving;
    boolean mHidden;
    boolean mDetached;
    boolean mInLayout;
    boolean mHasMenu;
    boolean mMenuVisible = true;
    boolean mRetainInstance;
    int mContentLayoutId;
    Bundle mSavedFragmentState;
    FragmentActivity mHost;
    Fragment mParentFragment;
    FragmentManager mChildFragmentManager;
    private final ArrayList<OnPreAttachedListener> preAttachedListeners = new ArrayList<>();
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private ViewLifecycleOwner viewLifecycleOwner;
    private final MutableLiveData<LifecycleOwner> viewLifecycleOwnerLiveData = new MutableLiveData<>();

    public Fragment() {
    }

    public Fragment(int contentLayoutId) {
        this.mContentLayoutId = contentLayoutId;
    }

    // ---- arguments --------------------------------------------------------------------------

    public void setArguments(Bundle args) {
        if (G_3 != null && G_3.isStateSaved()) {
            throw new IllegalStateException("Fragment already added and state has been saved");
        }
        f = args;
    }

    public final void Q(Bundle args) {
        setArguments(args);
    }

    public final Bundle getArguments() {
        return f;
    }

    public final Bundle requireArguments() {
        if (f == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        return f;
    }

    // ---- host -------------------------------------------------------------------------------

    public final FragmentActivity getActivity() {
        return mHost;
    }

    public final FragmentActivity requireActivity() {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return mHost;
    }

    public Context getContext() {
        return mHost;
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    /** requireActivity under its obfuscated name (callers use it both as a Context and as a FragmentActivity). */
    public final FragmentActivity M() {
        return requireActivity();
    }

    /** getActivity() under the name the copied lambda-group code calls; DialogFragment narrows it. */
    public FragmentActivity k() {
        return getActivity();
    }

    public final Context N() {
        return getContext();
    }

    public final Object getHost() {
        return mHost;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final Resources p() {
        return getResources();
    }

    public final CharSequence getText(int resId) {
        return getResources().getText(resId);
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public final FragmentManager getParentFragmentManager() {
        if (G_3 == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return G_3;
    }

    public final FragmentManager getFragmentManager() {
        return G_3;
    }

    public final FragmentManager requireFragmentManager() {
        return getParentFragmentManager();
    }

    public final FragmentManager getChildFragmentManager() {
        if (mChildFragmentManager == null) {
            if (mHost == null) {
                throw new IllegalStateException("Fragment " + this + " has not been attached yet.");
            }
            mChildFragmentManager = new FragmentManager(mHost, this);
            mChildFragmentManager.moveAllTo(Math.max(mState, INITIALIZING));
        }
        return mChildFragmentManager;
    }

    public final Fragment getParentFragment() {
        return mParentFragment;
    }

    public final Fragment requireParentFragment() {
        if (mParentFragment == null) {
            throw new IllegalStateException("Fragment " + this + " is not a child Fragment.");
        }
        return mParentFragment;
    }

    // ---- view -------------------------------------------------------------------------------

    public View getView() {
        return T;
    }

    public final View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return view;
    }

    public final View O() {
        return requireView();
    }

    public final LayoutInflater getLayoutInflater() {
        // Not cached here: each call runs onGetLayoutInflater again, where the real one keeps the
        // first inflater.
        return onGetLayoutInflater(mSavedFragmentState);
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        if (mHost == null) {
            throw new IllegalStateException("onGetLayoutInflater() cannot be executed until the Fragment is attached to the FragmentManager.");
        }
        return LayoutInflater.from(mHost).cloneInContext(getContext());
    }

    public LifecycleOwner getViewLifecycleOwner() {
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        return viewLifecycleOwner;
    }

    public LiveData<LifecycleOwner> getViewLifecycleOwnerLiveData() {
        return viewLifecycleOwnerLiveData;
    }

    // ---- state queries ----------------------------------------------------------------------

    public final String getTag() {
        return mTag;
    }

    public final int getId() {
        return mFragmentId;
    }

    public final boolean isAdded() {
        return mHost != null && mAdded;
    }

    public final boolean v() {
        return isAdded();
    }

    public final boolean isDetached() {
        return mDetached;
    }

    /** Obfuscated check the code editor makes next to {@link #v()}: the fragment is not hidden. */
    public final boolean s() {
        return !isHidden();
    }

    public final boolean isRemoving() {
        return mRemoving;
    }

    public final boolean isInLayout() {
        return mInLayout;
    }

    public final boolean isResumed() {
        return mState >= RESUMED;
    }

    public final boolean isVisible() {
        return isAdded() && !isHidden() && T != null && T.getWindowToken() != null && T.getVisibility() == View.VISIBLE;
    }

    public final boolean isHidden() {
        return mHidden;
    }

    public final boolean isStateSaved() {
        return G_3 != null && G_3.isStateSaved();
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public void setHasOptionsMenu(boolean hasMenu) {
        // Only the flag changes here; the real one also asks the host to redraw its options menu
        // when the fragment is added and not hidden, and setMenuVisibility does the same when it
        // has a menu.
        mHasMenu = hasMenu;
    }

    public void setMenuVisibility(boolean menuVisible) {
        mMenuVisible = menuVisible;
    }

    public void setRetainInstance(boolean retain) {
        // Only the flag changes here; the real one also tells the manager to keep or drop this
        // instance across configuration changes.
        mRetainInstance = retain;
    }

    public boolean getRetainInstance() {
        return mRetainInstance;
    }

    /**
     * Ignored here; the real one stores the hint and, while it is false, holds the fragment back
     * from starting.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    // ---- lifecycle callbacks ----------------------------------------------------------------

    public void onAttach(Context context) {
        mCalled = true;
        if (context instanceof Activity) {
            onAttach((Activity) context);
        }
    }

    @Deprecated
    public void onAttach(Activity activity) {
        mCalled = true;
    }

    public void onAttachFragment(Fragment childFragment) {
    }

    public void onCreate(Bundle savedInstanceState) {
        mCalled = true;
        z(savedInstanceState);
    }

    /** onCreate under its obfuscated name; the default does nothing. */
    public void z(Bundle savedInstanceState) {
        mCalled = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = A(inflater, container);
        if (view == null && mContentLayoutId != 0) {
            view = inflater.inflate(mContentLayoutId, container, false);
        }
        return view;
    }

    /** onCreateView under its obfuscated name; the default has no view. */
    public View A(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Deprecated
    public void onActivityCreated(Bundle savedInstanceState) {
        mCalled = true;
    }

    public void onViewStateRestored(Bundle savedInstanceState) {
        mCalled = true;
    }

    public void onStart() {
        mCalled = true;
    }

    public void onResume() {
        mCalled = true;
        w();
    }

    /** onResume under its obfuscated name; the default does nothing. */
    public void w() {
        mCalled = true;
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
        mCalled = true;
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void onPause() {
        mCalled = true;
    }

    public void onStop() {
        mCalled = true;
    }

    public void onLowMemory() {
        mCalled = true;
    }

    public void onDestroyView() {
        mCalled = true;
        B();
    }

    /** onDestroyView under its obfuscated name; the default does nothing. */
    public void B() {
        mCalled = true;
    }

    public void onDestroy() {
        mCalled = true;
        C();
    }

    /** onDestroy under its obfuscated name; the default does nothing. */
    public void C() {
        mCalled = true;
    }

    public void onDetach() {
        mCalled = true;
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public void onPrepareOptionsMenu(Menu menu) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    // ---- activities and results -------------------------------------------------------------

    public void startActivity(Intent intent) {
        startActivity(intent, null);
    }

    public void startActivity(Intent intent, Bundle options) {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        mHost.startActivity(intent, options);
    }

    @Deprecated
    public void startActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode, null);
    }

    @Deprecated
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        getParentFragmentManager().launchStartActivityForResult(this, intent, requestCode, options);
    }

    @Deprecated
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Delivers an activity result to {@link #onActivityResult(int, int, Intent)} (obfuscated name). */
    public void x(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    @Deprecated
    public final void requestPermissions(String[] permissions, int requestCode) {
        // Goes straight to the activity here; the real one routes the request through the fragment
        // manager so the result comes back to this fragment's onRequestPermissionsResult.
        requireActivity().requestPermissions(permissions, requestCode);
    }

    @Deprecated
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public boolean shouldShowRequestPermissionRationale(String permission) {
        return mHost != null && mHost.shouldShowRequestPermissionRationale(permission);
    }

    @Override
    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract,
            ActivityResultCallback<O> callback) {
        return prepareCall(contract, null, callback);
    }

    @Override
    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract,
            ActivityResultRegistry registry, ActivityResultCallback<O> callback) {
        return prepareCall(contract, registry, callback);
    }

    private <I, O> ActivityResultLauncher<I> prepareCall(final ActivityResultContract<I, O> contract,
            final ActivityResultRegistry registry, final ActivityResultCallback<O> callback) {
        if (mState > CREATED) {
            throw new IllegalStateException("Fragment " + this + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        final AtomicReference<ActivityResultLauncher<I>> ref = new AtomicReference<>();
        L(new OnPreAttachedListener() {
            @Override
            void onPreAttached() {
                ActivityResultRegistry target = registry != null ? registry : requireActivity().getActivityResultRegistry();
                ref.set(target.register(generateActivityResultKey(), Fragment.this, contract, callback));
            }
        });
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input, Bundle options) {
                ActivityResultLauncher<I> delegate = ref.get();
                if (delegate == null) {
                    throw new IllegalStateException("Operation cannot be started before fragment is in created state");
                }
                delegate.launch(input, options);
            }

            @Override
            public void unregister() {
                ActivityResultLauncher<I> delegate = ref.getAndSet(null);
                if (delegate != null) {
                    delegate.unregister();
                }
            }

            @Override
            public ActivityResultContract<I, ?> getContract() {
                return contract;
            }
        };
    }

    String generateActivityResultKey() {
        return "fragment_" + mWho + "_rq#" + activityResultKeys++;
    }

    private int activityResultKeys;

    /** Runs the listener now if attached, else when the fragment is attached (registerOnPreAttachListener). */
    public final void L(OnPreAttachedListener listener) {
        if (mState >= ATTACHED) {
            listener.onPreAttached();
        } else {
            preAttachedListeners.add(listener);
        }
    }

    /** Work to run just before the fragment is attached. */
    public abstract static class OnPreAttachedListener {
        abstract void onPreAttached();
    }

    // ---- driven by the FragmentManager ------------------------------------------------------

    void performAttach(FragmentActivity host, FragmentManager manager, Fragment parent) {
        if (lifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) {
            // added again after being removed: a fresh lifecycle, as Fragment.initState gives
            lifecycleRegistry = new LifecycleRegistry(this);
        }
        // These run before mHost is set here, so one added by registerForActivityResult with no
        // registry throws in requireActivity; the real manager sets the host before performAttach
        // runs them.
        for (OnPreAttachedListener listener : new ArrayList<>(preAttachedListeners)) {
            listener.onPreAttached();
        }
        preAttachedListeners.clear();
        mHost = host;
        G_3 = manager;
        mParentFragment = parent;
        mState = ATTACHED;
        mCalled = false;
        onAttach(host);
        if (parent != null) {
            parent.onAttachFragment(this);
        }
    }

    void performCreate(Bundle savedInstanceState) {
        mState = CREATED;
        // mCalled is never checked here; the real perform methods throw SuperNotCalledException
        // when an override does not call super.
        onCreate(savedInstanceState);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        if (mChildFragmentManager != null) {
            mChildFragmentManager.moveAllTo(CREATED);
        }
    }

    /** Makes the view (and for a dialog fragment, the dialog); the manager places it in its container. */
    View performCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewLifecycleOwner = new ViewLifecycleOwner();
        View view = onCreateView(inflater, container, savedInstanceState);
        // No view-tree lifecycle, view-model-store or saved-state owners are set on the view here,
        // unlike the real one.
        T = view;
        mState = VIEW_CREATED;
        if (view == null) {
            viewLifecycleOwner = null;
        }
        return view;
    }

    void performViewCreated(Bundle savedInstanceState) {
        if (T != null) {
            onViewCreated(T, savedInstanceState);
            viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            viewLifecycleOwnerLiveData.setValue(viewLifecycleOwner);
        }
    }

    void performActivityCreated(Bundle savedInstanceState) {
        mState = ACTIVITY_CREATED;
        onActivityCreated(savedInstanceState);
        onViewStateRestored(savedInstanceState);
        if (mChildFragmentManager != null) {
            mChildFragmentManager.moveAllTo(ACTIVITY_CREATED);
        }
    }

    void performStart() {
        mState = STARTED;
        onStart();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        if (viewLifecycleOwner != null) {
            viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
        if (mChildFragmentManager != null) {
            mChildFragmentManager.moveAllTo(STARTED);
        }
    }

    void performResume() {
        mState = RESUMED;
        onResume();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (viewLifecycleOwner != null) {
            viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }
        if (mChildFragmentManager != null) {
            mChildFragmentManager.moveAllTo(RESUMED);
        }
    }

    void performPause() {
        if (mChildFragmentManager != null) {
            mChildFragmentManager.moveAllTo(STARTED);
        }
        if (viewLifecycleOwner != null) {
            viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        mState = STARTED;
        onPause();
    }

    void performStop() {
        if (mChildFragmentManager != null) {
            mChildFragmentManager.moveAllTo(ACTIVITY_CREATED);
        }
        if (viewLifecycleOwner != null) {
            viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        mState = ACTIVITY_CREATED;
        onStop();
    }

    void performDestroyView() {
        if (mChildFragmentManager != null) {
            mChildFragmentManager.moveAllTo(CREATED);
        }
        if (viewLifecycleOwner != null) {
            viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
        mState = CREATED;
        onDestroyView();
        if (T != null && T.getParent() instanceof ViewGroup) {
            ((ViewGroup) T.getParent()).removeView(T);
        }
        T = null;
        mContainer = null;
        viewLifecycleOwner = null;
        viewLifecycleOwnerLiveData.setValue(null);
    }

    void performDestroy() {
        if (mChildFragmentManager != null) {
            mChildFragmentManager.moveAllTo(INITIALIZING);
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        mState = ATTACHED;
        onDestroy();
    }

    void performDetach() {
        mState = INITIALIZING;
        onDetach();
        mHost = null;
        G_3 = null;
        mParentFragment = null;
        mChildFragmentManager = null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName()).append('{')
                .append(Integer.toHexString(System.identityHashCode(this))).append("} (").append(mWho);
        if (mFragmentId != 0) {
            sb.append(" id=0x").append(Integer.toHexString(mFragmentId));
        }
        if (mTag != null) {
            sb.append(" tag=").append(mTag);
        }
        return sb.append(')').toString();
    }

    private final class ViewLifecycleOwner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    /** Internals of the copied lambda-group code: {@code c0.e.b(d)}. */
    public static final class Internals {
        public final Sink e = new Sink();
    }

    public static final class Sink {
        public void b(Object value) {
        }
    }
}

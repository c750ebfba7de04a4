package androidx.fragment.app;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

/**
 * An activity that hosts fragments through {@link #getSupportFragmentManager()}; the renamed app code
 * also calls that {@link #n()}. The other app version calls this class {@code androidx.fragment.app.v_2}.
 */
public class FragmentActivity extends ComponentActivity {
    private final FragmentManager fragmentManager = new FragmentManager(this, null);

    public FragmentActivity() {
    }

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    public final FragmentManager n() {
        return getSupportFragmentManager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOnBackPressedDispatcher().addCallback(this, fragmentManager.backCallback);
        fragmentManager.dispatchCreate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragmentManager.noteStateNotSaved();
        fragmentManager.execPendingActions();
        fragmentManager.dispatchActivityCreated();
        fragmentManager.dispatchStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragmentManager.noteStateNotSaved();
        fragmentManager.execPendingActions();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        onResumeFragments();
    }

    protected void onResumeFragments() {
        fragmentManager.dispatchResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        fragmentManager.dispatchPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        fragmentManager.noteStateSaved();
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
        fragmentManager.noteStateSaved();
        fragmentManager.dispatchStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragmentManager.dispatchDestroy();
    }

    /** Kept for callers of the old API; fragments attach through the manager. */
    public void onAttachFragment(Fragment fragment) {
    }
}

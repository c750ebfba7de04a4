package androidx.fragment.app;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import java.util.concurrent.atomic.AtomicReference;

/**
 * R8-renamed pre-attach listener of Fragment.registerForActivityResult, written out inline by the
 * other app version (app/home/WebPreviewFragment): when the fragment attaches it registers the
 * contract and callback with the activity's result registry and puts the launcher in {@code ref}.
 * The registry provider of the original is not needed here and is ignored.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class o_2 extends Fragment.OnPreAttachedListener {
    private final Fragment fragment;
    private final AtomicReference ref;
    private final ActivityResultContract contract;
    private final ActivityResultCallback callback;

    public o_2(Fragment fragment, Object registryProvider, AtomicReference ref, ActivityResultContract contract,
            ActivityResultCallback callback) {
        this.fragment = fragment;
        this.ref = ref;
        this.contract = contract;
        this.callback = callback;
    }

    @Override
    void onPreAttached() {
        ActivityResultLauncher launcher = fragment.requireActivity().getActivityResultRegistry()
                .register(fragment.generateActivityResultKey(), fragment, contract, callback);
        ref.set(launcher);
    }
}

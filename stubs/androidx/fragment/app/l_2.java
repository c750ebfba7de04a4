package androidx.fragment.app;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import java.util.concurrent.atomic.AtomicReference;

/**
 * R8-renamed launcher that Fragment.registerForActivityResult returns; it forwards to the launcher
 * put in its reference once the fragment has attached. The other app version builds it with no
 * reference, so launching it fails as the original does before registration.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class l_2 extends ActivityResultLauncher<Object> {
    private final AtomicReference ref;

    public l_2() {
        this(new AtomicReference());
    }

    public l_2(AtomicReference ref) {
        this.ref = ref;
    }

    @Override
    public void launch(Object input, Bundle options) {
        ActivityResultLauncher delegate = (ActivityResultLauncher) ref.get();
        if (delegate == null) {
            throw new IllegalStateException("Operation cannot be started before fragment is in created state");
        }
        delegate.launch(input, options);
    }

    @Override
    public void unregister() {
        ActivityResultLauncher delegate = (ActivityResultLauncher) ref.getAndSet(null);
        if (delegate != null) {
            delegate.unregister();
        }
    }

    @Override
    public ActivityResultContract<Object, ?> getContract() {
        ActivityResultLauncher delegate = (ActivityResultLauncher) ref.get();
        return delegate == null ? null : delegate.getContract();
    }
}

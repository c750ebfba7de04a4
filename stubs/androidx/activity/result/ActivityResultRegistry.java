/*
 * Unlike the library registry, this stub has no onSaveInstanceState or onRestoreInstanceState, so
 * request codes, launched keys and pending results last only as long as this object.
 */
package androidx.activity.result;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Keeps the registered result callbacks by key and request code, and hands each result to its
 * callback. The copied registry code ({@code androidx.activity.j_2}) reads the fields under their
 * obfuscated names: a = request code to key, d = launched keys, e = key to callback,
 * f = parsed results waiting for a callback, g = raw results waiting for a callback;
 * {@link #a(int, int, Intent)} is dispatchResult.
 */
public abstract class ActivityResultRegistry {
    public static final String ACTION_REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS";
    public static final String EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
    public static final String EXTRA_PERMISSION_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";
    public static final String ACTION_INTENT_SENDER_REQUEST = "androidx.activity.result.contract.action.INTENT_SENDER_REQUEST";
    public static final String EXTRA_INTENT_SENDER_REQUEST = "androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST";
    public static final String EXTRA_SEND_INTENT_EXCEPTION = "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION";

    private static final int INITIAL_REQUEST_CODE_VALUE = 0x10000;

    public final Map<Integer, String> a = new HashMap<>();
    public final Map<String, Integer> b = new HashMap<>();
    public final ArrayList<String> d = new ArrayList<>();
    public final Map<String, CallbackAndContract<?>> e = new HashMap<>();
    public final Map<String, Object> f = new HashMap<>();
    public final Bundle g = new Bundle();
    private final Random random = new Random();

    public abstract <I, O> void onLaunch(int requestCode, ActivityResultContract<I, O> contract, I input, Bundle options);

    public final <I, O> ActivityResultLauncher<I> register(final String key, final LifecycleOwner owner,
            final ActivityResultContract<I, O> contract, final ActivityResultCallback<O> callback) {
        // No lifecycle state check here; the library throws IllegalStateException when the owner
        // is already STARTED.
        Lifecycle lifecycle = owner.getLifecycle();
        registerKey(key);
        // This observer is kept nowhere, so unregister never detaches it, unlike the library,
        // which clears its lifecycle observers on unregister. After launcher.unregister(), a later
        // ON_START puts the callback back into e.
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_START) {
                    e.put(key, new CallbackAndContract<>(callback, contract));
                    deliverPending(key);
                } else if (event == Lifecycle.Event.ON_STOP) {
                    e.remove(key);
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    unregister(key);
                }
            }
        });
        return launcher(key, contract);
    }

    public final <I, O> ActivityResultLauncher<I> register(final String key, final ActivityResultContract<I, O> contract,
            final ActivityResultCallback<O> callback) {
        registerKey(key);
        e.put(key, new CallbackAndContract<>(callback, contract));
        deliverPending(key);
        return launcher(key, contract);
    }

    private <I, O> ActivityResultLauncher<I> launcher(final String key, final ActivityResultContract<I, O> contract) {
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input, Bundle options) {
                Integer requestCode = b.get(key);
                if (requestCode == null) {
                    throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract "
                            + contract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered "
                            + "before calling launch().");
                }
                d.add(key);
                try {
                    onLaunch(requestCode, contract, input, options);
                } catch (RuntimeException ex) {
                    d.remove(key);
                    throw ex;
                }
            }

            @Override
            public void unregister() {
                ActivityResultRegistry.this.unregister(key);
            }

            @Override
            public ActivityResultContract<I, ?> getContract() {
                return contract;
            }
        };
    }

    @SuppressWarnings("unchecked")
    private void deliverPending(String key) {
        CallbackAndContract<Object> callbackAndContract = (CallbackAndContract<Object>) e.get(key);
        if (callbackAndContract == null) {
            return;
        }
        if (f.containsKey(key)) {
            Object parsed = f.remove(key);
            callbackAndContract.a.onActivityResult(parsed);
        }
        ActivityResult pending = g.getParcelable(key);
        if (pending != null) {
            g.remove(key);
            callbackAndContract.a.onActivityResult(
                    callbackAndContract.contract.parseResult(pending.getResultCode(), pending.getData()));
        }
    }

    /**
     * Drops pending results silently; the library logs a warning when unregister discards an
     * undelivered result.
     */
    final void unregister(String key) {
        if (!d.contains(key)) {
            Integer rc = b.remove(key);
            if (rc != null) {
                a.remove(rc);
            }
        }
        e.remove(key);
        f.remove(key);
        g.remove(key);
    }

    private void registerKey(String key) {
        if (b.containsKey(key)) {
            return;
        }
        int rc = random.nextInt(Integer.MAX_VALUE - INITIAL_REQUEST_CODE_VALUE + 1) + INITIAL_REQUEST_CODE_VALUE;
        while (a.containsKey(rc)) {
            rc = random.nextInt(Integer.MAX_VALUE - INITIAL_REQUEST_CODE_VALUE + 1) + INITIAL_REQUEST_CODE_VALUE;
        }
        a.put(rc, key);
        b.put(key, rc);
    }

    /** Hands a raw result to the callback registered for the request code; false if none is registered. */
    @SuppressWarnings("unchecked")
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = a.get(requestCode);
        if (key == null) {
            return false;
        }
        CallbackAndContract<Object> callbackAndContract = (CallbackAndContract<Object>) e.get(key);
        if (callbackAndContract != null && callbackAndContract.a != null && d.contains(key)) {
            d.remove(key);
            callbackAndContract.a.onActivityResult(callbackAndContract.contract.parseResult(resultCode, data));
        } else {
            f.remove(key);
            g.putParcelable(key, new ActivityResult(resultCode, data));
        }
        return true;
    }

    /** Obfuscated name of {@link #dispatchResult(int, int, Intent)}. */
    public final boolean a(int requestCode, int resultCode, Intent data) {
        return dispatchResult(requestCode, resultCode, data);
    }

    /** Hands an already-parsed result to the callback registered for the request code. */
    @SuppressWarnings("unchecked")
    public final <O> boolean dispatchResult(int requestCode, O result) {
        String key = a.get(requestCode);
        if (key == null) {
            return false;
        }
        CallbackAndContract<Object> callbackAndContract = (CallbackAndContract<Object>) e.get(key);
        if (callbackAndContract == null || callbackAndContract.a == null) {
            g.remove(key);
            f.put(key, result);
        } else if (d.remove(key)) {
            callbackAndContract.a.onActivityResult(result);
        }
        return true;
    }

    /** A registered callback and its contract; the copied code reads the callback as {@code a}. */
    public static final class CallbackAndContract<O> {
        public final ActivityResultCallback<O> a;
        public final ActivityResultContract<?, O> contract;

        public CallbackAndContract(ActivityResultCallback<O> callback, ActivityResultContract<?, O> contract) {
            this.a = callback;
            this.contract = contract;
        }
    }
}

/*
 * Runs one of several actions chosen by kind, and the meaning of target, position and object
 * depends on that kind. Kind 0, built by the three-argument constructor, appends a page of
 * ProjectInfo items to a RecyclerViewActivity's adapter. Kinds 1 and 2 hand a value, or a failed
 * intent-sender request, to an ActivityResultRegistry for the request code held in position. Any
 * other kind forwards position and object to a ResultCallback.
 */
package app.recyclerview;

import A4.k_2;

import app.core.AdRequestBuilder;

import app.projects.ProjectAdapter;
import app.projects.ProjectInfo;

import app.profile.ResultCallback;

import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultRegistry;

import com.calraren.htmleditor.features.recyclerview.RecyclerViewActivity;

import java.io.Serializable;
import java.util.List;

public final class DispatchRunnable implements Runnable {

    public final int kind;

    public final int position;

    public final Object target;

    public final Object object;

    public DispatchRunnable(RecyclerViewActivity activity, List<ProjectInfo> chunk, int oldSize) {

        kind = 0;

        target = activity;

        object = chunk;

        position = oldSize;
    }

    /**
     * Callers must pass a target and an object of the types that the chosen kind casts to in run;
     * otherwise run throws ClassCastException.
     */
    public DispatchRunnable(Object target, int position, int kind, Object object) {
        this.kind = kind;

        this.target = target;

        this.position = position;

        this.object = object;
    }

    @SuppressWarnings({"ALL", "unchecked"})
    @Override
    public void run() {
        switch (kind) {

            // Kind 0: target is the activity and object is the page of tags.
            case 0 -> {
                RecyclerViewActivity activity = (RecyclerViewActivity) target;

                List<ProjectInfo> chunk = (List<ProjectInfo>) object;

                ProjectAdapter adapter = activity.adapter;

                // The insertion start is read when this task runs, from filteredItems, before the
                // page is added. With 20 filtered rows and a 10-item page, the adapter is told of
                // rows 20 to 29.
                int size = adapter.filteredItems.size();

                adapter.items.addAll(chunk);

                adapter.filteredItems.addAll(chunk);

                adapter.observable.notifyItemRangeInserted(size, chunk.size());
            }

            case 1 -> {
                Object value = ((AdRequestBuilder) object).value;

                ActivityResultRegistry registry = (ActivityResultRegistry) target;

                int requestCode = position;

                String key = (String) registry.a.get(requestCode);

                if (key != null) {
                    ActivityResultRegistry.CallbackAndContract callLocation = (ActivityResultRegistry.CallbackAndContract) registry.e.get(key);

                    // If the key has no entry, or its entry has no callback, the key is removed
                    // from g and the value is stored in f. Otherwise the value reaches the
                    // callback only if removing the key from d succeeds, so it is delivered at
                    // most once for each entry in d.
                    if ((callLocation != null ? callLocation.a : null) == null) {
                        registry.g.remove(key);

                        registry.f.put(key, value);
                    } else {
                        ActivityResultCallback callback = callLocation.a;

                        if (registry.d.remove(key)) {
                            callback.e(value);
                        }
                    }

                }
            }

            case 2 -> {
                ActivityResultRegistry registry = (ActivityResultRegistry) target;

                int requestCode = position;

                // Packs the SendIntentException held in object into an intent with the
                // intent-sender request action, then passes it to the registry with result code 0.
                Intent intent = new Intent()
                        .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) object);

                registry.a(requestCode, 0, intent);
            }

            default -> {
                ((ResultCallback) ((k_2) target).c).onMessage(position, (Serializable) object);
            }
        }
    }
}

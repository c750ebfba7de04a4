/*
 * Bundles several unrelated roles behind four untyped fields. Their meaning is set by whichever
 * constructor or caller fills them. The roles are an emoji metadata index built from a flatbuffer
 * table, a JSON request writer, and undo, redo and text insertion on the editor in the pager's
 * current tab. The rest are a cache-key gate that parks duplicate network requests, a factory for
 * WorkInitializer, and a task continuation that falls back to an enterprise reCAPTCHA client. Each
 * non-constructor method casts the fields to the types its role needs, so an instance filled for
 * one role fails at the first cast when used for another.
 */
package app.editor;

import android.graphics.Typeface;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;
import android.util.SparseArray;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.emoji2.text.s_2;
import androidx.viewpager2.widget.ViewPager2;

import app.core.MenuController;
import app.preview.MediaPreviewFragment;
import authcore.RecaptchaConfig;
import androidx.collection.SimpleArrayMap;
import androidx.collection.LongSparseArray;
import androidx.emoji2.text.flatbuffer.MetadataItem;
import prefs.PreferenceHelper;
import javax.inject.Provider;
import json.JsonWritable;
import com.android.volley.Request;
import androidx.emoji2.text.flatbuffer.MetadataList;
import com.android.volley.CacheDispatcher;
import com.android.volley.VolleyLog;
import com.google.firebase.FirebaseApp;
import recaptcha.RecaptchaEnterpriseClient;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import support.JsonMaps;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import version.Handler2;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.code_editor.CodeEditorActivity;
import com.google.android.gms.common.internal.E_2;
import com.google.android.gms.internal.firebase_auth_api.zzadr;
import com.google.android.gms.tasks.Continuation;
import androidx.core.util.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;
import com.susmit.aceeditor.AceEditor;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;

public final class EditorActions implements JsonWritable, Continuation, Factory {

    /**
     * The same four slots are read differently per role. The request gate reads primary as a
     * HashMap of waiters, tabs as a CacheDispatcher and extra as a PriorityBlockingQueue. The
     * editor actions read primary as the activity, pager as a ViewPager2 and tabs as the list of
     * fragments.
     */
    public Object primary, pager, tabs, extra;

    /**
     * Only array-map and sparse-array types are prepared here; roles that need other field types
     * take their values through the four-argument constructor.
     */
    public EditorActions() {
        this.primary = new SimpleArrayMap(0);
        this.pager = new SparseArray();
        this.tabs = new LongSparseArray();
        this.extra = new SimpleArrayMap(0);
    }

    /**
     * Stores the four values as given with no checks, so their types must match the role the
     * caller intends to use.
     */
    public EditorActions(Object primary, Object pager, Object tabs, Object extra) {
        this.primary = primary;
        this.pager = pager;
        this.tabs = tabs;
        this.extra = extra;
    }

    /**
     * Builds a per-entry codepoint table in pager and passes every metadata entry to the object in
     * tabs; primary keeps the flatbuffer table and extra the typeface.
     */
    public EditorActions(Typeface typeface, MetadataList table) {
        this.extra = typeface;
        this.primary = table;
        this.tabs = new androidx.emoji2.text.p_2(1024);
        // Length of the metadata vector at field 6; two chars are reserved per entry
        final int listOffset = table.fieldOffset(6);
        // fieldOffset returns 0 when field 6 is absent, which leaves size at 0 and gives an empty
        // char array.
        int size = 0;
        if (listOffset != 0) {
            int i2 = listOffset + table.position;
            // The int stored at the field is a relative offset to the vector, and the vector's
            // first int is its length; e.g. a field at byte 40 holding 12 puts the length at byte
            // 52.
            size = ((ByteBuffer) table.buffer).getInt(((ByteBuffer) table.buffer).getInt(i2) + i2);
        }
        this.pager = new char[size * 2];
        // Field 6 is read again in exactly the same way, so count equals size and every write
        // below stays inside the char array.
        final int countOffset = table.fieldOffset(6);
        int count = 0;
        if (countOffset != 0) {
            int i5 = table.position + countOffset;
            count = ((ByteBuffer) table.buffer).getInt(((ByteBuffer) table.buffer).getInt(i5) + i5);
        }
        for (int j = 0; j < count; ++j) {
            final s_2 metadata = new s_2(this, j);
            final MetadataItem entry = metadata.b();
            final int codepointOffset = entry.fieldOffset(4);
            int codepoint = 0;
            if (codepointOffset != 0) {
                // A missing codepoint field leaves codepoint at 0.
                codepoint = ((ByteBuffer) entry.buffer).getInt(codepointOffset + entry.position);
            }
            // A supplementary codepoint fills both reserved chars, while a BMP codepoint fills
            // only the first and leaves the second as '\0'; with 3 entries, entry 2 writes from
            // index 4.
            Character.toChars(codepoint, (char[]) this.pager, j * 2);
            // Length of the codepoints vector at field 16
            final MetadataItem lengthEntry = metadata.b();
            final int lengthOffset = lengthEntry.fieldOffset(16);
            int length = 0;
            if (lengthOffset != 0) {
                final int n2 = lengthOffset + lengthEntry.position;
                final int i6 = ((ByteBuffer) lengthEntry.buffer).getInt(n2) + n2;
                length = ((ByteBuffer) lengthEntry.buffer).getInt(i6);
            }
            // Rejects an entry whose codepoint vector is missing or empty with
            // IllegalArgumentException, which also keeps end - 1 below from going negative.
            Preconditions.checkArgument(length > 0, "invalid metadata codepoint length");
            final MetadataItem endEntry = metadata.b();
            final int endOffset = endEntry.fieldOffset(16);
            // end is read from the same field 16 vector length as length, so an entry with two
            // codepoints is passed with the range 0 to 1.
            int end = 0;
            if (endOffset != 0) {
                final int n4 = endOffset + endEntry.position;
                final int i7 = ((ByteBuffer) endEntry.buffer).getInt(n4) + n4;
                end = ((ByteBuffer) endEntry.buffer).getInt(i7);
            }
            ((androidx.emoji2.text.p_2) this.tabs).a(metadata, 0, end - 1);
        }
    }

    /**
     * Writes a "params" object into a JSON object the caller has already opened. It holds a
     * "firstline" object with uri from primary and verb from pager, then whatever
     * JsonMaps.writeMap emits for the tabs map, then an optional body.
     */
    @Override
    public void writeTo(JsonWriter writer) throws IOException {
        writer.name("params");
        writer.beginObject();

        writer.name("firstline").beginObject();
        writer.name("uri").value((String) this.primary);
        writer.name("verb").value((String) this.pager);
        writer.endObject();

        JsonMaps.writeMap(writer, (Map) this.tabs);

        byte[] body = (byte[]) this.extra;
        // A null body omits the "body" key rather than writing null; DEFAULT encoding inserts a
        // line break every 76 output characters, so the value can contain newlines.
        if (body != null) {
            writer.name("body").value(Base64
                .encodeToString(body, Base64.DEFAULT));
        }

        writer.endObject();
    }

    /**
     * The tab lookup runs before the try, so a current position outside the tab list throws out of
     * the method. A missing editor view or any exception from d() shows the "Cannot Redo." toast
     * instead of the success message.
     */
    public void redo() {
        CodeEditorActivity codeEditorActivity = ((CodeEditorActivity) this.primary);
        int current = ((ViewPager2) this.pager).getCurrentItem();
        AceEditor aceEditor = ((MediaPreviewFragment) ((ArrayList) this.tabs).get(current)).O().findViewById(R.id.ace_editor);
        try {
            aceEditor.d();
            new PreferenceHelper(codeEditorActivity).showMessage(1, "The action has been successfully redone.");
        } catch (Exception unused) {
            Toast.makeText(codeEditorActivity, "Cannot Redo.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Mirrors redo but calls f(), with the same lookup order and failure handling.
     */
    public void undo() {
        CodeEditorActivity codeEditorActivity = ((CodeEditorActivity) this.primary);
        int current = ((ViewPager2) this.pager).getCurrentItem();
        AceEditor aceEditor = ((MediaPreviewFragment) ((ArrayList) this.tabs).get(current)).O().findViewById(R.id.ace_editor);
        try {
            aceEditor.f();
            new PreferenceHelper(codeEditorActivity).showMessage(1, "The action has been successfully undone.");
        } catch (Exception unused) {
            Toast.makeText(codeEditorActivity, "Cannot Undo.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Inserts by running editor.insert in the WebView through a javascript: URL, placing
     * toBeInserted inside a double-quoted script string, so any quote or backslash in it must
     * already be escaped by the caller.
     */
    public void insertText(String toBeInserted, String msg) {
        int current = ((ViewPager2) this.pager).getCurrentItem();
        CodeEditorActivity codeEditorActivity = ((CodeEditorActivity) this.primary);
        // Unlike undo and redo, the position is checked against the tab list first, so an
        // out-of-range tab shows "Cannot Insert." instead of throwing.
        if (current < ((ArrayList) this.tabs).size()) {
            try {
                WebView webView = ((MediaPreviewFragment) ((ArrayList) this.tabs).get(current)).O().findViewById(R.id.ace_editor);
                if (webView != null) {
                    webView.loadUrl("javascript:editor.insert(\"" + toBeInserted + "\");");
                    // An empty msg suppresses the confirmation. A null msg throws here, after the
                    // insert has already been sent; that exception is caught and shows "Cannot
                    // Insert.".
                    if (!msg.isEmpty()) {
                        new PreferenceHelper(codeEditorActivity).showMessage(1, msg);
                    }
                } else {
                    Toast.makeText(codeEditorActivity, "Editor not found.", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception unused) {
                Toast.makeText(codeEditorActivity, "Cannot Insert.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(codeEditorActivity, "Cannot Insert.", Toast.LENGTH_SHORT).show();
        }
    }

    // Holds back requests whose cache key is already in flight; returns true if the request was parked
    public synchronized boolean addWaitingRequest(Request request) {
        // primary maps each in-flight cache key to its waiters, and a null value means one request
        // is in flight with nobody waiting. E.g. the first request for key K stores K to null and
        // returns false; a second finds K, gets a new list holding itself and returns true.
        String cacheKey = request.getCacheKey();
        if (((HashMap) this.primary).containsKey(cacheKey)) {
            List<Request> waiting = (List<Request>) ((HashMap) this.primary)
                .get(cacheKey);
            if (waiting == null) {
                waiting = new ArrayList<>();
            }
            request.addMarker("waiting-for-response");
            // The put that follows is needed when the list was just created, since that list is
            // not yet in the map.
            waiting.add(request);
            ((HashMap) this.primary).put(cacheKey, waiting);
            if (VolleyLog.DEBUG) {
                VolleyLog.v("Request for cacheKey=%s is in flight, putting on hold.", cacheKey);
            }
            return true;
        } else {
            ((HashMap) this.primary).put(cacheKey, null);
            if (VolleyLog.DEBUG) {
                VolleyLog.v("new request, sending to network %s", cacheKey);
            }
            return false;
        }
    }

    /**
     * Called when the request for a key finishes. With no waiters the key is dropped, so the next
     * request for it goes straight to the network. Otherwise the oldest waiter is taken and the
     * rest are stored back, keeping the key marked as in flight.
     */
    public synchronized void sendNextWaitingRequest(Request request) {
        String cacheKey = request.getCacheKey();
        List<Request> waiting = (List<Request>) ((HashMap) this.primary)
            .remove(cacheKey);
        if (waiting != null && !waiting.isEmpty()) {
            if (VolleyLog.DEBUG) {
                VolleyLog.d("%d waiting requests for cacheKey=%s; resend to network", waiting.size(), cacheKey);
            }
            // E.g. waiters [a, b] send a to the queue and leave K mapped to [b]. A single waiter
            // leaves K mapped to an empty list, which addWaitingRequest still treats as in flight.
            final Request next = waiting.remove(0);
            ((HashMap) this.primary).put(cacheKey, waiting);
            if (((CacheDispatcher) this.tabs) != null) {
                final BlockingQueue queue = (PriorityBlockingQueue) this.extra;
                if (queue != null) {
                    try {
                        queue.put(next);
                    } catch (InterruptedException ex) {
                        VolleyLog.e("Couldn't add request to queue. %s", ex.toString());
                        // Restores the interrupt flag cleared by catching the exception, then
                        // stops the cache dispatcher held in tabs.
                        Thread.currentThread().interrupt();
                        CacheDispatcher cacheThread = (CacheDispatcher) this.tabs;
                        cacheThread.quit();
                    }
                }
            }
        }
    }

    /**
     * Resolves each dependency at call time. The executor, event store and synchronization guard
     * come from Provider slots, and the work scheduler comes from the MenuController in tabs.
     */
    @Override
    public Object get() {
        return new WorkInitializer((Executor) ((Provider) this.primary).get(),
                (EventStore) ((Provider) this.pager).get(),
                (WorkScheduler) ((MenuController) this.tabs).get(),
                (SynchronizationGuard) ((Provider) this.extra).get());
    }

    /**
     * Passes a successful task's result through as a completed task. On failure, an exception that
     * zzadr.zzd accepts starts the enterprise reCAPTCHA flow; any other exception is logged and
     * returned as a failed task.
     */
    @Override
    public Object then(Task task) {
        RecaptchaAction action = (RecaptchaAction) this.primary;
        FirebaseAuth auth = (FirebaseAuth) this.pager;
        String site = (String) this.tabs;
        Handler2 handler2 = (Handler2) this.extra;
        if (task.isSuccessful()) {
            return Tasks.forResult(task.getResult());
        } else {
            Exception exception = task.getException();
            E_2.i(exception);
            if (zzadr.zzd(exception)) {
                if (Log.isLoggable("RecaptchaCallWrapper", Log.INFO)) {
                    Log.i("RecaptchaCallWrapper", "Falling back to recaptcha enterprise flow for action ".concat(String.valueOf(action)));
                }
                RecaptchaEnterpriseClient client;
                // In this method auth.j is read and written only while holding the auth monitor.
                synchronized (auth) {
                    client = auth.j;
                }

                // Lazily create the enterprise client on first fallback
                if (client == null) {
                    FirebaseApp app = auth.a;
                    RecaptchaConfig config = new RecaptchaConfig();
                    RecaptchaEnterpriseClient taskReCaptchaEnterpriseClient = new RecaptchaEnterpriseClient();
                    taskReCaptchaEnterpriseClient.lock = new Object();
                    taskReCaptchaEnterpriseClient.cache = new HashMap();
                    taskReCaptchaEnterpriseClient.app = app;
                    taskReCaptchaEnterpriseClient.auth = auth;
                    taskReCaptchaEnterpriseClient.config = config;

                    synchronized (auth) {
                        auth.j = taskReCaptchaEnterpriseClient;
                    }
                }

                // Re-reading after the lazy creation uses whichever client auth.j holds at that
                // moment, even if another thread stored one in between.
                synchronized (auth) {
                    client = auth.j;
                }

                // The token request uses site and action with FALSE as the middle argument;
                // handler2 and then a RecaptchaFallbackContinuation built from the same site,
                // client, action and handler are chained in that order.
                Task tokenTask = client.requestToken(site, Boolean.FALSE, action);
                RecaptchaFallbackContinuation fallback = new RecaptchaFallbackContinuation(site, client, action, handler2);
                return tokenTask.continueWithTask(handler2).continueWithTask(fallback);
            } else {
                Log.e("RecaptchaCallWrapper", "Initial task failed for action " + action + "with exception - " + exception.getMessage());
                // The original exception is returned unchanged, so callers see the first failure
                // rather than a wrapped one.
                return Tasks.forException(exception);
            }
        }
    }

    /**
     * The int is ignored and all four fields stay null, so a role's fields must be assigned before
     * any method that casts them runs.
     */
    public EditorActions(int i) {}

}

/*
 * Builds Volley string requests for the project-hosting endpoints, with one constructor per call.
 * Each constructor stores a kind code and one value, and getParams later switches on that code to
 * turn the value into the form body. The fixed-endpoint constructors all use method 1, which is
 * POST in Volley. Kind 6 takes its method and URL from the caller, and kind 5 takes only its URL
 * from the caller.
 */
package app.editor.upload;

import app.core.AdRequestBuilder;
import app.core.MenuController;
import app.core.TaggedDelegate;

import app.selrevio.template.ActionHandler;

import editing.EditorLoadListener;
import requests.RequestListener;
import callbacks.ErrorCallback;
import version.Handler2;
import app.dispatch.ScrollListener;
import com.android.volley.toolbox.StringRequest;

import com.calraren.htmleditor.features.http_request.HttpRequestActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class HostingRequest extends StringRequest {
    /**
     * Picks the getParams branch: 0, 2 and 3 send "website", 1 sends "target_folder", 4 sends
     * "email", 5 sends "query", and 6 takes its parameters from the activity.
     */
    public final int kind;
    /**
     * Holds a String for kinds 0 to 5 and the HttpRequestActivity for kind 6; the casts in
     * getParams depend on this pairing.
     */
    public final Object value;

    /**
     * The trailing byte is never read, but without it this overload would have the same parameter
     * types as the targetFolder constructor and would not compile.
     */
    public HostingRequest(Handler2 listener, ScrollListener errorListener, String email, byte unused) {
        super(1, "http://www.upload-host.example/api/html-editor/v1/project-upload/get_website_address.php", listener, errorListener);
        this.kind = 4;
        this.value = email;
    }

    public HostingRequest(TaggedDelegate taggedDelegate, ErrorCallback errorCallback, String website) {
        super(1, "http://www.upload-host.example/api/html-editor/v1/project-upload/delete_website.php", taggedDelegate, errorCallback);
        this.kind = 0;
        this.value = website;
    }

    public HostingRequest(Handler2 listener, ScrollListener errorListener, String targetFolder) {
        super(1, "http://www.upload-host.example/api/html-editor/v1/project-upload/delete_folder.php", listener, errorListener);
        this.kind = 1;
        this.value = targetFolder;
    }

    /**
     * The same activity that is stored here supplies the parameter map later, so it must be ready
     * by the time Volley builds the body.
     */
    public HostingRequest(HttpRequestActivity httpRequestActivity, int method, String url, RequestListener requestListener, RequestListener requestListener2) {
        super(method, url, requestListener, requestListener2);
        this.kind = 6;
        this.value = httpRequestActivity;
    }

    public HostingRequest(AdRequestBuilder adRequestBuilder, Handler2 adRequestPersistence, String website) {
        super(1, "http://www.upload-host.example/api/html-editor/v1/project-upload/update_last_active.php", adRequestBuilder, adRequestPersistence);
        this.kind = 2;
        this.value = website;
    }

    public HostingRequest(MenuController menuController, AdRequestBuilder adRequestBuilder, String website) {
        super(1, "http://www.upload-host.example/api/html-editor/v1/project-upload/get_remaining_time.php", menuController, adRequestBuilder);
        this.kind = 3;
        this.value = website;
    }

    public HostingRequest(String url, EditorLoadListener operationCallback, ActionHandler errorDispatcher, String payload) {
        super(1, url, operationCallback, errorDispatcher);
        this.kind = 5;
        this.value = payload;
    }

    /**
     * Volley calls this when it builds the body. Kinds 0 to 4 return a fresh, mutable one-entry
     * map; for example, kind 1 with "docs" gives {target_folder=docs}. In those branches a null
     * value becomes a null entry.
     */
    @Override
    public final Map getParams() {
        Object object = this.value;
        switch (this.kind) {
            case 0: {
                HashMap<String, String> map = new HashMap<>();
                map.put("website", (String)object);
                return map;
            }
            case 1: {
                HashMap<String, String> map = new HashMap<>();
                map.put("target_folder", (String)object);
                return map;
            }
            case 2: {
                HashMap<String, String> map = new HashMap<>();
                map.put("website", (String)object);
                return map;
            }
            case 3: {
                HashMap<String, String> map = new HashMap<>();
                map.put("website", (String)object);
                return map;
            }
            case 4: {
                HashMap<String, String> map = new HashMap<>();
                map.put("email", (String)object);
                return map;
            }
            // Only kind 5 rejects a null payload, with a NullPointerException, and it returns a
            // read-only map.
            case 5: {
                String query = (String)object;
                Objects.requireNonNull(query);
                HashMap<String, String> map = new HashMap<>(1);
                map.put("query", query);
                return Collections.unmodifiableMap(map);
            }
        }
        // Kind 6 is the only one without a case, and it returns the activity's exampleData map
        // itself rather than a copy.
        return ((HttpRequestActivity)object).exampleData;
    }
}

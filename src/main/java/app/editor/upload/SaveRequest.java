/*
 * Sends an email and a website name as form parameters to the fixed create-website endpoint,
 * through a Volley POST.
 */
package app.editor.upload;

import app.core.TaggedDelegate;

import callbacks.ErrorCallback;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class SaveRequest extends StringRequest {
    public final String email;
    public final String website;

    /**
     * The url argument is kept as the email and the tag as the website name; neither one is the
     * request URL.
     */
    public SaveRequest(TaggedDelegate delegate, ErrorCallback responseListener, String url, String tag) {
        super(1, "http://www.upload-host.example/api/html-editor/v1/project-upload/create_website.php", delegate, responseListener);
        this.email = url;
        this.website = tag;
    }

    @Override
    public final Map getParams() {
        Map sendParams = new HashMap();
        sendParams.put("email", email);
        sendParams.put("website", website);
        return sendParams;
    }
}

/*
 * Sends a POST from the HTTP request screen to a local NanoHTTPD echo server, then checks what
 * arrived and how the response screen shows it. A second test checks that an empty URL is refused.
 * The echo server records the method and the form fields on its own thread, and the test reads
 * them once the response screen has been started.
 */
package com.calraren.htmleditor;

import static com.calraren.htmleditor.Screens.await;
import static com.calraren.htmleditor.Screens.home;
import static com.calraren.htmleditor.Screens.next;
import static com.calraren.htmleditor.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.LinearLayout;

import com.calraren.htmleditor.features.http_request.HttpRequestActivity;
import com.calraren.htmleditor.features.http_request.HttpResponseActivity;

import fi.iki.elonen.NanoHTTPD;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {
    /** Answers each request with its form fields as JSON, and keeps the method and the fields. */
    static final class EchoServer extends NanoHTTPD {
        /**
         * A TreeMap keeps keys sorted, so both its toString and the JSON reply list lang before
         * name.
         */
        final Map<String, String> fields = new TreeMap<>();
        /**
         * volatile because the server thread writes the method and the test thread reads it.
         */
        volatile Method method;

        EchoServer() throws Exception {
            // Binds loopback on port 0; start's second argument runs the server threads as
            // daemons.
            super("127.0.0.1", 0);
            start(SOCKET_READ_TIMEOUT, true);
        }

        @Override
        public Response serve(IHTTPSession session) {
            try {
                // parseBody turns the POST body into parameters; if it fails, the client gets a
                // 400 carrying the exception text.
                session.parseBody(new HashMap<>());
            } catch (Exception e) {
                return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, e.toString());
            }
            // Only the first value of each parameter is kept.
            session.getParameters().forEach((key, values) -> fields.put(key, values.get(0)));
            method = session.getMethod();
            return newFixedLengthResponse(Response.Status.OK, "application/json", new JSONObject(fields).toString());
        }
    }

    private static void fill(HttpRequestActivity screen, int row, String key, String value) {
        // In each row, child 0 is the key field and child 2 is the value field.
        LinearLayout cells = (LinearLayout) screen.headersLayout.getChildAt(row);
        ((EditText) cells.getChildAt(0)).setText(key);
        ((EditText) cells.getChildAt(2)).setText(value);
    }

    @Test
    public void postWithTwoRowsArrivesAndTheResponseShowsItsStatusAndPrettyJson() throws Exception {
        EchoServer server = new EchoServer();
        try {
            HttpRequestActivity request = tap(home(), R.id.open_http_request);
            // Selection 1 picks POST, as the assertion on server.method shows. One add_row click
            // makes room for rows 0 and 1.
            request.methodSpinner.setSelection(1);
            request.findViewById(R.id.add_row_button).performClick();
            fill(request, 0, "name", "Ada");
            fill(request, 1, "lang", "html");
            request.urlEditText.setText("http://127.0.0.1:" + server.getListeningPort() + "/echo");
            request.sendButton.performClick();
            // peekNextStartedActivity leaves the intent in place so next(request) can still build
            // the response screen from it.
            await(10000, () -> shadowOf(request).peekNextStartedActivity() != null);

            assertEquals(NanoHTTPD.Method.POST, server.method);
            assertEquals("{lang=html, name=Ada}", server.fields.toString());
            HttpResponseActivity response = next(request);
            await(5000, () -> response.responseText.length() > 0);
            assertEquals("200", response.statusText.getText().toString());
            // The JSON body is pretty-printed with a four-space indent and keys in the order the
            // server sent them.
            assertEquals("{\n    \"lang\": \"html\",\n    \"name\": \"Ada\"\n}", response.responseText.getText().toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void anEmptyUrlIsRefused() {
        // With no URL the field shows an error and no response screen starts.
        HttpRequestActivity request = tap(home(), R.id.open_http_request);
        request.sendButton.performClick();
        assertEquals("URL cannot be empty.", request.urlInputLayout.getError());
        assertNull(shadowOf(request).getNextStartedActivity());
    }
}

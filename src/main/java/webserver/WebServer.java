package webserver;

import fi.iki.elonen.NanoHTTPD;

/**
 * Serves the code being run as one HTML page on the given port, whatever path is asked for.
 */
public class WebServer extends NanoHTTPD {
    /**
     * Read on every request, so a new value shows on the next load without a restart.
     */
    public String html = "";

    public WebServer(int port) {
        super(port);
    }

    @Override
    public Response serve(IHTTPSession session) {
        // Every path and method gets this same page with status 200.
        return newFixedLengthResponse(Response.Status.OK, MIME_HTML, html);
    }
}

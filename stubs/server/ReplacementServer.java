package server;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's servers, which can't be had: a small working replacement on NanoHTTPD, on loopback only.
 * It answers from what it keeps in its data folder, never with canned replies. The app reaches it through the
 * `aloask_url` string (127.0.0.1 on {@link #PORT}); the fixed hosting names reach it as an HTTP proxy
 * (`-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT`), so a request's path may come as a whole URL.
 * Start: `java -cp ... server.ReplacementServer [port] [data folder]`; the tests start it in-process.
 */
public class ReplacementServer extends NanoHTTPD {
    public static final int PORT = 8181;

    final File folder;

    public ReplacementServer(int port, File folder) {
        super("127.0.0.1", port);
        this.folder = folder;
        folder.mkdirs();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        File folder = new File(args.length > 1 ? args[1] : "target/server");
        new ReplacementServer(port, folder).start(SOCKET_READ_TIMEOUT, false);
        System.out.println("Replacement server on http://127.0.0.1:" + port + "/, data in " + folder);
        Thread.currentThread().join();
    }

    @Override
    public Response serve(IHTTPSession session) {
        Map<String, String> params = new HashMap<>();
        try {
            if (session.getMethod() == Method.POST || session.getMethod() == Method.PUT) {
                session.parseBody(new HashMap<>());
            }
        } catch (IOException | ResponseException e) {
            return text(Response.Status.BAD_REQUEST, e.getMessage());
        }
        for (Map.Entry<String, List<String>> entry : session.getParameters().entrySet()) {
            params.put(entry.getKey(), entry.getValue().isEmpty() ? "" : entry.getValue().get(0));
        }
        String path = session.getUri().replaceFirst("^[a-z]+://[^/]*", "");
        switch (path) {
            default:
                return text(Response.Status.NOT_FOUND, "Not found: " + path);
        }
    }

    static Response text(Response.Status status, String body) {
        return newFixedLengthResponse(status, "text/plain; charset=utf-8", body);
    }

    static Response json(String body) {
        return newFixedLengthResponse(Response.Status.OK, "application/json; charset=utf-8", body);
    }
}

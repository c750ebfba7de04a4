// Stand-in for com.vishnusivadas.advanced_httpurlconnection.PutData: sends its fields as a form POST with HttpURLConnection on a worker thread and keeps the reply.
package com.vishnusivadas.advanced_httpurlconnection;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class PutData {
    private final String url;
    private final String method;
    private final String[] fields;
    private final String[] data;
    private Thread worker;
    private volatile String result = "";

    public PutData(String url, String method, String[] fields, String[] data) {
        this.url = url;
        this.method = method;
        this.fields = fields;
        this.data = data;
    }

    public boolean startPut() {
        worker = new Thread(this::send, "PutData");
        worker.start();
        return true;
    }

    // Waits for the request to end; false only if it was never started or the wait was interrupted.
    public boolean onComplete() {
        if (worker == null) {
            return false;
        }
        try {
            worker.join();
            return true;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    // The reply body of a successful request; empty when the request failed.
    public String getResult() {
        return result;
    }

    private void send() {
        HttpURLConnection connection = null;
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < fields.length && i < data.length; i++) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(fields[i], "UTF-8")).append('=')
                        .append(URLEncoder.encode(data[i] == null ? "" : data[i], "UTF-8"));
            }
            byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            connection.setFixedLengthStreamingMode(bytes.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(bytes);
            }
            int code = connection.getResponseCode();
            if (code >= 200 && code < 300) {
                result = readAll(connection.getInputStream());
            }
        } catch (IOException | RuntimeException e) {
            result = "";
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}

// Stand-in for retrofit2.Retrofit: turns a service interface of @GET methods with @Query arguments into real HTTP GETs with text bodies.
package retrofit2;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public final class Retrofit {
    private final URL baseUrl;

    private Retrofit(URL baseUrl) {
        this.baseUrl = baseUrl;
    }

    public <T> T create(Class<T> service) {
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        Object proxy = Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] {service},
                (self, method, args) -> {
                    switch (method.getName()) {
                        case "equals":
                            if (method.getDeclaringClass() == Object.class) {
                                return self == args[0];
                            }
                            break;
                        case "hashCode":
                            if (method.getDeclaringClass() == Object.class) {
                                return System.identityHashCode(self);
                            }
                            break;
                        case "toString":
                            if (method.getDeclaringClass() == Object.class) {
                                return "Retrofit service " + service.getName();
                            }
                            break;
                        default:
                            break;
                    }
                    // Every method other than Object's becomes a String-bodied GET, whatever its
                    // declared return type; Retrofit checks the return type and picks a converter
                    // for it, and runs default methods as written.
                    return new HttpGetCall(requestUrl(method, args));
                });
        return service.cast(proxy);
    }

    // baseUrl + the @GET path + one "name=value" per non-null @Query argument, values URL-encoded.
    private String requestUrl(Method method, Object[] args) throws MalformedURLException, UnsupportedEncodingException {
        GET get = method.getAnnotation(GET.class);
        if (get == null) {
            throw new IllegalArgumentException("HTTP method annotation is required (e.g., @GET) on " + method.getName());
        }
        StringBuilder url = new StringBuilder(new URL(baseUrl, get.value()).toString());
        boolean hasQuery = url.indexOf("?") >= 0;
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        for (int i = 0; i < parameterAnnotations.length; i++) {
            Query query = null;
            for (Annotation annotation : parameterAnnotations[i]) {
                if (annotation instanceof Query) {
                    query = (Query) annotation;
                }
            }
            if (query == null) {
                throw new IllegalArgumentException("No Retrofit annotation found. (parameter #" + (i + 1) + ")");
            }
            if (args[i] == null) {
                continue;
            }
            url.append(hasQuery ? '&' : '?').append(encode(query.value())).append('=').append(encode(String.valueOf(args[i])));
            hasQuery = true;
        }
        return url.toString();
    }

    private static String encode(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
    }

    public static final class Builder {
        private URL baseUrl;

        public Builder baseUrl(String baseUrl) {
            URL url;
            try {
                url = new URL(baseUrl);
            } catch (MalformedURLException e) {
                throw new IllegalArgumentException("Illegal URL: " + baseUrl, e);
            }
            if (!url.getPath().endsWith("/")) {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }
            this.baseUrl = url;
            return this;
        }

        /**
         * The factory is only null-checked and not kept, and bodies are always read as UTF-8 text;
         * Retrofit converts them with the first added factory that accepts the type.
         */
        public Builder addConverterFactory(ScalarsConverterFactory factory) {
            if (factory == null) {
                throw new NullPointerException("factory == null");
            }
            return this;
        }

        public Retrofit build() {
            if (baseUrl == null) {
                throw new IllegalStateException("Base URL required.");
            }
            return new Retrofit(baseUrl);
        }
    }

    private static final class HttpGetCall implements Call<String> {
        private final String url;
        private boolean executed;

        HttpGetCall(String url) {
            this.url = url;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void enqueue(Callback<? super String> callback) {
            synchronized (this) {
                if (executed) {
                    throw new IllegalStateException("Already executed.");
                }
                executed = true;
            }
            Callback<String> target = (Callback<String>) callback;
            Handler mainThread = new Handler(Looper.getMainLooper());
            Thread worker = new Thread(() -> {
                try {
                    Response<String> response = execute();
                    mainThread.post(() -> target.onResponse(this, response));
                } catch (IOException | RuntimeException e) {
                    mainThread.post(() -> target.onFailure(this, e));
                }
            }, "Retrofit GET");
            worker.setDaemon(true);
            worker.start();
        }

        private Response<String> execute() throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setRequestMethod("GET");
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                int code = connection.getResponseCode();
                boolean ok = code >= 200 && code < 300;
                InputStream stream = ok ? connection.getInputStream() : connection.getErrorStream();
                // A non-2xx reply's error stream is read here and then dropped; Retrofit keeps it
                // as errorBody(), which this Response lacks.
                String text = stream == null ? null : readAll(stream);
                return new Response<>(code, ok ? text : null);
            } finally {
                connection.disconnect();
            }
        }

        private static String readAll(InputStream in) throws IOException {
            try (InputStream stream = in) {
                return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
    }
}

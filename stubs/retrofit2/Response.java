// Stand-in for retrofit2.Response: the HTTP status of a reply and, when successful, its body.
package retrofit2;

public final class Response<T> {
    private final int code;
    private final T body;

    /**
     * Any error body is dropped here, while the library keeps it for errorBody().
     */
    Response(int code, T body) {
        this.code = code;
        this.body = body;
    }

    public int code() {
        return code;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    // Null unless the request succeeded.
    public T body() {
        return body;
    }
}

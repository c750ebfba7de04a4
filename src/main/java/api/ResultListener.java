/*
 * Callback that gets a request's text result or its error message.
 */
package api;

public interface ResultListener {
    void onSuccess(String result);

    void onError(String error);
}

// Stand-in for retrofit2.Call: one HTTP request whose answer is delivered to a Callback.
package retrofit2;

/**
 * Only enqueue is here; retrofit2.Call also has execute, cancel, isExecuted and clone.
 */
public interface Call<T> {
    // Sends the request in the background; the callback runs on the main thread.
    void enqueue(Callback<? super T> callback);
}

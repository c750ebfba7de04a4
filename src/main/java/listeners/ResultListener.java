package listeners;

/** Receives the text answer of a request. */
public interface ResultListener {
    void onResult(String result);
}

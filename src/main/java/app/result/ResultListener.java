package app.result;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Receives the screen a pending result belongs to.
 */
public interface ResultListener {
    /**
     * Given the activity that the pending result goes to.
     */
    void forwardResult(AppCompatActivity holder);
}

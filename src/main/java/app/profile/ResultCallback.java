/*
 * Receives a finish signal and int-coded messages, each paired with Serializable data.
 */
package app.profile;

import java.io.Serializable;

public interface ResultCallback {
    void onFinished();
    void onMessage(int message, Serializable data);
}

/*
 * Single-method callback that hands back a ResponseData result together with a RequestError.
 */
package network;

import app.editor.ResponseData;

public interface ResultCallback {
    void deliverResult(ResponseData result, RequestError error);
}

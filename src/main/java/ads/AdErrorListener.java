/*
 * Callback contract that reports an ad failure through a single AdFailure argument.
 */
package ads;

import adcore.AdFailure;

public interface AdErrorListener {
    void onFailure(AdFailure error);
}

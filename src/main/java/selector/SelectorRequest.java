package selector;

import errors.SelectorException;

/**
 * A pending credential-selector request of the library code that R8 merged into DispatchRunnable.
 */
public interface SelectorRequest {
    Callback callback();

    interface Callback {
        /**
         * Only failure is reported through this callback.
         */
        void onError(SelectorException error);
    }
}

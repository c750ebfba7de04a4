// Stand-in for the Firebase Deferred: a value that arrives later; its handler is told when it does.
package com.google.firebase.inject;

public interface Deferred {
    interface DeferredHandler {
        void handle(Provider provider);
    }
}

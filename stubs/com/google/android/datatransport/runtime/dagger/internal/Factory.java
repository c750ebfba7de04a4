// Stand-in for the datatransport (Dagger) Factory: makes an instance on request.
package com.google.android.datatransport.runtime.dagger.internal;

public interface Factory {
    Object get();
}

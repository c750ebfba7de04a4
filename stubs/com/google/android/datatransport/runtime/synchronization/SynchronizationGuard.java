// Stand-in for the datatransport SynchronizationGuard: guards the event store's critical sections.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
}

// Stand-in for the datatransport EventStore: where events wait to be uploaded (there are none here).
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface EventStore {
}

// Stand-in for the datatransport TransportBackend: a backend that decorates events before they are stored.
package com.google.android.datatransport.runtime.backends;

import com.google.android.datatransport.runtime.EventInternal;

public interface TransportBackend {
    EventInternal encode(EventInternal event);
}

// Stand-in for the datatransport EventInternal: one event on its way to a backend.
package com.google.android.datatransport.runtime;

public class EventInternal {
}

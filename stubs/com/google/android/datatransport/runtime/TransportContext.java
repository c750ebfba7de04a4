// Stand-in for the datatransport TransportContext: the name of the backend events go to.
package com.google.android.datatransport.runtime;

public class TransportContext {
    public final String name;

    public TransportContext(String name) {
        this.name = name;
    }
}

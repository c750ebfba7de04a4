// Stand-in for an internal Play services class: a service client; there is no service to bind here.
package com.google.android.gms.common.internal;

public abstract class f_2 {
    public Object getService() {
        return null;
    }
}

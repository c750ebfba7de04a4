// Stand-in for an internal FIDO class: the FIDO2 service interface (the request is the app's renamed options class).
package com.google.android.gms.internal.fido;

public interface zzs {
    void zzc(zzq callback, Object request);
}

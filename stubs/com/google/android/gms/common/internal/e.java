// Stand-in for an internal Play services interface: a provider, implemented by the app's lambda-group class.
package com.google.android.gms.common.internal;

public interface e {
    Object zza_4();
}

// Stand-in for an internal Play services interface: a remote call run against a connected client.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

public interface t_2 {
    void accept(Object client, Object taskCompletionSource) throws RemoteException;
}

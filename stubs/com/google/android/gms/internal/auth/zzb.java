// Stand-in for an internal Play services auth class: the binder base of the copied WorkAccount client.
package com.google.android.gms.internal.auth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class zzb extends Binder implements IInterface {
    protected zzb(String descriptor) {
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}

// Stand-in for an internal FIDO class: the callback that receives a status and a pending intent.
package com.google.android.gms.internal.fido;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;

public abstract class zzq {
    public abstract void zzb(Status status, PendingIntent pendingIntent);
}

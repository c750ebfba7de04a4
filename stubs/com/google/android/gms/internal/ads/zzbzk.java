// Stand-in for an internal Mobile Ads class: holds the SDK's background executor.
package com.google.android.gms.internal.ads;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public final class zzbzk {
    public static final Executor zzf = AsyncTask.THREAD_POOL_EXECUTOR;

    private zzbzk() {
    }
}

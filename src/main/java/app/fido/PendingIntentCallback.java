/*
 * Adapts a zzq callback to a Tasks TaskCompletionSource: when zzb delivers a status and a
 * PendingIntent, TaskUtil completes the held source with the intent if the status is successful,
 * or with an ApiException built from the status otherwise.
 */
package app.fido;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.fido.zzq;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PendingIntentCallback extends zzq {
    public final TaskCompletionSource source;

    public PendingIntentCallback(TaskCompletionSource taskCompletionSource) {
        this.source = taskCompletionSource;
    }

    @Override
    public final void zzb(Status status, PendingIntent pendingIntent) {
        TaskUtil.setResultOrApiException(status, pendingIntent, this.source);
    }
}

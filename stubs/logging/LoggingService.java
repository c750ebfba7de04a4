package logging;

import android.os.IBinder;

import com.google.android.gms.internal.base.zaa;

/** The Play services telemetry logging service proxy (no public name known). */
public class LoggingService extends zaa {
    public LoggingService(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}

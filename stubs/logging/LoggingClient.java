package logging;

import com.google.android.gms.common.internal.f_2;

/** The Play services telemetry logging client (no public name known); no service to bind here. */
public class LoggingClient extends f_2 {
}

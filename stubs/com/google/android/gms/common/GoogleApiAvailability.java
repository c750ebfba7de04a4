// Stand-in for the Play services GoogleApiAvailability: reports the services as usable, since the
// stand-ins behind them (sign-in, billing, ads) answer for themselves.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        // Fixed SUCCESS; the library checks the Play services on the device.
        return ConnectionResult.SUCCESS;
    }
}

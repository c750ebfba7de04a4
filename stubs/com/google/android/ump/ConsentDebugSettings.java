// Stand-in for the User Messaging Platform ConsentDebugSettings: a debug geography and test devices, which do
// nothing here. The app's copied code fills the Builder's fields directly (a: geography, b: device ids) and builds with b().
package com.google.android.ump;

import android.content.Context;

import java.util.ArrayList;

public class ConsentDebugSettings {
    private final int debugGeography;
    private final ArrayList testDeviceIds;

    ConsentDebugSettings(int debugGeography, ArrayList testDeviceIds) {
        this.debugGeography = debugGeography;
        this.testDeviceIds = testDeviceIds;
    }

    public static class Builder {
        public int a;
        public Object b = new ArrayList<String>();

        public Builder(Context context) {
        }

        public ConsentDebugSettings b() {
            return new ConsentDebugSettings(a, new ArrayList((ArrayList) b));
        }
    }
}

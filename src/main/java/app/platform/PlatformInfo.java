/*
 * Holds one shared INSTANCE; getVersion returns n0_2.s() unchanged.
 */
package app.platform;

import Q.n0_2;

public final class PlatformInfo
{
    public static final PlatformInfo INSTANCE = new PlatformInfo();

    public final int getVersion()
    {
        return n0_2.s();
    }

}

/*
 * An abstract work-account client base that passes null to the zzb constructor and exposes a TYPE
 * constant fixed at 0.
 */
package app.account.api;

import com.google.android.gms.internal.auth.zzb;

public abstract class WorkAccountClient extends zzb implements WorkAccountInterface {

    public static final int TYPE;

    static {
        TYPE = 0;
    }

    protected WorkAccountClient() {
        super(null);
    }
}

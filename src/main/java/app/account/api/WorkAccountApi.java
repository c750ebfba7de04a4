/*
 * Builds one static API descriptor named "WorkAccount.API" from a WorkAccountClientBuilder with
 * argument 4 and an h instance when the class loads; a zzal instance is also created there and not
 * kept.
 */
package app.account.api;

import app.auth.WorkAccountClientBuilder;

import com.google.android.gms.common.api.h;
import com.google.android.gms.common.api.i;
import com.google.android.gms.internal.auth.zzal;

public abstract class WorkAccountApi {

    public static final i workAccountApi;

    static {
        h apiClientBuilder = new h();
        WorkAccountClientBuilder apiBuilder = new WorkAccountClientBuilder(4);
        workAccountApi = new i("WorkAccount.API", apiBuilder, apiClientBuilder);
        new zzal();
    }
}

/*
 * FIDO2 client built on GoogleApi; every instance shares one static Api descriptor, and the
 * constructor forwards its five arguments unchanged to GoogleApi.
 */
package app.fido;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.internal.fido.zzo;

public final class Fido2Client extends GoogleApi {
    /**
     * Created once when the class loads, with a fresh ClientKey.
     */
    public static final Api FIDO2_API = new Api("Fido.FIDO2_API", new zzo(), new Api.ClientKey());

    public Fido2Client(Context context, Activity activity, Api api, Api.ApiOptions options, GoogleApi.Settings settings) {
        super(context, activity, api, options, settings);
    }
}

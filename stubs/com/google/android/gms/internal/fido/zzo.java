// Stand-in for an internal FIDO class: the client builder of the FIDO2 Api.
package com.google.android.gms.internal.fido;

import com.google.android.gms.common.api.Api;

public class zzo extends Api.AbstractClientBuilder {
}

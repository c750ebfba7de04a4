// Stand-in for an internal FIDO class: the FIDO2 service client; no service here.
package com.google.android.gms.internal.fido;

import com.google.android.gms.common.internal.f_2;

public class zzp extends f_2 {
}

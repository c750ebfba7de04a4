// Stand-in for an internal Play services auth class, built once by the copied WorkAccount API.
package com.google.android.gms.internal.auth;

public class zzal {
}

// Stand-in for the Firebase FirebaseUser: a signed-in user's profile.
package com.google.firebase.auth;

import android.net.Uri;

public abstract class FirebaseUser {
    public abstract String getEmail();

    public abstract String getDisplayName();

    public abstract Uri getPhotoUrl();

    public abstract boolean isAnonymous();
}

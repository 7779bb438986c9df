// Stand-in for Google Play services' SignInCredential: the account a One Tap sign-in returned.
package com.google.android.gms.auth.api.identity;

import android.net.Uri;

/**
 * Carries only id, display name, password, ID token and picture; Play services also gives given
 * name, family name and phone number.
 */
public final class SignInCredential {
    private final String id;
    private final String displayName;
    private final String password;
    private final String googleIdToken;
    private final Uri profilePictureUri;

    public SignInCredential(String id, String displayName, String password, String googleIdToken,
            Uri profilePictureUri) {
        this.id = id;
        this.displayName = displayName;
        this.password = password;
        this.googleIdToken = googleIdToken;
        this.profilePictureUri = profilePictureUri;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPassword() {
        return password;
    }

    public String getGoogleIdToken() {
        return googleIdToken;
    }

    public Uri getProfilePictureUri() {
        return profilePictureUri;
    }
}

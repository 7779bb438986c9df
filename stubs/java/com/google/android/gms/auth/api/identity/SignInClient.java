// Stand-in for Google Play services' One Tap SignInClient. There is no Google sign-in service
// here: beginSignIn always fails with "sign-in service unavailable", and a result intent carries
// no credential, so the app's failure path runs.
package com.google.android.gms.auth.api.identity;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SignInClient {
    public Task<BeginSignInResult> beginSignIn(BeginSignInRequest request) {
        return Tasks.forException(new IllegalStateException("sign-in service unavailable"));
    }

    public SignInCredential getSignInCredentialFromIntent(Intent data) throws Exception {
        throw new IllegalStateException("sign-in service unavailable");
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}

// Stand-in for Google Play services' com.google.android.gms.auth.api.identity.Identity.
package com.google.android.gms.auth.api.identity;

import android.app.Activity;
import android.content.Context;

public final class Identity {
    private Identity() {
    }

    /**
     * Ignores the activity, unlike Play services, whose client uses it.
     */
    public static SignInClient getSignInClient(Activity activity) {
        return new SignInClient();
    }

    public static SignInClient getSignInClient(Context context) {
        return new SignInClient();
    }
}

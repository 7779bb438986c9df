// Stand-in for Google Play services' One Tap BeginSignInRequest: only whether it asks for
// accounts already authorized with the app (the first try) or for any account (the fallback).
package com.google.android.gms.auth.api.identity;

public final class BeginSignInRequest {
    private final boolean filterByAuthorizedAccounts;

    public BeginSignInRequest(boolean filterByAuthorizedAccounts) {
        this.filterByAuthorizedAccounts = filterByAuthorizedAccounts;
    }

    public boolean isFilterByAuthorizedAccounts() {
        return filterByAuthorizedAccounts;
    }
}

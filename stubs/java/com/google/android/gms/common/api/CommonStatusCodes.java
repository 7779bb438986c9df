// Stand-in for Google Play services' com.google.android.gms.common.api.CommonStatusCodes; only the
// codes the app compares against, with Play services' values.
package com.google.android.gms.common.api;

public class CommonStatusCodes {
    public static final int SUCCESS = 0;
    public static final int ERROR = 13;
    public static final int TIMEOUT = 15;

    protected CommonStatusCodes() {
    }
}

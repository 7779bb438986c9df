/*
 * Receives the result of connecting to the Play install referrer service and logs what it reports.
 * On a successful setup it reads the referrer details from the client it was built with and logs
 * the referrer string, the install version and the instant parameter. It then ends the connection.
 * The two other known codes are only logged.
 */
package app.analytics;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import unnamed.CommonUtilsKt;

import app.logging2.Logger2;
public final class InstallReferrerListener implements InstallReferrerStateListener
{
    /**
     * Client whose setup callback this listener handles; it is both read and closed here.
     */
    public final InstallReferrerClient client;

    public InstallReferrerListener(final InstallReferrerClient client) {
        this.client = client;
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        Logger2.info("tagAdjustGpInstallReferrer", "onInstallReferrerServiceDisconnected");
    }

    /**
     * Codes 0, 1 and 2 are the library's OK, SERVICE_UNAVAILABLE and FEATURE_NOT_SUPPORTED
     * responses. Only code 0 ends the connection, and any other code produces just the first log
     * line.
     */
    @Override
    public void onInstallReferrerSetupFinished(final int n) {
        Logger2.info("tagAdjustGpInstallReferrer", "setInstallReferrerClient finish");
        if (n == 0) {
            try {
                final ReferrerDetails installReferrer = this.client.getInstallReferrer();
                final InstallReferrerClient client = this.client;
                Logger2.info("tagAdjustGpInstallReferrer", "setInstallReferrerClient success " + installReferrer.getInstallReferrer());
                Logger2.info("tagAdjustGpInstallReferrer", "setInstallReferrerClient success installVersion:" + installReferrer.getInstallVersion());
                Logger2.info("tagAdjustGpInstallReferrer", "setInstallReferrerClient success installVersion:" + installReferrer.getGooglePlayInstantParam());
                // The connection is closed after all details were read, or after a read error below.
                client.endConnection();
            }
            catch (Exception ex) {
                ex.printStackTrace();
                this.client.endConnection();
            }
        }
        else if (n == 1) {
            Logger2.info("tagAdjustGpInstallReferrer", CommonUtilsKt.concatInt("SERVICE_UNAVAILABLE responseCode ", n));
        }
        else if (n == 2) {
            Logger2.info("tagAdjustGpInstallReferrer", CommonUtilsKt.concatInt("FEATURE_NOT_SUPPORTED responseCode", n));
        }
    }
}

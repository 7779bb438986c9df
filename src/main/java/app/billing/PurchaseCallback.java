/*
 * Consume callback with two behaviours, chosen by the constructor that built it. Kind 0 wraps an
 * offer-code string and, on success, launches the offer-code redeem job with it. Kind 1 wraps a
 * Purchase and launches purchase handling for it. In both modes a failure is only logged with its
 * error code and message.
 */
package app.billing;

import billing.ConsumeCallback;

import com.android.billingclient.api.Purchase;

import app.dialog.TextUtils2;
import kotlin.jvm.internal.Intrinsics;
import app.network3.ApiService;
import app.util.LogTags;
import app.logging2.Logger2;

public final class PurchaseCallback implements ConsumeCallback {
    /**
     * 0 when built from a String, 1 when built from a Purchase; onSuccess and onFailure branch on
     * it.
     */
    public final int kind;

    /**
     * A String for kind 0 and a Purchase for kind 1, cast back to that type in onSuccess.
     */
    public final Object value;
    public final ApiService api;

    public PurchaseCallback(ApiService api, String str) {
        kind = 0;
        this.api = api;
        this.value = str;
    }

    @Override
    public final void onSuccess(String purchseToken) {
        int switchKey = this.kind;
        ApiService apiService = this.api;
        Object payload = this.value;

        switch (switchKey) {
            case 0: {
                // The token is only null-checked; the job receives the stored string, not the
                // token.
                Intrinsics.checkNotNullParameter(purchseToken, "purchseToken");
                PurchaseJobs.launchOfferCodeRedeem(apiService, (String) payload);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(purchseToken, "purchseToken");
                char[] chars = LogTags.chars;
                Logger2.log("acknowledgeNonConsumablePurchasesAsync -> onConsumeSuccess");
                PurchaseJobs.launchHandlePurchase((Purchase) payload, apiService);
            }
        }
    }

    public PurchaseCallback(Purchase purchase, ApiService apiService) {
        kind = 1;
        this.value = purchase;
        this.api = apiService;
    }

    @Override
    public final void onFailure(int i, String msg) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(msg, "msg");
                char[] chars = LogTags.chars;
                Logger2.log(TextUtils2.concatWithInt("deliverRedeemSubsProductFail:", i, ",", msg));
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(msg, "msg");
                char[] chars = LogTags.chars;
                Logger2.log(TextUtils2.concatWithInt("acknowledgeNonConsumablePurchasesAsync -> onConsumeFail errorCode=", i, ", debugMessage=", msg));
            }
        }
    }
}

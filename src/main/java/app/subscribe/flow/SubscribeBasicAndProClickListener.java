/*
 * One click handler reused across the basic-and-pro subscription screen, with the constructor's
 * index choosing the action. The actions are a refresh launch, buying the basic or pro product,
 * opening terms or privacy through the ISetting provider, and, for any other index, restoring past
 * purchases. Each case checks that the captured activity is non-null, acts, and returns.
 */
package app.subscribe.flow;

import android.view.View;


import com.android.billingclient.api.ProductDetails;

import java.util.ServiceLoader;

import subscribe.SubscribeBasicAndProActivity;

import app.info.ISetting;
import app.reply.task.SettingNavigator;
import app.billing.purchase.PlayBillingClient;
import app.billing.purchase.RestoreDoneListener;
import app.brarimex.PurchaseRestoreHandler;

public final class SubscribeBasicAndProClickListener implements View.OnClickListener {
    /**
     * 0 refresh, 1 basic, 2 pro, 3 terms, 4 privacy. Any other value restores purchases.
     */
    public final int index;
    public final SubscribeBasicAndProActivity activity;

    public SubscribeBasicAndProClickListener(SubscribeBasicAndProActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        SubscribeBasicAndProActivity activity = this.activity;
        switch (index) {
            case 0:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                    FlowLaunchers.launchBasicProRefresh(activity);
                    return;
                }
            case 1:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                    // When the basic product is null, the click is ignored and no purchase flow
                    // starts.
                    ProductDetails productDetail = activity.getBasicProduct();
                    if (productDetail != null) {
                        activity.subscribeProduct(productDetail);
                    }
                    return;
                }
            case 2:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                    // The same null rule applies to the pro product.
                    ProductDetails productDetail = activity.getProProduct();
                    if (productDetail != null) {
                        activity.subscribeProduct(productDetail);
                    }
                    return;
                }
            case 3:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                    // A new ServiceLoader is built on each click. first throws
                    // NoSuchElementException if no ISetting provider is registered, and the cast
                    // needs that provider to be a SettingNavigator.
                    ServiceLoader loader = ServiceLoader.load(ISetting.class);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loader, "load(ISetting::class.java)");
                    ((SettingNavigator) (ISetting) kotlin.collections.CollectionsKt.first(loader)).openTermsOfService(activity);
                    return;
                }
            case 4:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Same provider lookup as case 3, ending in openPrivacyPolicy.
                    ServiceLoader loader = ServiceLoader.load(ISetting.class);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loader, "load(ISetting::class.java)");
                    ((SettingNavigator) (ISetting) kotlin.collections.CollectionsKt.first(loader)).openPrivacyPolicy(activity);
                    return;
                }
            default:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                    PlayBillingClient.restorePurchases(activity.getCommonService(), activity,
                            new PurchaseRestoreHandler(activity, 6), new RestoreDoneListener());
                    return;
                }
        }
    }
}

/*
 * One click handler serves every control on the AI call subscription page, and the index given at
 * construction chooses the action: terms, privacy policy, reloading through FlowLaunchers,
 * restoring purchases, skipping, or buying. Every branch works on the one activity passed in. That
 * activity also supplies the billing service, the selected product and the go-to-pay report. The
 * buy branch starts the Play Billing purchase and then logs an analytics event with the plan
 * period, the product id and the grey-scale test value.
 */
package app.subscribe.flow;

import ai.braw.common.base.app.BaseApplication;

import android.view.View;

import app.analytics.EventRouter;
import app.billing.ProductInfoHolder;
import app.billing.purchase.PlayBillingClient;
import app.billing.purchase.ProductType;
import app.brarimex.PurchaseRestoreHandler;
import app.info.IAppModule;
import app.info.ISetting;
import kotlin.jvm.internal.Intrinsics;
import app.reply.task.SettingNavigator;
import app.util.SubscriptionViewHelper;

import billing.BillingCallback;

import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;
import com.android.billingclient.api.ProductDetails.PricingPhase;
import com.android.billingclient.api.ProductDetails;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import app.brarimex.RestoreResultLogger;
import unnamed.AppFeatureBridge;
import unnamed.CommonUtilsKt;

import java.util.List;
import java.util.ServiceLoader;

import subscribe.AICallSubcriptionActivity;

public final class AICallSubscriptionClickListener implements View.OnClickListener {
    /**
     * Chosen when the listener is built: 0 to 4 each pick a fixed action, and any other value,
     * negative ones included, falls to the buy branch.
     */
    public final int index;
    public final AICallSubcriptionActivity activity;

    public AICallSubscriptionClickListener(AICallSubcriptionActivity aICallSubcriptionActivity, int index) {
        this.index = index;
        this.activity = aICallSubcriptionActivity;
    }

    @Override
    public final void onClick(View view) {
        final AICallSubcriptionActivity aICallSubcriptionActivity = this.activity;
        switch (this.index) {
        case 0:
            Intrinsics.checkNotNullParameter(aICallSubcriptionActivity, "this$0");
            // The first registered ISetting is used and must be a SettingNavigator. If none is
            // registered, first throws NoSuchElementException, and any other implementation fails
            // the cast.
            ServiceLoader loader = ServiceLoader.load(ISetting.class);
            Intrinsics.checkNotNullExpressionValue(loader, "load(ISetting::class.java)");
            ((SettingNavigator) (ISetting) CollectionsKt.first(loader)).openTermsOfService(aICallSubcriptionActivity);
            return;
        case 1:
            Intrinsics.checkNotNullParameter(aICallSubcriptionActivity, "this$0");
            ServiceLoader loader2 = ServiceLoader.load(ISetting.class);
            Intrinsics.checkNotNullExpressionValue(loader2, "load(ISetting::class.java)");
            ((SettingNavigator) (ISetting) CollectionsKt.first(loader2)).openPrivacyPolicy(aICallSubcriptionActivity);
            return;
        case 2:
            Intrinsics.checkNotNullParameter(aICallSubcriptionActivity, "this$0");
            FlowLaunchers.launchAICallSubscriptionInit(aICallSubcriptionActivity);
            return;
        case 3:
            Intrinsics.checkNotNullParameter(aICallSubcriptionActivity, "this$0");
            // Restore goes through the activity's common service. The handler is built with code
            // 2, and both the handler and the logger are handed to restorePurchases, which decides
            // when they run.
            PlayBillingClient.restorePurchases(aICallSubcriptionActivity.getCommonService(), aICallSubcriptionActivity, new PurchaseRestoreHandler(aICallSubcriptionActivity, 2), new RestoreResultLogger());
            return;
        case 4:
            Intrinsics.checkNotNullParameter(aICallSubcriptionActivity, "this$0");
            // The main screen is opened only when the application reports it is not already open.
            // The page finishes in both cases, and the skip is tracked afterwards.
            if (!BaseApplication.Companion.getInstance().isOpenMainActivity()) {
                ((AppFeatureBridge) (IAppModule) CommonUtilsKt.loadService(IAppModule.class, "load(IAppModule::class.java)")).openMain(aICallSubcriptionActivity);
            }
            aICallSubcriptionActivity.finish();
            EventRouter.instance.trackSimpleEvent("sub_call_skip", null);
            return;
        default:
            Intrinsics.checkNotNullParameter(aICallSubcriptionActivity, "this$0");
            // The purchase runs only when isFastClick returns false and a product is selected;
            // otherwise the tap does nothing.
            if (!SubscriptionViewHelper.instance.isFastClick()) {
                ProductDetails productDetail2 = aICallSubcriptionActivity.getSelectedProduct();
                if (productDetail2 != null) {
                    ProductType productType3 = ProductType.SUBS;
                    String productId5 = productDetail2.getProductId();
                    Intrinsics.checkNotNullExpressionValue(productId5, "product.productId");
                    // The go-to-pay report is sent before the billing flow starts, and it uses the
                    // same product id as the purchase.
                    aICallSubcriptionActivity.reportGoToPay(productType3, productId5);
                    PlayBillingClient.purchaseProduct(null, aICallSubcriptionActivity.getCommonService(), aICallSubcriptionActivity, productType3, productDetail2.getProductId(), null, aICallSubcriptionActivity, new BillingCallback(aICallSubcriptionActivity, 22));
                    SubscriptionViewHelper subscriptionViewHelper5 = SubscriptionViewHelper.shared;
                    List productOptions6 = productDetail2.getSubscriptionOfferDetails();
                    // The plan label comes from the billing period of the first pricing phase of
                    // the first offer. A null offer list makes checkNotNull throw, and an empty
                    // one makes get(0) throw.
                    SubscriptionOfferDetails firstOption = productOptions6 != null ? (SubscriptionOfferDetails) productOptions6.get(0) : null;
                    Intrinsics.checkNotNull(firstOption);
                    String billingPeriod = ((PricingPhase) firstOption.getPricingPhases().getPricingPhaseList().get(0)).getBillingPeriod();
                    Intrinsics.checkNotNullExpressionValue(billingPeriod, "product.subscriptionOffe\u2026haseList[0].billingPeriod");
                    String plan = subscriptionViewHelper5.periodName(billingPeriod);
                    EventRouter eventRouter = EventRouter.instance;
                    Pair planPair = new Pair("plan", plan);
                    Pair productIdPair = new Pair("productId", productId5);
                    // The event map holds exactly three entries: plan, productId, and the
                    // grey-scale value under the key test.
                    Pair testPair = new Pair("test", ProductInfoHolder.getGrayScaleType2());
                    eventRouter.trackSimpleEvent("sub_call_btn_buy", MapsKt.mapOf(new Pair[]{planPair, productIdPair, testPair}));
                }
            }
            return;
        }
    }
}

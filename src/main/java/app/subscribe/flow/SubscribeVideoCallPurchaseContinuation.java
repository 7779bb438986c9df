package app.subscribe.flow;

import app.billing.purchase.PlayBillingClient;
import app.billing.purchase.ProductType;
import app.callback.IntCallback;
import app.order.CreateOrderParams;
import app.proto.messages.CompanionConfig;
import app.util.LogTags;
import app.logging2.Logger2;
import subscribe.GetCreditsActivity;
import subscribe.SubscribeVideoCallPageActivity;

/**
 * Starts buying the selected product. When needsSubModuleInit is set it is a one-time in-app
 * purchase; otherwise it is a subscription.
 */
public final class SubscribeVideoCallPurchaseContinuation extends pm.i_2 implements wm.n {
    public final SubscribeVideoCallPageActivity $activity;

    public SubscribeVideoCallPurchaseContinuation(SubscribeVideoCallPageActivity subscribeVideoCallPageActivity, nm.e_2 continuation) {
        super(2, continuation);
        this.$activity = subscribeVideoCallPageActivity;
    }

    @Override
    public final nm.e_2 create(Object value, nm.e_2 completion) {
        return new SubscribeVideoCallPurchaseContinuation(this.$activity, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SubscribeVideoCallPurchaseContinuation continuation = (SubscribeVideoCallPurchaseContinuation) create((lp.b0_2) p1, (nm.e_2) p2);
        jm.e0_2 unit = jm.e0_2.a;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        om.a_2 suspended = om.a_2.COROUTINE_SUSPENDED;
        gc.g0_2.w0($result);
        SubscribeVideoCallPageActivity activity = this.$activity;
        boolean needsSubModuleInit = activity.needsSubModuleInit;
        // An empty id is reported when no product or id is selected.
        String reportedProductId = "";
        if (needsSubModuleInit) {
            vd.i_2 subIdStr = activity.selectedProduct;
            if (subIdStr != null) {
                String productId = subIdStr.c;
                if (productId != null) {
                    // The offer details are required here; field a supplies the price text sent
                    // with the order.
                    vd.f_2 offerDetails = subIdStr.a();
                    ol.h0_2.h(offerDetails);
                    String priceText = offerDetails.a;
                    ProductType productType = ProductType.INAPP;
                    vd.i_2 selectedProduct = activity.selectedProduct;
                    if (selectedProduct != null) {
                        String selectedId = selectedProduct.c;
                        if (selectedId != null) {
                            reportedProductId = selectedId;
                        }
                    }
                    activity.reportGoToPay(productType, reportedProductId);
                    char[] chars = LogTags.CHARS;
                    CompanionConfig activityCompanion = GetCreditsActivity.Companion;
                    Logger2.logInfo("tagApSubGetCreditsActivity",
                            android.gov.nist.core.a_2.l("begin purchase productId:", productId, " ", priceText));
                    // The order parameters carry only the price.
                    CreateOrderParams createOrderParams = new CreateOrderParams();
                    createOrderParams.price = priceText;
                    activity.reportGoToPay(productType, productId);
                    PlayBillingClient.purchaseProduct(null, activity.getCommonService(), activity, productType,
                            productId, createOrderParams, activity, new IntCallback(25));
                }
            }
        } else {
            ProductType productType = ProductType.SUBS;
            vd.i_2 selectedProduct = activity.selectedProduct;
            if (selectedProduct != null) {
                String selectedId = selectedProduct.c;
                if (selectedId != null) {
                    reportedProductId = selectedId;
                }
            }
            activity.reportGoToPay(productType, reportedProductId);
            String subNumber = activity.subNumber;
            // When a subscription number is present, the number lock task runs instead of starting
            // the purchase directly.
            if (subNumber != null && subNumber.length() != 0) {
                jm.j_2.t0(d7.f_2.s0(activity), null, null, new NumberLockTask(activity, null), 3);
            } else {
                vd.i_2 it = activity.selectedProduct;
                if (it != null) {
                    activity.startPurchase(it);
                }
                // The loading view is made visible even if no product is selected.
                activity.getBinding().loadingView.setVisibility(0);
            }
        }
        return jm.e0_2.a;
    }
}

/*
 * Coroutine body that picks a purchase route for the video-call page from the activity's state.
 * When needsSubModuleInit is set, it buys the selected product as an in-app item and passes the
 * offer's price in CreateOrderParams. Otherwise it treats the product as a subscription. If a sub
 * number is already held, the work goes to NumberLockTask; if not, it starts the purchase directly
 * and shows the loading view. Each route reports a go-to-pay event before buying.
 */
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

public final class SubscribeVideoCallPurchaseContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SubscribeVideoCallPageActivity $activity;

    public SubscribeVideoCallPurchaseContinuation(SubscribeVideoCallPageActivity subscribeVideoCallPageActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$activity = subscribeVideoCallPageActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new SubscribeVideoCallPurchaseContinuation(this.$activity, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invoke builds a new instance through create and runs it at once with Unit.
        SubscribeVideoCallPurchaseContinuation continuation = (SubscribeVideoCallPurchaseContinuation) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure; nothing in the body suspends.
        kotlin.ResultKt.throwOnFailure($result);
        SubscribeVideoCallPageActivity activity = this.$activity;
        boolean needsSubModuleInit = activity.needsSubModuleInit;
        // Falls back to the empty string when no product or id is selected, so reportGoToPay is
        // never handed null here.
        String reportedProductId = "";
        if (needsSubModuleInit) {
            // The in-app route needs a selected product with a non-null c value. If either is
            // missing, nothing is reported or bought.
            vd.i_2 subIdStr = activity.selectedProduct;
            if (subIdStr != null) {
                String productId = subIdStr.c;
                if (productId != null) {
                    vd.f_2 offerDetails = subIdStr.a();
                    // checkNotNull throws NullPointerException when a() returns no offer; the
                    // offer's a field supplies the price text.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(offerDetails);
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
                    // Only the price is set on the order params, and the phone-number argument to
                    // purchaseProduct is null on this route.
                    CreateOrderParams createOrderParams = new CreateOrderParams();
                    createOrderParams.price = priceText;
                    activity.reportGoToPay(productType, productId);
                    PlayBillingClient.purchaseProduct(null, activity.getCommonService(), activity, productType,
                            productId, createOrderParams, activity, new IntCallback(25));
                }
            }
        } else {
            // This route reports before checking anything else, so the report goes out even when
            // no product is selected.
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
            // A non-empty subNumber sends the work to NumberLockTask on the lifecycle scope. A
            // null or empty one starts the purchase right here.
            if (subNumber != null && subNumber.length() != 0) {
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new NumberLockTask(activity, null));
            } else {
                vd.i_2 it = activity.selectedProduct;
                if (it != null) {
                    activity.startPurchase(it);
                }
                // 0 is View.VISIBLE. In this branch the loading view is shown whether or not
                // startPurchase was called.
                activity.getBinding().loadingView.setVisibility(0);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

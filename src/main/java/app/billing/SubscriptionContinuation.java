/*
 * Suspension state for PurchaseDeliveryManager.deliverRedeemSubsProduct that keeps its
 * ConsumeCallback between resumptions. Resuming stores the result, sets the label's sign bit to
 * mark a resumption and re-enters that method with this continuation.
 */
package app.billing;

import billing.ConsumeCallback;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubscriptionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PurchaseDeliveryManager manager;
    public ConsumeCallback callback;

    public SubscriptionContinuation(PurchaseDeliveryManager purchaseDeliveryManager, Continuation continuation) {
        super(continuation);
        this.manager = purchaseDeliveryManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return manager.deliverRedeemSubsProduct(null, null, null, null, this);
    }
}

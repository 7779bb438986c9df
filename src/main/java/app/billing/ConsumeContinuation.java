/*
 * Keeps the locals of PurchaseDeliveryManager.handleCallPlanInfo, such as billing manager,
 * purchase, flag and API service, alive while that call is suspended. On resumption invokeSuspend
 * stores the result and calls back into handleCallPlanInfo, passing this object as its
 * continuation.
 */
package app.billing;

import billing.BillingManager;

import com.android.billingclient.api.Purchase;

import app.network3.ApiService;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConsumeContinuation extends ContinuationImpl {
    public BillingManager billingManager;
    public PurchaseDeliveryManager deliveryManager;
    public Purchase purchase;
    public boolean flag;
    public ApiService api;
    public int label;
    public Object result;
    public final PurchaseDeliveryManager manager;

    public ConsumeContinuation(PurchaseDeliveryManager purchaseDeliveryManager, Continuation continuation) {
        super(continuation);
        this.manager = purchaseDeliveryManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call as a resumption, which under the Kotlin
        // coroutine convention tells handleCallPlanInfo to restore its state from this object.
        this.label |= Integer.MIN_VALUE;
        return manager.handleCallPlanInfo(null, null, null, false, this);
    }
}

/*
 * Holds the state of PurchaseDeliveryManager.createGpSubsOrder across suspension, including its
 * manager, API service, token and purchase. Resuming records the result and re-enters
 * createGpSubsOrder with this object.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import app.network3.ApiService;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchaseContinuation extends ContinuationImpl {
    public PurchaseDeliveryManager deliveryManager;
    public ApiService api;
    public String token;
    public Purchase purchase;
    public int label;
    public Object result;
    public final PurchaseDeliveryManager manager;

    public PurchaseContinuation(PurchaseDeliveryManager purchaseDeliveryManager, Continuation continuation) {
        super(continuation);
        this.manager = purchaseDeliveryManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return manager.createGpSubsOrder(null, null, this);
    }
}

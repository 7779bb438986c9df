/*
 * A function object with behaviour picked by mode. Modes 0 and 1 take a list of local orders and
 * pass a filtered subset to PlayBillingClient.retryDeliverFailedOrders. Any other mode joins two
 * Node values through a Coroutines object. What payload and extra hold depends on the mode, so
 * each constructor needs matching arguments.
 */
package app.billing.purchase;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import app.network3.ApiService;

import com.android.billingclient.api.Purchase;

import kotlin.Unit;

import flow.Coroutines;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import model.Node;

import retry.RetryRequest;

import app.logging2.Logger2;
public final class OrderListHandler implements Function1 {

    public final int mode;
    public final Object payload;
    public final Object extra;

    /**
     * Mode 0: payload is the list of current Purchase objects, and extra is the RetryRequest that
     * supplies api and context.
     */
    public OrderListHandler(RetryRequest request, ArrayList purchases) {
        mode = 0;
        extra = request;
        payload = purchases;
    }

    /**
     * Argument order is payload, then mode, then extra. In mode 1 payload must be an ApiService
     * and extra a Context; in other modes payload must be a Coroutines and extra a Node.
     */
    public OrderListHandler(Object obj, int i, Object obj2) {
        mode = i;
        payload = obj;
        extra = obj2;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (mode) {
            case 0:
                handleOrders((List<Order>) arg);
                return null;
            case 1:
                handleOrders((List<Order>) arg);
                return null;
            default:
                Node handler2 = (Node) arg;
                Coroutines coroutines = (Coroutines) payload;
                Node handler1 = (Node) extra;
                Intrinsics.checkNotNullParameter(handler1, "first");
                Intrinsics.checkNotNullParameter(handler2, "second");
                // The node given at construction goes first and the invoke argument second.
                coroutines.process(handler1, handler2);
                return Unit.INSTANCE;
        }
    }

    public final void handleOrders(final List<Order> orders) {
        switch (mode) {
            case 0: {
                // A null or empty order list returns without calling retryDeliverFailedOrders; a
                // non-empty list whose filter keeps nothing still calls it with an empty list.
                if (orders != null && !orders.isEmpty()) {
                    String str = PlayBillingClient.logTag;
                    Logger2.info(str, "local order list " + orders);
                    final HashSet hashSet = new HashSet();
                    for (final Purchase purchase : (List<Purchase>) payload) {
                        hashSet.add(PlayBillingClient.getFirstProductId(purchase));
                    }
                    final List list = new ArrayList();
                    for (final Order order : orders) {
                        // Keeps purchased or confirmed orders whose sku is the first product id of
                        // a current purchase. Example: purchases for A and B, orders A purchased,
                        // B created, C confirmed: only A is kept.
                        if ((order.state.equals(OrderStatus.stringValue(OrderStatus.PURCHASED)) || order.state.equals(OrderStatus.stringValue(OrderStatus.CONFIRMED))) && hashSet.contains(order.sku)) {
                            list.add(order);
                        }
                    }
                    RetryRequest request = (RetryRequest) extra;
                    PlayBillingClient.retryDeliverFailedOrders((ApiService) request.api, (Context) request.context, list);
                }
                break;
            }
            default: {
                if (orders != null && !orders.isEmpty()) {
                    String str = PlayBillingClient.logTag;
                    Logger2.info(str, "local order list " + orders);
                    final List list = new ArrayList();
                    for (final Order order : orders) {
                        // Mode 1 keeps only confirmed orders and does not check them against any
                        // purchases; with the orders above only C is kept.
                        if (order.state.equals(OrderStatus.stringValue(OrderStatus.CONFIRMED))) {
                            list.add(order);
                        }
                    }
                    PlayBillingClient.retryDeliverFailedOrders((ApiService) payload, (Context) extra, list);
                }
                break;
            }
        }
    }
}

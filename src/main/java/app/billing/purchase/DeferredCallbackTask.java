/*
 * Runnable that, when run, reports its stored code and text as a SUBS order result with no product
 * details to PlayBillingClient.connectCallback.
 */
package app.billing.purchase;

public final class DeferredCallbackTask implements Runnable {
    public final String text;
    public final int argument;
    public final int kind;
    public DeferredCallbackTask(int argument, String text, int mode) {
        kind = mode;
        this.argument = argument;
        this.text = text;

    }

    @Override
    public void run() {
        OrderResultListener purchaseCallback;
        // Both branches make the same call, so kind does not change what run does.
        switch (kind) {
            case 0:
                // The static callback is read when run executes, not at construction; if it is
                // null then, the result is dropped.
                purchaseCallback = PlayBillingClient.connectCallback;
                if (purchaseCallback != null) {
                    purchaseCallback.onOrderResult(ProductType.SUBS, null, argument, text);
                }
                break;
            default:
                purchaseCallback = PlayBillingClient.connectCallback;
                if (purchaseCallback != null) {
                    purchaseCallback.onOrderResult(ProductType.SUBS, null, argument, text);
                }
                break;
        }
    }

}

package app.order

/**
 * The message a purchase result carries to the billing listeners (BillingListener.onProductDetails /
 * onPurchaseUpdated): the Play purchase (owner), the product id asked for (prefKey), the order id
 * (cachedValue), the purchased product id (pendingValue) and the retry flag (loaded).
 *
 * The app kind of the shrinker-merged app/order/MessagingAutoInit.java (which also holds emoji2 span
 * deletion, measurement, preference and pointer-input code under the same fields). Only this kind is
 * constructed by the app (its no-argument constructor), so it lives here under the name every
 * caller uses; the merged Java file stays out of the build.
 */
class MessagingAutoInit {
    @JvmField
    var pendingValue: Any? = ""

    @JvmField
    var owner: Any? = null

    @JvmField
    var cachedValue: Any? = ""

    @JvmField
    var prefKey: Any? = ""

    @JvmField
    var loaded: Boolean = false
}

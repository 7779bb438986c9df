/*
 * Refetches the basic-and-pro product list, which is the same call the init coroutine makes.
 */
package app.subscribe.flow

import subscribe.SubscribeBasicAndProActivity

internal suspend fun upgradeBasicPro(activity: SubscribeBasicAndProActivity) {
    SubscribeBasicAndProActivity.fetchProductList(activity)
}

/*
 * Initializes the basic-and-pro screen by fetching its product list through the activity's
 * companion function.
 */
package app.subscribe.flow

import subscribe.SubscribeBasicAndProActivity

internal suspend fun initBasicPro(activity: SubscribeBasicAndProActivity) {
    SubscribeBasicAndProActivity.fetchProductList(activity)
}

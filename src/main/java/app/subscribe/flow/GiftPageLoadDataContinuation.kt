/*
 * Starts the gift page view model's data load with a null argument.
 */
package app.subscribe.flow

import subscribe.SubscribeWithGiftPageActivity

internal fun loadGiftPageData(activity: SubscribeWithGiftPageActivity) {
    activity.viewModel.loadData(null)
}

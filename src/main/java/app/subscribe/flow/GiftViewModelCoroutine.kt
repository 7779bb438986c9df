/*
 * Runs the view model's subscription status check inside the caller's coroutine.
 */
package app.subscribe.flow

import subscribe.SubscribeWithGiftViewModel

internal suspend fun runGiftViewModelCoroutine(model: SubscribeWithGiftViewModel) {
    model.checkSubscribeStatus()
}

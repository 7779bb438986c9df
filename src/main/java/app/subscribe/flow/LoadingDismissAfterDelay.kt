package app.subscribe.flow

import scopes.ViewModelScopes
import subscribe.SubscribeWithGiftPageActivity

private suspend fun LoadingDismissAfterDelay(activity: SubscribeWithGiftPageActivity) {
    // After 30 seconds (30 * 1000 ms) the loading dialog closes, if one exists.
    ViewModelScopes.delay(30 * 1000L)
    activity.loading?.dismiss()
}

package app.subscribe.flow

import app.network3.loadSubscribeGiftInfo
import subscribe.SubscribeRetainViewModel

private suspend fun SubscribeRetainLoader(model: SubscribeRetainViewModel) {
    // Requests gift info with the model's service and a null second argument.
    loadSubscribeGiftInfo(model.service, null)
}

package app.subscribe.flow

import app.network3.loadSubscribeGiftInfo
import subscribe.SubscribeRetainViewModel

internal suspend fun SubscribeRetainLoader(model: SubscribeRetainViewModel) {
    // Requests gift info with the model's service; nothing waits on its completion.
    model.service.loadSubscribeGiftInfo {}
}

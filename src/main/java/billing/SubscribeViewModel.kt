package billing

/** Names the events the subscription pages post about a purchase's outcome. */
object SubscribeViewModel {
    /** Posted on the EventBus when a purchase ends: [success] and the product id ([sku], "" when unknown). */
    class UpdateUiEvent {
        var success: Boolean = false
        var sku: String = ""
    }
}

package callback

/**
 * Told that a delivery step failed: the error code, the server's message and the order status to
 * record (DeliverSubsFailure, InAppDeliveryFailureHandler).
 */
interface Completion {
    fun onFailure(errorCode: Int, errorMsg: String?, orderStatus: Int): Any?
}

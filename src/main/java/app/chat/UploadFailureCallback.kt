package app.chat

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CompletableDeferred

// Mode 1 reports a failed thumbnail upload, every other mode a failed original upload.
internal class UploadFailureCallback(
    private val callback: CompletableDeferred<String>,
    private val mode: Int
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        when (mode) {
            // Fails the deferred so the awaiting caller throws; a deferred that is already
            // completed ignores this.
            1 -> callback.completeExceptionally(Exception("uploadThumb onFail"))
            else -> callback.completeExceptionally(Exception("uploadOrigin onFail"))
        }
    }
}

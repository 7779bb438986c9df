/*
 * Completes an upload's deferred with the resolved S3 URL when a transfer succeeds, and also
 * stores that URL on the owning SendImageHelper. Both branches resolve the URL from
 * owner.objectKey. They differ only in which owner field they fill and in the log text.
 */
package app.chat

import app.logging2.Logger2
import app.s3upload.S3Manager
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CompletableDeferred

// Mode 0 handles the original image upload, any other mode the thumbnail upload.
internal class UploadSuccessCallback(
    private val owner: SendImageHelper,
    private val callback: CompletableDeferred<String>,
    private val mode: Int
) : Lambda<Unit>(1), (TransferObserver) -> Unit {
    /**
     * The observer argument is not read.
     */
    override fun invoke(observer: TransferObserver) {
        when (mode) {
            0 -> {
                // The URL is set on the owner before complete, so code resuming from the deferred
                // already sees originUrl filled.
                owner.originUrl = S3Manager.resolveUrl(owner.objectKey)
                Logger2.log("AiChat.SendImageHelper", "uploadOrigin onSuccess url=${owner.originUrl}")
                callback.complete(owner.originUrl!!)
            }
            else -> {
                // Same order as the original branch, but the URL is written to thumbUrl.
                owner.thumbUrl = S3Manager.resolveUrl(owner.objectKey)
                Logger2.log("AiChat.SendImageHelper", "uploadThumb onSuccess url=${owner.thumbUrl}")
                callback.complete(owner.thumbUrl!!)
            }
        }
    }
}

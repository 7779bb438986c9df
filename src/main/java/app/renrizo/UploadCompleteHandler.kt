/*
 * Completion callback for an S3 transfer. It resolves the captured key into a URL through
 * S3Manager, logs it under a tag chosen by kind, and resumes the waiting coroutine with that URL.
 */
package app.renrizo

import app.s3upload.S3Manager
import app.logging2.Logger2
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class UploadCompleteHandler(
    private val key: String,
    private val continuation: CancellableContinuation<String>,
    private val kind: Int
) : (TransferObserver) -> Unit {

    override fun invoke(p1: TransferObserver) {
        // The TransferObserver argument is passed on but not read; the URL comes only from key.
        onUploadSuccess(p1)
    }

    fun onUploadSuccess(observer: TransferObserver) {
        when (kind) {
            // Kind 0 logs under the face voice greeting tag, and any other kind logs under the
            // voicemail greeting tag.
            0 -> {
                val url = S3Manager.resolveUrl(key)
                Logger2.info("FaceVoiceGreetingActivity", "uploadOrigin onSuccess url=" + url)
                // The resolved URL becomes the return value of the suspended upload call.
                continuation.resume(url)
            }
            else -> {
                val url = S3Manager.resolveUrl(key)
                Logger2.info("NumSettingVoicemailGreetingActivity", "uploadOrigin onSuccess url=" + url)
                continuation.resume(url)
            }
        }
    }
}

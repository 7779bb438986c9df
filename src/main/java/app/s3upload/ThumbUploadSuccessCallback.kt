/*
 * Success handler for the upload of the stored key. It resolves the key through
 * S3Manager.resolveUrl, logs the URL and passes it to the callback, and every mode takes this same
 * path.
 */
package app.s3upload

import app.logging2.Logger2
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver

class ThumbUploadSuccessCallback(
    private val key: String,
    private val callback: (String) -> Unit,
    private val mode: Int
) : (TransferObserver) -> Unit {
    private fun onSuccess(
        transferObserver: TransferObserver
    ) {
        when(mode){
            0 -> {
                // resolveUrl may build the client on demand and returns an empty string when none
                // exists, so callback can receive an empty URL even after a successful upload.
                val url = S3Manager.resolveUrl(key)
                Logger2.info(
                    "S3Manager",
                    "uploadThumb onSuccess url=" + url
                )
                callback(
                    url
                )
            }
            else -> {
                val url = S3Manager.resolveUrl(key)
                Logger2.info(
                    "S3Manager",
                    "uploadThumb onSuccess url=" + url
                )
                callback(
                    url
                )
            }
        }
    }

    override fun invoke(transferObserver: TransferObserver) {
        // The transfer observer is passed along but never read.
        onSuccess(transferObserver)
    }
}

package app.s3transfer

import app.s3upload.S3Manager
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState

/** Upload listeners that report in the chat's terms (app.chat.SendImageHelper). */
object AmazonS3TransferObserver {
    /**
     * One upload's events as two callbacks: [onSuccess] with the uploaded object's URL (S3Manager.resolveUrl of its
     * key) when the transfer completes, [onFail] with the cause when it fails, is canceled or reports an error.
     * Each upload calls back at most once.
     */
    class TransferListener(
        private val observer: TransferObserver,
        private val onFail: (Exception) -> Unit,
        private val onSuccess: (String) -> Unit
    ) : com.amazonaws.mobileconnectors.s3.transferutility.TransferListener {
        private var done = false

        override fun onStateChanged(id: Int, state: TransferState?) {
            when (state) {
                TransferState.COMPLETED -> finish(null)
                TransferState.FAILED -> finish(Exception("upload failed"))
                TransferState.CANCELED -> finish(Exception("upload canceled"))
                else -> {}
            }
        }

        override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
        }

        override fun onError(id: Int, ex: Exception?) {
            finish(ex ?: Exception("upload error"))
        }

        @Synchronized
        private fun finish(error: Exception?) {
            if (done) {
                return
            }
            done = true
            if (error == null) {
                onSuccess(S3Manager.resolveUrl(observer.key))
            } else {
                onFail(error)
            }
        }
    }
}

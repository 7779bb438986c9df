package ai.braw.number.setting

import app.logging2.Logger2
import app.s3upload.S3Manager
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import kotlinx.coroutines.CompletableDeferred

/**
 * A failed greeting upload (NumSettingVoicemailGreetingActivity.uploadVoicemail): the waiting
 * caller gets a failure Result. A deferred that is already completed ignores this.
 */
class GreetingUploadFailed(
    private val deferred: CompletableDeferred<Result<String>>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        deferred.complete(Result.failure(Exception("uploadOrigin onFail")))
    }
}

/** A finished greeting upload: the waiting caller gets the URL resolved from [key]. */
class GreetingUploadDone(
    private val key: String,
    private val deferred: CompletableDeferred<Result<String>>,
    private val kind: Int,
) : (TransferObserver) -> Unit {
    override fun invoke(observer: TransferObserver) {
        val url = S3Manager.resolveUrl(key)
        Logger2.info("NumSettingVoicemailGreetingActivity", "uploadOrigin onSuccess url=" + url)
        deferred.complete(Result.success(url))
    }
}

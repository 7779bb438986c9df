package app.callbacks2

import ai.braw.aichat.ui.photo_trans.CalsaToViewModel
import app.logging2.Logger2
import app.util.getStringRes
import com.aiphone.secondphonenumber.R

/**
 * The photo translation request's error callback (kind 25 of the merged CallbackHandler, moved
 * here; CalsaToSendCoroutine passes it to HttpRequestHelper.postJson): the error is logged and an
 * empty result shows the failure text.
 */
class PhotoTransErrorCallback(val liveDataLike2: CalsaToViewModel) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val s = p1 as String
                val photoVm = liveDataLike2 as CalsaToViewModel
                Logger2.warn(
                    photoVm.TAG,
                    "requestCalsaTo errInfo：  $s"
                )
                val oriText = photoVm.oriText
                // The failure text replaces only an empty result, so any text already shown is
                // kept on error.
                if (oriText.value == "") {
                    oriText.postValue(getStringRes(R.string.photo_trans_fail))
                }
        return Unit
    }
}

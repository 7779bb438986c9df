package ai.braw.libchatinput.aireply

import app.logging2.Logger2
import kotlin.jvm.internal.Lambda

/**
 * End of an AI reply stream load: logs it and clears loading (kind 7 of the shrinker-merged
 * app.aicall.ui.SwitchLambda, moved here).
 */
class AiReplyLoadFinished(val target: Any?) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    fun sessionFinished(code: Int, msg: String?) {
                Logger2.log("AiChat.AiKeyboardShareViewModel", "loadAiContent [finish] code=" + code + ", data=" + msg)
                (target as AiReplyViewModel).isLoading.postValue(false)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
                sessionFinished((p1 as Number).toInt(), p2 as String?)
                return Unit
    }
}

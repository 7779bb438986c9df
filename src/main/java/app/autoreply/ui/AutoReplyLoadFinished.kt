package app.autoreply.ui

import ai.braw.number.autoreply.vm.AutoReplayViewModel
import app.logging2.Logger2
import kotlin.jvm.internal.Lambda

/**
 * End of an auto-reply stream load: logs it and clears loading (kind 9 of the shrinker-merged
 * app.aicall.ui.SwitchLambda, moved here).
 */
class AutoReplyLoadFinished(val target: Any?) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    fun sessionFinished(code: Int, msg: String?) {
                val vm = target as AutoReplayViewModel
                Logger2.log("AutoReplayViewModel", "loadAiContent [finish] code=" + code + ", data=" + msg)
                vm.loadingData.postValue(false)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
                sessionFinished((p1 as Number).toInt(), p2 as String?)
                return Unit
    }
}

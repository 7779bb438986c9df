package app.autoreply.ui

import ai.braw.number.autoreply.vm.AutoReplayViewModel
import app.logging2.Logger2
import kotlin.jvm.internal.Lambda

/**
 * Each streamed line of a regenerated auto reply: appended to the builder (extra), and the whole
 * text so far is published
 * (kind 4 of the shrinker-merged app.aicall.ui.CallbackHandler, moved here).
 */
class AutoReplyStreamLineCallback(target: Any?, extra: Any?) : Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {
    val target: Any? = target;
    val extra: Any? = extra;

    override fun invoke(p1: Any?, p2: Any?): Any? {
        onLine((p1 as Number).toInt(), p2 as String)
        return Unit
    }

    fun onLine(code: Int, message: String) {
                val vm = target as AutoReplayViewModel
                Logger2.debug(
                    vm.tag,
                    "reGenerateAutoReply [printing] code=$code, line=$message"
                )

                (extra as java.lang.StringBuilder).append(message).toString().also {
                    vm.autoReplyText.update(it)
                }

    }
}

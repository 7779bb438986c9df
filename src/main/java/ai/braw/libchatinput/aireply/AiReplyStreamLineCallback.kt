package ai.braw.libchatinput.aireply

import ai.braw.libchatinput.aireply.AiReplyViewModel
import kotlin.jvm.internal.Lambda

/**
 * Each streamed line of an AI reply: appended to the view model's builder, and the whole text so
 * far is published to the result of the extra mode
 * (kind 3 of the shrinker-merged app.aicall.ui.CallbackHandler, moved here).
 */
class AiReplyStreamLineCallback(target: Any?, extra: Any?) : Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {
    val target: Any? = target;
    val extra: Any? = extra;

    override fun invoke(p1: Any?, p2: Any?): Any? {
        onLine((p1 as Number).toInt(), p2 as String)
        return Unit
    }

    fun onLine(code: Int, message: String) {
                target.apply {
                    val mViewModel = this as AiReplyViewModel
                    mViewModel.aiContentBuilder.append(message)
                    val mShowText = mViewModel.aiContentBuilder.toString()
                    // The extra mode string picks the output. An unknown or null mode goes to
                    // defaultResult.
                    when (extra) {
                        "Improve" -> mViewModel.improveResult.update(mShowText)
                        "NewTopic" -> mViewModel.handleNewTopic(mShowText)
                        "SmartReply" -> mViewModel.smartReplyResult.update(mShowText)
                        "Ask" -> mViewModel.askResult.update(mShowText)
                        else -> mViewModel.defaultResult.update(mShowText)
                    }
                }
    }
}

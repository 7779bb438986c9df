package ai.braw.libchatinput.aireply

import app.logging2.Logger2

/**
 * The error path of AiReplyViewModel's AI content request: only logs and clears the loading flag.
 * Un-merged from app.callbacks.SwitchCallback (caseIndex 6).
 */
class AiReplyErrorHandler(val receiver: AiReplyViewModel) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        val s = o.toString()
        // The error path only logs and clears the loading flag.
        Logger2.d("AiChat.AiKeyboardShareViewModel","loadAiContent [error] err=$s")
        (receiver as AiReplyViewModel).loading.postValue(false)
        return Unit
    }
}

/*
 * Translates a message's text into the other side's language through the IAiCall service, stores
 * the result on the message, and then marks that side live. MessageTranslationHandler wraps this
 * as a coroutine body that ignores its scope argument.
 */
package app.renrizo

import unnamed.load

import ai.braw.aichat.db.TableFaceTranslationMessage
import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaLocalViewModel
import ai.braw.common.base.app.BaseApplication
import app.info.IAiCall
import app.logging2.Logger2
suspend fun messageTranslateCoroutine(message: TableFaceTranslationMessage?, viewModel: ZalvoNiaLocalViewModel) {
    if (message != null) {
        val text = message.message
        // A null message or null or empty text returns without cancelling the current translation
        // job.
        if (text != null && text.length > 0) {
            viewModel.translationJob?.cancel(null)

            var string: String? = null
            // Type 2 messages go into the remote language and all other types into the local one;
            // a null language is passed as "null".
            if (message.messageTye == 2) {
                string = viewModel.remoteLanguage.value?.name
            } else {
                string = viewModel.localLanguage.value?.name
            }

            val aiChatService = load(IAiCall::class.java)
            val instance: BaseApplication = BaseApplication.Companion.getInstance()

            var messageTrans = aiChatService.translateText(instance, text, string.toString())
            // A null result is stored as an empty string, so messageTrans is set to a non-null
            // value here.
            if (messageTrans == null) {
                messageTrans = ""
            }

            message.messageTrans = messageTrans

            Logger2.d("recognizingByMicrosoftTrans text: " + message.messageTrans)
            if (message.messageTye == 2) {
                viewModel.remoteLive.value = true
            } else {
                viewModel.localLive.value = true
            }
        }
    }
}

/**
 * The view model's translation job body (ZalvoNiaLocalViewModel.startTranslation): translates the
 * message through messageTranslateCoroutine. The last argument is unused.
 */
class MessageTranslationHandler(
    private val message: TableFaceTranslationMessage?,
    private val viewModel: ZalvoNiaLocalViewModel,
    continuation: Any?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = messageTranslateCoroutine(message, viewModel)
}

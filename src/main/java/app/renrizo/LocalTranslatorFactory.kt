/*
 * Builds the speech recognizer for one side of a face-to-face translation and feeds its results
 * into the view model's pending message. Kind 0 gives a local-side recognizer; in free-talk mode
 * it decides from the reported language whether each result is local or remote speech. Any other
 * kind always treats speech as remote. One callback creates a pending message if none exists, sets
 * its text, starts translation and marks the side live. The other callback handles non-empty text
 * only: it rewrites text and direction, calls optimizeMessage and flags the message finished.
 */
package app.renrizo

import ai.braw.aichat.db.TableFaceTranslationMessage
import ai.braw.aichat.model.ZalvoNiaType
import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaLocalViewModel
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.tts.SpeechRecognizerHelper
import java.util.UUID

/**
 * Each invoke returns a new SpeechRecognizerHelper bound to the view model's viewModelScope.
 */
class LocalTranslatorFactory(private val viewModel: ZalvoNiaLocalViewModel, private val kind: Int) : Function0<SpeechRecognizerHelper> {
    override fun invoke(): SpeechRecognizerHelper {
        return when (kind) {
            // Outside free-talk mode every result counts as local. In free-talk mode a result is
            // local only when its language equals the local language name, so a null local
            // language makes every non-null result remote.
            0 -> SpeechRecognizerHelper(
                viewModel.viewModelScope,
                onInterim = { lang: String, text: String, _: String ->
                    val isLocal =
                        if (viewModel.transType == ZalvoNiaType.TYPE_FREE_TALK) TextUtils.equals(lang, viewModel.localLanguage.value?.name) else true
                    viewModel.onMessageFinished()
                    if (null == viewModel.pendingMessage) {
                        // Message type 2 marks local speech translated into the remote language,
                        // and type 1 the reverse. A null language value is stored as the text
                        // "null" because toString is called on the nullable name.
                        viewModel.pendingMessage = TableFaceTranslationMessage(
                            0L,
                            UUID.randomUUID().mostSignificantBits,
                            viewModel.sessionId,
                            "",
                            "",
                            System.currentTimeMillis(),
                            if (isLocal) 2 else 1,
                            0,
                            transLang = if (isLocal) viewModel.remoteLanguage.value?.name.toString() else viewModel.localLanguage.value?.name.toString(),
                            sourceLang = if (isLocal) viewModel.localLanguage.value?.name.toString() else viewModel.remoteLanguage.value?.name.toString()
                        )
                        // Both message lists get an entry after the pending message is created,
                        // local first here and remote first in the other kind.
                        viewModel.addLocalMessage()
                        viewModel.addRemoteMessage()
                    }
                    viewModel.pendingMessage?.message = text
                    viewModel.startTranslation(viewModel.pendingMessage)
                    if (isLocal) viewModel.localLive.value = true else viewModel.remoteLive.value = true
                },
                onUpdate = { lang: String?, pendingText: String?, _: String ->
                    val isLocal =
                        if (viewModel.transType == ZalvoNiaType.TYPE_FREE_TALK) TextUtils.equals(lang, viewModel.localLanguage.value?.name) else true
                    if (!pendingText.isNullOrEmpty()) {
                        // Reached only for non-empty text; the local speaking flag is set even
                        // when the text is judged remote.
                        viewModel.localSpeakingState.value = true
                        // Audio-translation mode skips this. Reading Lazy.value runs an
                        // initializer only on first access, and the result is discarded.
                        if (ZalvoNiaType.TYPE_AUDIO_TRANS != viewModel.transType) {
                            // 确保两个识别器都已初始化
                            viewModel.localRecorderLazy.value
                            viewModel.remoteRecorderLazy.value
                        }
                        viewModel.pendingMessage?.message = pendingText
                        // Direction is rewritten on every update, so a free-talk message ends with
                        // the type and languages of its last result.
                        if (isLocal) {
                            viewModel.pendingMessage?.messageTye = 2
                            viewModel.pendingMessage?.sourceLang = viewModel.localLanguage.value?.name.toString()
                            viewModel.pendingMessage?.transLang = viewModel.remoteLanguage.value?.name.toString()
                            viewModel.localLive.value = true
                            // In free-talk mode both live flags are set, whichever side spoke.
                            if (viewModel.transType == ZalvoNiaType.TYPE_FREE_TALK) viewModel.remoteLive.value = true
                        } else {
                            viewModel.pendingMessage?.messageTye = 1
                            viewModel.pendingMessage?.sourceLang = viewModel.remoteLanguage.value?.name.toString()
                            viewModel.pendingMessage?.transLang = viewModel.localLanguage.value?.name.toString()
                            viewModel.remoteLive.value = true
                            if (viewModel.transType == ZalvoNiaType.TYPE_FREE_TALK) viewModel.localLive.value = true
                        }
                        viewModel.pendingMessage?.let { pending ->
                            viewModel.optimizeMessage(pending)
                        }
                        // Set after optimizeMessage runs, so optimizeMessage sees the flag as it
                        // was before this update.
                        viewModel.pendingMessage?.isFinish = true
                    }
                }
            )

            else -> SpeechRecognizerHelper(
                viewModel.viewModelScope,
                onInterim = { _: String, text: String, _: String ->
                    viewModel.onMessageFinished()
                    if (null == viewModel.pendingMessage) {
                        // This kind ignores the reported language: every message is type 1, from
                        // the remote language into the local one.
                        viewModel.pendingMessage = TableFaceTranslationMessage(
                            0L,
                            UUID.randomUUID().mostSignificantBits,
                            viewModel.sessionId,
                            "",
                            "",
                            System.currentTimeMillis(),
                            1,
                            0,
                            transLang = viewModel.localLanguage.value?.name.toString(),
                            sourceLang = viewModel.remoteLanguage.value?.name.toString()
                        )
                        viewModel.addRemoteMessage()
                        viewModel.addLocalMessage()
                    }
                    viewModel.pendingMessage?.message = text
                    viewModel.startTranslation(viewModel.pendingMessage)
                    viewModel.remoteLive.value = true
                },
                onUpdate = { _: String?, pendingText: String?, _: String ->
                    if (!pendingText.isNullOrEmpty()) {
                        // Unlike kind 0, only remoteSpeakingState and remoteLive are set, and the
                        // direction stays as created.
                        viewModel.remoteSpeakingState.value = true
                        if (ZalvoNiaType.TYPE_AUDIO_TRANS != viewModel.transType) {
                            // 确保两个识别器都已初始化
                            viewModel.localRecorderLazy.value
                            viewModel.remoteRecorderLazy.value
                        }
                        viewModel.pendingMessage?.message = pendingText
                        viewModel.remoteLive.value = true
                        viewModel.pendingMessage?.let { pending ->
                            viewModel.optimizeMessage(pending)
                        }
                        viewModel.pendingMessage?.isFinish = true
                    }
                }
            )
        }
    }
}

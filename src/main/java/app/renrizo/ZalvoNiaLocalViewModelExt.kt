package app.renrizo

import ai.braw.aichat.db.TableFaceTranslationMessage
import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaLocalViewModel
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.AzureKRes
import ai.braw.common.model.ZalvoNiaOptimizeData
import app.tts.SpeechRecognizerHelper
import app.tts.TtsData

// The face translation view model's steps as the helpers of this package call them: members of
// the view model whose bodies stand in its companion (addLocalMessage(vm) ... ), and its two
// recognizers: localRecorder (kind 0, either side) and audioSettings (kind 1, the remote side).

/** The local recognizer; reading value creates it. */
val ZalvoNiaLocalViewModel.localRecorderLazy: Lazy<SpeechRecognizerHelper>
    get() = lazyOf(localRecorder)

/** The remote recognizer (audioSettings); reading value creates it. */
val ZalvoNiaLocalViewModel.remoteRecorderLazy: Lazy<SpeechRecognizerHelper>
    get() = lazyOf(audioSettings)

/** Same recognizer as remoteRecorderLazy, under the view model's own name. */
val ZalvoNiaLocalViewModel.audioSettingsLazy: Lazy<SpeechRecognizerHelper>
    get() = lazyOf(audioSettings)

fun ZalvoNiaLocalViewModel.getAudioSettings(): SpeechRecognizerHelper = audioSettings

fun ZalvoNiaLocalViewModel.addLocalMessage() = ZalvoNiaLocalViewModel.addLocalMessage(this)

fun ZalvoNiaLocalViewModel.addRemoteMessage() = ZalvoNiaLocalViewModel.addRemoteMessage(this)

fun ZalvoNiaLocalViewModel.startTranslation(message: TableFaceTranslationMessage?) =
    ZalvoNiaLocalViewModel.startTranslation(this, message)

fun ZalvoNiaLocalViewModel.optimizeMessage(message: TableFaceTranslationMessage) =
    ZalvoNiaLocalViewModel.optimizeMessage(this, message)

fun ZalvoNiaLocalViewModel.sendMessage(message: TableFaceTranslationMessage) =
    ZalvoNiaLocalViewModel.sendMessage(this, message)

fun ZalvoNiaLocalViewModel.setSpeechLanguage(resId: Int) =
    ZalvoNiaLocalViewModel.setSpeechLanguage(this, resId)

fun ZalvoNiaLocalViewModel.buildOptimizeData(message: TableFaceTranslationMessage): ZalvoNiaOptimizeData =
    ZalvoNiaLocalViewModel.buildOptimizeData(this, message)

/** What a TTS item carries besides its text (the message it speaks). */
val TtsData.payload: Any?
    get() = extraData

/** The speech service keys of the app (BaseApplication.kMSRes). */
val BaseApplication.kmsRes: AzureKRes
    get() = kMSRes

fun ZalvoNiaLocalViewModel.onMessageFinished() = ZalvoNiaLocalViewModel.onMessageFinished(this)

/**
 * Called when a translation step fails, to drop the recognition in progress. SpeechRecognizerHelper
 * keeps no handle on its SDK recognizer (startRecognition builds and wires it locally), so there is
 * nothing to stop here yet; the failure is logged.
 */
fun SpeechRecognizerHelper.cancel() {
    app.logging2.Logger2.info("speech recognizer cancel requested")
}

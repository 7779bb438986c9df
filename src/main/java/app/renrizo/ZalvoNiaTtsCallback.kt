/*
 * Handles speech-synthesis events for the face translation view model, and the index picks the
 * event. Indexes 0 and 2 set the payload message's displayType to 2 and post one playback flag
 * false. Index 1 and any index above 2 set displayType to 0, post the other flag true, and force
 * the lazy audio settings and recorder unless the type is audio translation. Only index 0 forwards
 * the translated text to the Bluetooth device.
 */
package app.renrizo

import ai.braw.aichat.db.TableFaceTranslationMessage
import ai.braw.aichat.model.ZalvoNiaType
import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaLocalViewModel
import app.tts.TtsData
import ble.BleDeviceHelper
import com.aiphone.secondphonenumber.R

/**
 * Indexes 0 and 1 are the pair wired by ZalvoNiaLocalFactory. Indexes 2 and up use the
 * local/remote playback flags the other way round.
 */
class ZalvoNiaTtsCallback(
    private val viewModel: ZalvoNiaLocalViewModel,
    private val index: Int
) : (TtsData) -> Unit {

    override fun invoke(data: TtsData) {
        handleTtsData(data)
    }

    fun handleTtsData(data: TtsData) {
        when (index) {
            0 -> {
                viewModel.remotePlaybackState.postValue(false)
                // A payload that is not a message leaves everything else unchanged, but the
                // playback flag above has already been posted false.
                val message = data.payload as? TableFaceTranslationMessage
                val position = viewModel.localMessages.indexOf(message)
                if (message != null) {
                    message.displayType = 2
                    // Face-phone never forwards. For example, a transLang missing from
                    // supportedLanguages shows the translating prompt instead of sending.
                    if (viewModel.isTtsEnabled && viewModel.transType != ZalvoNiaType.TYPE_FACE_PHONE) {
                        val supportedLang = BleDeviceHelper.supportedLanguages
                        val transLang = message.transLang
                        if (supportedLang.contains(transLang)) {
                            val transMessage = message.messageTrans
                            // A null translation sends nothing, not even the switch command.
                            if (transMessage != null) {
                                BleDeviceHelper.sendSwitchCommand(true)
                                BleDeviceHelper.sendAsrText(transMessage, message.transLang)
                            }
                        } else {
                            viewModel.setSpeechLanguage(R.string.bluetooth_translating)
                        }
                    }

                    viewModel.localLive.postValue(true)
                }
            }

            1 -> {
                val transType = viewModel.transType
                // Free talk and the other non-face-phone types each pick their own prompt string;
                // face-phone leaves the prompt unchanged.
                if (transType == ZalvoNiaType.TYPE_FREE_TALK) {
                    viewModel.setSpeechLanguage(R.string.face_to_face_bluetooth_speaking)
                } else if (transType != ZalvoNiaType.TYPE_FACE_PHONE) {
                    viewModel.setSpeechLanguage(R.string.bluetooth_ready_to_translate)
                }

                val message = data.payload as? TableFaceTranslationMessage
                if (message != null) {
                    message.displayType = 0
                    viewModel.localLive.postValue(true)
                }

                viewModel.remotePlaybackState.postValue(true)
                if (viewModel.transType != ZalvoNiaType.TYPE_AUDIO_TRANS) {
                    // Touches both lazily created instances
                    viewModel.audioSettingsLazy.value.javaClass
                    viewModel.localRecorderLazy.value.javaClass
                }
            }

            2 -> {
                // Works like index 0 without any Bluetooth forwarding, clearing the local playback
                // flag and posting to remoteLive.
                viewModel.localPlaybackState.postValue(false)
                val message = data.payload as? TableFaceTranslationMessage
                val position = viewModel.localMessages.indexOf(message)
                if (message != null) {
                    message.displayType = 2
                    viewModel.remoteLive.postValue(true)
                }
            }

            else -> {
                // Mirrors index 1 for the other side and does not change the prompt.
                val message = data.payload as? TableFaceTranslationMessage
                if (message != null) {
                    message.displayType = 0
                    viewModel.remoteLive.postValue(true)
                }

                viewModel.localPlaybackState.postValue(true)
                if (viewModel.transType != ZalvoNiaType.TYPE_AUDIO_TRANS) {
                    // Touches both lazily created instances
                    viewModel.audioSettingsLazy.value.javaClass
                    viewModel.localRecorderLazy.value.javaClass
                }
            }
        }
    }
}

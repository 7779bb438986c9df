/*
 * Observer callback for the split-screen dialog whose mode decides how an emitted value updates
 * the UI. The modes cover message list refresh and scrolling, language labels, voice amplitude,
 * indicator resets and starts, and recognizing images. Each mode casts the value to the type it
 * expects, so a value of the wrong type throws ClassCastException.
 */
package app.brarimex

import ai.braw.common.model.TransLanModel
import android.view.View
import app.util.scrollToBottom

class ZalvoNiaStateHandler(private val host: ZalvoNiaSplitScreenDialog, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                host.remoteAdapter.notifyDataSetChanged()
                host.localAdapter.notifyDataSetChanged()
                // While a bottom hint flag is set, the list keeps its position and shows the hint;
                // otherwise it scrolls to the newest item and hides the hint.
                if (host.showLocalBottomHint) {
                    host.binding.localScrollHint.visibility = View.VISIBLE
                } else {
                    host.binding.localList.scrollToBottom()
                    host.binding.localScrollHint.visibility = View.GONE
                }
                if (host.showRemoteBottomHint) {
                    host.binding.remoteScrollHint.visibility = View.VISIBLE
                } else {
                    host.binding.remoteList.scrollToBottom()
                    host.binding.remoteScrollHint.visibility = View.GONE
                }
            }
            1 -> {
                val data = value as TransLanModel
                host.updateLanguageLabels()
            }
            2 -> {
                val data = value as TransLanModel
                // The localized context is rebuilt from the new language name before the labels
                // refresh, so the labels render in that language.
                host.localizedContext = host.createLocalizedContext(data.name)
                host.updateLanguageLabels()
            }
            3 -> {
                val amp = value as Float
                val viewModel = host.viewModel
                // In free chat the single mic indicator gets the amplitude; otherwise each active
                // side gets it, and both sides get it if both are active.
                if (viewModel.chatMode.value == ChatMode.CHAT_FREELY) {
                    host.binding.micVoiceState.setAmplitude(amp)
                } else {
                    if (viewModel.localActive) {
                        host.binding.localVoiceState.setAmplitude(amp)
                    }
                    if (viewModel.remoteActive) {
                        host.binding.remoteVoiceState.setAmplitude(amp)
                    }
                }
            }
            4 -> {
                if (value as Boolean) {
                    host.binding.localVoiceState.reset()
                    host.binding.remoteVoiceState.reset()
                }
            }
            5 -> {
                val recording = value as Boolean
                if (recording) {
                    if (host.viewModel.chatMode.value == ChatMode.CHAT_FREELY) {
                        host.binding.micVoiceState.reset()
                    } else {
                        host.binding.localVoiceState.reset()
                        host.binding.remoteVoiceState.reset()
                    }
                } else {
                    if (host.viewModel.chatMode.value == ChatMode.CHAT_FREELY) {
                        host.binding.micVoiceState.start()
                    } else {
                        val viewModel = host.viewModel
                        // Local takes precedence over remote here, so only one side indicator
                        // starts even when both are active.
                        if (viewModel.localActive) {
                            host.binding.localVoiceState.start()
                        } else if (viewModel.remoteActive) {
                            host.binding.remoteVoiceState.start()
                        }
                    }
                }
                // Both adapters are refreshed after every mode 5 value, whether true or false.
                host.remoteAdapter.notifyDataSetChanged()
                host.localAdapter.notifyDataSetChanged()
            }
            else -> ZalvoNiaSplitScreenDialog.updateRecognizingImages(host)
        }
    }
}

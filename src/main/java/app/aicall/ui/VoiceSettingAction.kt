/*
 * Runs one of two preview steps on a SpeechVoiceSetting, chosen by kind. Kind 0 shows the tip
 * layout and then either starts collecting previews, when the playback state reads true, or posts
 * a loading flag. Any other kind advances selectedIndex and plays that preview while the tip
 * layout is visible.
 */
package app.aicall.ui

import ai.braw.aicall.ui.SpeechVoiceSetting
import android.view.View
import app.binding.AiCallSettingBinding

class VoiceSettingAction(
    private val setting: SpeechVoiceSetting,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val tipLayout = (setting.mBinding as AiCallSettingBinding).tipLayout
                tipLayout.visibility = View.VISIBLE
                // A null state counts as not playing.
                val playing = setting.callSettingViewModel.playingState.d() ?: false
                if (playing) {
                    setting.collectPreviews()
                } else {
                    setting.callSettingViewModel.showLoading.postValue(true)
                }
            }
            else -> {
                setting.selectedIndex++
                val items = setting.previewItems
                // Example: with two previews and selectedIndex 1, the increment gives 2, which is
                // out of range, so index 2 is highlighted and local text input is enabled again.
                if (setting.selectedIndex < 0 || setting.selectedIndex >= items.size) {
                    setting.highlightPreview(setting.selectedIndex)
                    (setting.mBinding as AiCallSettingBinding).localText.isEnabled = true
                } else {
                    val tipLayout = (setting.mBinding as AiCallSettingBinding).tipLayout
                    if (tipLayout.visibility == View.VISIBLE) {
                        setting.playVoicePreview(items[setting.selectedIndex], setting.selectedIndex)
                    }
                }
            }
        }
    }
}

package ai.braw.aicall.ui

import ai.braw.common.model.CallInfo
import ai.braw.common.model.SpeechTranslationInfo
import android.app.Activity
import android.content.Intent
import android.widget.TextView
import app.binding.SettingsBindingBase
import app.info.ISetting
import java.util.ServiceLoader

/** The voice template labels of the call settings page (R.id.voiceTemplateText / voiceTemplateOtherText). */
val SettingsBindingBase.voiceTemplate: TextView get() = voiceTemplateText
val SettingsBindingBase.voiceTemplateOther: TextView get() = voiceTemplateOtherText

/** SpeechTranslationInfo.isOpenRemoteOriginalVoice() read as a property. */
val SpeechTranslationInfo.isOpenRemoteOriginalVoice: Boolean
    get() = isOpenRemoteOriginalVoice()

/**
 * The call settings pages the AI call settings screen opens (AICallSettingActivity calls them as
 * UIHelper.toLanguageList / UIHelper.toCallVoicePreview).
 */
class CallSettingNavigator(private val activity: Activity) {

    /** The language sheet for the remote (1) or local (2) language of [callInfo]. */
    fun toLanguageList(from: Int, callInfo: CallInfo) {
        ServiceLoader.load(ISetting::class.java).first().showLanguageDialog(activity, true, from, callInfo)
    }

    /** The voice preview page (SpeechVoiceSetting) for the remote (0) or local (1) voice. */
    fun toCallVoicePreview(remoteOrLocal: Int, callInfo: CallInfo) {
        activity.startActivity(
            Intent(activity, SpeechVoiceSetting::class.java)
                .putExtra("CALL_INFO", callInfo)
                .putExtra("SELECT_TYPE", remoteOrLocal)
        )
    }
}

/** The navigator of the AI call settings screen. */
val AICallSettingActivity.UIHelper: CallSettingNavigator
    get() = CallSettingNavigator(this)

package app.navigation

import ai.braw.number.setting.NumSettingCallForwardingActivity
import ai.braw.number.setting.NumSettingVoicemailActivity
import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * Opens the call forwarding and voicemail screens of a number from its settings page, through the
 * page's result launcher (their results update the page's rows: 11 forwarding, 16 voicemail).
 */
object SettingsNavigator {
    /** Call forwarding of [phoneNumber]; [forwardFlag] is the current forwarding switch (1 on). */
    @JvmStatic
    fun openCallForwarding(activity: Activity, phoneNumber: String, forwardFlag: Int?, launcher: ActivityResultLauncher<Intent>) {
        val intent = Intent(activity, NumSettingCallForwardingActivity::class.java)
        intent.putExtra("set_forward_phone_number", phoneNumber)
        intent.putExtra("NUM_SETTING_FORWARD_FLAG", forwardFlag ?: 0)
        launcher.launch(intent)
    }

    /** Voicemail of [phoneNumber]; [voicemailFlag] is the current voicemail switch (1 on). */
    @JvmStatic
    fun openVoicemail(activity: Activity, phoneNumber: String, voicemailFlag: Int?, launcher: ActivityResultLauncher<Intent>, resultCode: Int) {
        val intent = Intent(activity, NumSettingVoicemailActivity::class.java)
        intent.putExtra("voice_mail_target_num", phoneNumber)
        intent.putExtra("NUM_SETTING_VOICEMAIL_FLAG", voicemailFlag ?: 0)
        launcher.launch(intent)
    }
}

package ai.braw.aicall.ui.video

import ai.braw.common.base.app.BaseApplication
import app.binding.JoinButtonBinding
import app.util.getDataStore2
import app.util.getPreference

/** The translation languages kept in the settings store (codes; "" when none is chosen). */
object TransLanguageSettings {
    /** The other side's language (TRANS_LAN_NAME_2). */
    fun getTransLanguageName(): String =
        getDataStore2(BaseApplication.instance).getPreference("TRANS_LAN_NAME_2", "") as String

    /** The user's own language (TRANS_LOCAL_LAN_NAME_2). */
    fun getTransLocalLanguageName(): String =
        getDataStore2(BaseApplication.instance).getPreference("TRANS_LOCAL_LAN_NAME_2", "") as String
}

/** The camera-permission sheet's confirm button (dialog_video_call_permissions, slot 1). */
val JoinButtonBinding.confirmButton: ai.braw.common.widget.AIButton
    get() = button

/** The button's picture (its left icon, AIButton.setIconResource). */
fun ai.braw.common.widget.AIButton.setImage(resId: Int) = setIconResource(resId)

/*
 * Applies language-setting changes to the share screen, with index choosing what kind of value the
 * handler expects. For index 0 the value is an Int that toggles which of two layouts is marked
 * selected. For any other index it is a map of changed preference keys. Each recognised key
 * re-reads its preference, shows its display name in a row and copies the raw value into the view
 * model.
 */
package app.livekit.ui

import ai.braw.aicall.ui.video.LivekitVideoShareActivity
import ai.braw.common.base.app.BaseApplication
import app.binding.SettingsBaseBinding
import com.aiphone.secondphonenumber.R
import app.util.getDisplayName
import app.util.getPreference
import app.util.getDataStore2

internal class LanguageChangeHandler(
    private val activity: LivekitVideoShareActivity,
    private val index: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                // Only the value 1 selects the footer row; null or any other number selects the
                // content row.
                if ((value as Int?) != 1) {
                    (activity.mBinding as SettingsBaseBinding).let {
                        it.contentLayout.isSelected = true
                        it.footerLayout.isSelected = false
                        it.avatarView.setImageResource(R.drawable.icon_choose)
                        it.footerIcon.setImageResource(R.drawable.icon_unchoose)
                    }
                } else {
                    (activity.mBinding as SettingsBaseBinding).let {
                        it.contentLayout.isSelected = false
                        it.footerLayout.isSelected = true
                        it.avatarView.setImageResource(R.drawable.icon_unchoose)
                        it.footerIcon.setImageResource(R.drawable.icon_choose)
                    }
                }
            }
            else -> {
                // A value that is not a Map fails here with a ClassCastException.
                val changes = value as Map<String, String>
                for ((key, _) in changes) {
                    // Keys other than these two are ignored, but they still trigger the button
                    // check below.
                    when (key) {
                        "TRANS_LAN_NAME_2" -> {
                            val displayName = getDisplayName(
                                getDataStore2(BaseApplication.instance).getPreference("TRANS_LAN_NAME_2", "") as String,
                                true,
                            )
                            (activity.mBinding as SettingsBaseBinding).rowTwoText.text = displayName
                            activity.viewModel.calleeLang.value =
                                getDataStore2(BaseApplication.instance).getPreference("TRANS_LAN_NAME_2", "") as String
                        }
                        "TRANS_LOCAL_LAN_NAME_2" -> {
                            val displayName = getDisplayName(
                                getDataStore2(BaseApplication.instance).getPreference("TRANS_LOCAL_LAN_NAME_2", "") as String,
                                true,
                            )
                            (activity.mBinding as SettingsBaseBinding).rowOneText.text = displayName
                            activity.viewModel.callerLang.value =
                                getDataStore2(BaseApplication.instance).getPreference("TRANS_LOCAL_LAN_NAME_2", "") as String
                        }
                    }
                    (activity.mBinding as SettingsBaseBinding).actionButton.isEnabled =
                        (getDataStore2(BaseApplication.instance).getPreference("TRANS_LAN_NAME_2", "") as String).isNotEmpty() &&
                            (getDataStore2(BaseApplication.instance).getPreference("TRANS_LOCAL_LAN_NAME_2", "") as String).isNotEmpty()
                }
            }
        }
    }
}

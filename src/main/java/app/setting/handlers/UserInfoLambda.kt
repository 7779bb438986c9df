/*
 * Applies a UserInfo to the settings screen. It shows the formatted local number in optionBar6's
 * subtitle and posts a login-type code on the view model's loginType. It also sets layout3, hiding
 * it when a local number exists. Otherwise layout3 is shown only when a stored temporary number
 * starts with "#". The codes 1 to 4 are the ones SettingListLambda handles in mode 0.
 */
package app.setting.handlers

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.LoginType
import ai.braw.common.model.UserInfo
import ai.braw.setting.ui.set.SettingListActivity
import android.view.View
import app.databinding2.MainSettingsBindingBase
import app.util.PhoneNumberUtils2
import app.util.getDataStore2
import app.util.getPreference
class UserInfoLambda(
    private val activity: SettingListActivity
) : (UserInfo) -> Unit {
    
    override fun invoke(user: UserInfo) {
        val b = activity.mBinding as MainSettingsBindingBase
        
        if (user.localNumber.isNotEmpty()) {
            // The area code and number are joined into one string before formatting.
            val formattedNumber = PhoneNumberUtils2.formatInternational(
                user.localAreaCode + user.localNumber, 
                true
            )
            b.optionBar6.setSubTitleText(formattedNumber)
        } else {
            // An empty number clears the subtitle, so a previous user's number is not left on
            // screen.
            b.optionBar6.setSubTitleText("")
        }
        
        when {
            // Checked top to bottom: isGoogleLogin() comes before loginType, so such a user gets 1
            // whatever loginType holds. Any unmatched type falls through to 3.
            user.isGoogleLogin() -> {
                activity.settingVm.loginType.postValue(1)
            }
            user.loginType == LoginType.GOOGLE.value -> {
                activity.settingVm.loginType.postValue(1)
            }
            user.loginType == LoginType.GOOGLE_FIRE.value -> {
                activity.settingVm.loginType.postValue(2)
            }
            user.loginType == LoginType.GOOGLE_BING_OTHER.value -> {
                activity.settingVm.loginType.postValue(4)
            }
            else -> {
                activity.settingVm.loginType.postValue(3)
            }
        }
        
        if (user.localNumber.isNotEmpty()) {
            // This branch hides layout3, while the other branch below only ever shows it and never
            // hides it.
            b.layout3.visibility = View.GONE
        } else {
            val tempPhoneNumber = getPreference(
                getDataStore2(BaseApplication.instance),
                "TEMP_USER_PHONE_NUMBER",
                ""
            ) as String
            // The stored value is kept on the activity even when it does not start with "#".
            activity.tempUserPhoneNumber = tempPhoneNumber
            if (tempPhoneNumber.startsWith("#")) {
                b.layout3.visibility = View.VISIBLE
            }
        }
    }
}

/*
 * Callback for the settings list screen, and the mode given at construction fixes what it does. In
 * mode 0 the value is a login-type code. The code either switches the visibility of
 * constraintLayout, button1 and button2, or resets the login state. Any other mode ignores the
 * value and refreshes the credit.
 */
package app.setting.handlers

import ai.braw.setting.ui.set.SettingListActivity
import android.view.View
import app.databinding2.MainSettingsBindingBase

class SettingListLambda(
    private val activity: SettingListActivity,
    private val mode: Int
) : (Any?) -> Unit {
    
    override fun invoke(value: Any?) {
        // Mode 0 applies a login type, any other mode refreshes the credit after assets load.
        when (mode) {
            0 -> {
                val b = activity.mBinding as MainSettingsBindingBase
                // Codes 1 and 3 mirror each other: 1 hides the layout and button2 and shows
                // button1, while 3 does the reverse. A null or unlisted code changes nothing.
                when (value as Int?) {
                    1 -> {
                        b.constraintLayout.visibility = View.GONE
                        b.button2.visibility = View.GONE
                        b.button1.visibility = View.VISIBLE
                    }
                    2 -> {
                        // Codes 2 and 4 differ only in the flag given to resetLoginState: false
                        // for 2, true for 4.
                        SettingListActivity.resetLoginState(activity, false)
                    }
                    3 -> {
                        b.constraintLayout.visibility = View.VISIBLE
                        // If showGoogleLogin is not true, button2 keeps whatever visibility it
                        // already had.
                        if (activity.showGoogleLogin == true) {
                            b.button2.visibility = View.VISIBLE
                        }
                        b.button1.visibility = View.GONE
                    }
                    4 -> {
                        SettingListActivity.resetLoginState(activity, true)
                    }
                }
            }
            else -> {
                activity.refreshCredit()
            }
        }
    }
}

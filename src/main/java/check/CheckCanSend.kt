package check

import android.app.Activity
import app.phonenumber.dialog.PhoneNumberDialogs

/**
 * Runs action when the user may send from their numbers now (current number not expired, a number
 * exists, not all expired, balance above zero); otherwise PhoneNumberDialogs shows the matching
 * dialog and action does not run.
 */
fun checkCanSend(activity: Activity, action: () -> Unit) {
    PhoneNumberDialogs.checkPhoneNumberAndRun(activity) { canSend ->
        if (canSend) action()
    }
}

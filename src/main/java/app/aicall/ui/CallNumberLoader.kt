/*
 * Posts the number, the info PhoneNumberUtils2 looks up for it, and request.b as a string to the
 * call view model's live data.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallActivity
import app.util.PhoneNumberUtils2

class CallNumberLoader(
    private val activity: CallActivity,
    private val number: String,
    private val request: dm.n
) {

    suspend fun run() {
        activity.callViewModel.number.postValue(number)
        activity.callViewModel.avatarData.postValue(PhoneNumberUtils2.queryNumberInfo(number))
        activity.callViewModel.numberLabel.postValue(request.b.toString())
    }
}

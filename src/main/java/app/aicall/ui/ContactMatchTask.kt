/*
 * Searches the call view model's contacts for raw numbers whose digits contain the given number,
 * collecting one copy of the contact per matching raw number, and hands that list to
 * AddTranscriptsCoroutine on the main dispatcher. For each collected match it also checks whether
 * any of that contact's numbers equals the given number once both are formatted to E.164 and
 * reduced to digits. Such a contact's nick and avatar path are posted; otherwise empty strings are
 * posted until some exact match has been seen.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallActivity
import ai.braw.common.model.ContactCommonInfo
import app.util.PhoneNumberFormatType
import app.util.PhoneNumberUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContactMatchTask(private val activity: CallActivity, private val number: String) {

    suspend fun run() {
        val showTranscript = mutableListOf<ContactCommonInfo>()
        var isContact = false
        activity.callViewModel.contacts.forEach { user ->
            val rawFormattedNumberList = user.rawNumberList.filter {
                // This is a substring test on digits, so a short number such as 123 matches every
                // contact number that contains those three digits in a row.
                PhoneNumberUtils2.digitsOnly(it).contains(number)
            }
            rawFormattedNumberList.forEach { rawFormattedNumber ->
                val matchedContact = user.copy(rawFormattedNumber = rawFormattedNumber)
                showTranscript.add(matchedContact)
                val targetNumber = PhoneNumberUtils2.digitsOnly(
                    PhoneNumberUtils2.formatWithCache(
                        number,
                        PhoneNumberUtils2.regionCode,
                        PhoneNumberFormatType.NUMBER_FORMAT_TYPE_E164
                    )
                )
                val finds = user.rawNumberList.find {
                    PhoneNumberUtils2.digitsOnly(
                        PhoneNumberUtils2.formatWithCache(
                            it,
                            PhoneNumberUtils2.regionCode,
                            PhoneNumberFormatType.NUMBER_FORMAT_TYPE_E164
                        )
                    ).removePrefix("+") == targetNumber
                } != null
                // Each exact match posts again, so the last exact match processed decides what is shown.
                if (finds) {
                    activity.callViewModel.nickName.postValue(user.nick)
                    activity.callViewModel.avatarPath.postValue(user.avatarLocalPath)
                    isContact = true
                } else if (!isContact) {
                    activity.callViewModel.nickName.postValue("")
                    activity.callViewModel.avatarPath.postValue("")
                }
            }
        }
        // Also covers the case where no contact matched at all, because then the loop never posts
        // anything.
        if (!isContact) {
            activity.callViewModel.nickName.postValue("")
            activity.callViewModel.avatarPath.postValue("")
        }
        withContext(Dispatchers.Main) {

            AddTranscriptsCoroutine(activity, showTranscript).run()
        }
    }
}

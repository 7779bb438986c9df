/*
 * Runs ContactUpdateJob, then publishes true to successLiveData when it returned a row id and
 * false when it returned -1.
 */
package app.contacts.add

import ai.braw.contacts.ui.AddContactVm

suspend fun SaveContactAndReportJob(addContactVm: AddContactVm,
    avatarPath: String, firstName: String,
                            lastName: String, memo: String, originalNumbers: List<String>) {
    val rowId = ContactUpdateJob(
        addContactVm, avatarPath, firstName, lastName, memo, originalNumbers
    )
    addContactVm.successLiveData.value = (rowId != -1L)
}

/*
 * Runs SaveNewContactJob only when the view model's isSaving flag is clear, and sets the flag for
 * the duration. When the job ends, it publishes whether a row id came back to isLoadingLiveData.
 */
package app.contacts.add

import ai.braw.contacts.ui.AddContactVm

/**
 * 保存新联系人，正在保存时直接返回
 */
suspend fun AddContactOnceJob(
    addContactVm: AddContactVm,
    avatarPath: String,
    firstName: String,
    lastName: String,
    memo: String,
    originalNumbers: List<String>
) {
    if (addContactVm.isSaving) {
        return
    }
    addContactVm.isSaving = true

    val contactInfo = SaveNewContactJob(
        addContactVm,
        avatarPath, firstName, lastName, memo,
        originalNumbers
    )
    addContactVm.isSaving = false
    addContactVm.isLoadingLiveData.value = (contactInfo != -1L)
}

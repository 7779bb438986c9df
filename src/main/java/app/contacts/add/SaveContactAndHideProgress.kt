/*
 * Saves through SaveContactUnsynced on the IO dispatcher and ignores its row id, then sets
 * errorLiveData to false back on the caller's dispatcher, which must be the main thread for
 * LiveData.value.
 */
package app.contacts.add

import ai.braw.contacts.db.TableAppContact
import ai.braw.contacts.ui.AiContactInfoVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveContactAndHideProgress(
    private val contact: TableAppContact,
    private val vm: AiContactInfoVm
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) { SaveContactUnsynced(contact, vm)() }
        vm.errorLiveData.value = false
    }
}

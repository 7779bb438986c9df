/*
 * Saves through SaveContactAsSynced on the IO dispatcher and ignores its row id, then sets
 * errorLiveData to true back on the caller's dispatcher, which must be the main thread for
 * LiveData.value.
 */
package app.contacts.add

import ai.braw.contacts.db.TableAppContact
import ai.braw.contacts.ui.AiContactInfoVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveContactAndNotify(
    private val contact: TableAppContact,
    private val vm: AiContactInfoVm
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) { SaveContactAsSynced(contact, vm)() }
        vm.errorLiveData.value = true
    }
}

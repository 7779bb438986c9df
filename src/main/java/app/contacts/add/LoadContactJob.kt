/*
 * Fetches one contact by id on the IO dispatcher and publishes it to the view model's result
 * LiveData; a null result leaves the previous value untouched.
 */
package app.contacts.add

import ai.braw.contacts.db.TableAppContact
import ai.braw.contacts.ui.AddContactVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadContactJob(
    private val contactId: Long,
    private val vm: AddContactVm
) {
    suspend operator fun invoke() {
        val c = withContext(Dispatchers.IO) { ContactByIdCoroutine(contactId, null).invokeSuspend(Unit) as TableAppContact? }
        if (c != null) {
            vm.resultLiveData.value = c
        }
    }
}

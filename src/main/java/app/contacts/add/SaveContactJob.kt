/*
 * Runs ContactNumberMatchCoroutine for the given number and view model on the IO dispatcher,
 * ignoring its return value.
 */
package app.contacts.add

import ai.braw.contacts.ui.AddContactVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveContactJob(
    private val number: String,
    private val vm: AddContactVm
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            ContactNumberMatchCoroutine(number, vm, null).invokeSuspend(Unit)
        }
    }
}

/*
 * Loads one contact by id or number off the main thread and writes it, and its favorited flag,
 * into the view model's LiveData. For a contact with numbers, a second IO load launched in the
 * view model's scope sets the loading flag from its Boolean result.
 */
package app.contacts.add

import ai.braw.contacts.db.TableAppContact
import ai.braw.contacts.ui.AiContactInfoVm
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoadContactInfoJob(
    private val contactId: Long,
    private val number: String?,
    private val vm: AiContactInfoVm
) {
    suspend operator fun invoke() {
        val contact = withContext(Dispatchers.IO) {
            ContactByIdOrNumberCoroutine(contactId, number, null).invokeSuspend(Unit) as TableAppContact?
        }
        if (contact != null) {
            vm.contactLiveData.value = contact
            vm.successLiveData.value = contact.isFavorited
            val numbers = contact.numbers.split("#")
            // A blank string still splits into one empty element, so blankness is tested on the
            // raw string, and loading ends here as false.
            if (contact.numbers.isBlank()) {
                vm.loadingLiveData.value = false
            } else {
                vm.viewModelScope.launch {
                    val x = withContext(Dispatchers.IO) {
                        SettingsLoadCoroutine(numbers, null).invokeSuspend(Unit) as Boolean
                    }
                    vm.loadingLiveData.value = x
                }
            }
        } else {
            vm.contactLiveData.value = null
        }
    }
}

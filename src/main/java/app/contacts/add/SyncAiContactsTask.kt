/*
 * Runs LoadSettingsTask on the IO dispatcher to hand the numbers to removeBlockNumbers, then
 * launches BlockStatusSync in the view model's scope without waiting for it to finish.
 */
package app.contacts.add

import ai.braw.contacts.ui.AiContactInfoVm
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SyncAiContactsTask(
    private val vm: AiContactInfoVm,
    private val contacts: List<String>
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) { LoadSettingsTask(contacts)() }
        vm.viewModelScope.launch { BlockStatusSync(vm, contacts)() }
    }
}

/*
 * Runs SettingsLoader for the contacts on the IO dispatcher, then launches BlockStatusSync in the
 * view model's scope without waiting for it to finish.
 */
package app.contacts.add

import ai.braw.contacts.ui.AiContactInfoVm
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoadAiContactsTask(
    private val vm: AiContactInfoVm,
    private val contacts: List<String>
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) { SettingsLoader(contacts)() }
        vm.viewModelScope.launch { BlockStatusSync(vm, contacts)() }
    }
}

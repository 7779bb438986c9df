package app.contacts.add

import ai.braw.contacts.ui.AiContactInfoVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Re-reads on IO whether any of the numbers is blocked and publishes it in loadingLiveData, as
 * LoadContactInfoJob does after loading a contact.
 */
class BlockStatusSync(
    private val vm: AiContactInfoVm,
    private val numbers: List<String>
) {
    suspend operator fun invoke() {
        val blocked = withContext(Dispatchers.IO) {
            SettingsLoadCoroutine(numbers, null).invokeSuspend(Unit) as Boolean
        }
        vm.loadingLiveData.value = blocked
    }
}

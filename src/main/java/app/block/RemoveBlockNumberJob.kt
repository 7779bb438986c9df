/*
 * Unblocks one number by sending its encrypted, normalized form to vm.userService.deleteBlockNum.
 * On a true result it removes that raw number from vm.resultData and from the user's blockNumber.
 */
package app.block

import ai.braw.common.base.app.BaseApplication
import ai.braw.setting.model.BlockNumberModel
import ai.braw.setting.model.BlockNums
import ai.braw.setting.ui.block.AiBlockListVm
import app.asynctask.AesCipher as BasicBringerImpl
import textutil.normalize as normalizeNumber
import kotlinx.coroutines.CoroutineScope

/** Unblocks a single number on the server and, on success, drops it from the list and the user's block numbers. */
class RemoveBlockNumberJob(val label: BlockNumberModel, val vm: AiBlockListVm) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val code = vm.userService.deleteBlockNum(
            BlockNums(listOf(BasicBringerImpl.init().encrypt(label.number.normalizeNumber())))
        ).data
        // Null or false data leaves both the list and the user unchanged.
        if (code == true) {
            // Matching is by raw number, so every entry with that number goes; a null list becomes
            // an empty one.
            vm.resultData.setValue(vm.resultData.value?.filter {
                it.number != label.number
            } ?: emptyList())
            val uinfox = BaseApplication.getInstance().user
            uinfox.blockNumber.remove(label.number)
            BaseApplication.getInstance().user = uinfox
        }
    }
}

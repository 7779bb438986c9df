/*
 * Sends all the given numbers in one deleteBlockNum request, each encrypted separately. On a true
 * result it filters them out of vm.resultData and the user's blockNumber before calling onDone.
 */
package app.block

import ai.braw.common.base.app.BaseApplication
import ai.braw.setting.model.BlockNumberModel
import ai.braw.setting.model.BlockNums
import ai.braw.setting.ui.block.AiBlockListVm
import app.asynctask.AesCipher as BasicBringerImpl
import textutil.normalize as normalizeNumber
import kotlinx.coroutines.CoroutineScope

/** Unblocks the given numbers on the server; [onDone] runs whether or not it succeeded. */
class RemoveBlockNumbersJob(val label: List<BlockNumberModel>, val vm: AiBlockListVm, val onDone: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val code = vm.userService.deleteBlockNum(
            BlockNums(
                label.map {
                    BasicBringerImpl.init().encrypt(it.number.normalizeNumber())
                }
            )
        ).data
        if (code == true) {
            // cf holds the raw numbers, and entries are dropped by matching them; removing A and B
            // from [A, B, C] leaves [C].
            val cf = label.map { it.number }
            vm.resultData.setValue(vm.resultData.value?.filter { !cf.contains(it.number) } ?: emptyList())
            val uinfox = BaseApplication.getInstance().user
            uinfox.blockNumber.removeAll(cf.toSet())
            BaseApplication.getInstance().user = uinfox
            // On success, onDone runs only after the list and the user are updated; on failure it
            // runs straight away.
            onDone()
        } else {
            onDone()
        }
    }
}

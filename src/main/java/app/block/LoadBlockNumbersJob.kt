/*
 * Fetches the blocked numbers through vm.userService.queryBlockNums and decrypts each one. From
 * the same data it rebuilds both the list shown on screen and the user's blockNumber, then stores
 * the user back and publishes the list.
 */
package app.block

import ai.braw.common.base.app.BaseApplication
import ai.braw.setting.model.BlockNumberModel
import ai.braw.setting.ui.block.AiBlockListVm
import app.info.IAiChat
import app.asynctask.AesCipher as BasicBringerImpl
import kotlinx.coroutines.CoroutineScope
import unnamed.load

/** Loads the blocked numbers from the server, decrypts them and syncs them into the user's block numbers. */
class LoadBlockNumbersJob(val vm: AiBlockListVm) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val res = vm.userService.queryBlockNums()
        val list = mutableListOf<BlockNumberModel>()
        val blockNums = res.data?.blockNums
        val uinfox = BaseApplication.getInstance().user
        // Clearing only happens when blockNums is non-null: a missing list keeps the user's old
        // numbers, while an empty one clears them.
        blockNums?.let {
            uinfox.blockNumber.clear()
        }
        blockNums?.forEach {
            val number = BasicBringerImpl.init().decrypt(it)
            add@ run {
                list.add(
                    BlockNumberModel(
                        number, load(IAiChat::class.java).formatNumber(number, true)
                    )
                )
            }
            uinfox.blockNumber.add(number)
        }
        BaseApplication.getInstance().user = uinfox
        // This is set even when blockNums is null, leaving an empty list on screen.
        vm.resultData.setValue(list)
    }
}

/*
 * Runs as a suspend callback given a coroutine scope. It encrypts number.normalizeNumber() and
 * sends it to vm.userService.addBlockNum. Only when the response data is true does it update, in
 * order, vm.resultData, the user's blockNumber held by BaseApplication, and then post an
 * AddBlockEvent on the default EventBus.
 */
package app.block

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.AddBlockEvent
import ai.braw.setting.model.BlockNumberModel
import ai.braw.setting.model.BlockNums
import ai.braw.setting.ui.block.AiBlockListVm
import app.asynctask.AesCipher as BasicBringerImpl
import textutil.normalize as normalizeNumber
import kotlinx.coroutines.CoroutineScope
import app.util.PhoneNumberFormatType
import app.util.PhoneNumberUtils2

/** Blocks [number] on the server and, on success, adds it to the list and to the user's block numbers. */
class AddBlockNumberJob(val number: String, val vm: AiBlockListVm) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the server gets the encrypted form; the list entry and the user's blockNumber keep
        // the raw number.
        val encrypted = BasicBringerImpl.init().encrypt(number.normalizeNumber())
        val code = vm.userService.addBlockNum(BlockNums(listOf(encrypted))).data
        // Comparing with true means a null or false result leaves every piece of local state
        // untouched.
        if (code == true) {
            // A new list is built from the current value and then set, so observers receive a
            // fresh list; if resultData is still null, it ends up holding just the new entry.
            val ck = mutableListOf<BlockNumberModel>()
            vm.resultData.value?.let {
                ck.addAll(it)
            }
            ck.add(
                BlockNumberModel(
                    number,
                    PhoneNumberUtils2.formatWithCache(number, PhoneNumberUtils2.regionCode, PhoneNumberFormatType.NUMBER_FORMAT_TYPE_INTERNATIONAL)
                )
            )
            vm.resultData.setValue(ck)
            // The user object is read, changed and assigned back through the setter.
            val uinfox = BaseApplication.getInstance().user
            uinfox.blockNumber.add(number)
            BaseApplication.getInstance().user = uinfox
            org.greenrobot.eventbus.EventBus.getDefault().post(AddBlockEvent())
        }
    }
}

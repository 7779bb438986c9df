package app.callrecord

import ai.braw.aicall.model.TranscribedDataModel
import ai.braw.aicall.record.AiCallRecordVm
import app.info.IAiCall
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ServiceLoader

/**
 * Click on a transcribed record: marks an unread one read on the IO dispatcher, then opens its
 * call history
 * (kind 0 of the shrinker-merged app.callrecord.ActionHandler, moved here).
 */
class TranscribedItemClickAction(val target: Any) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?): Any {
                val adapter = arg0 as TranscriptAdapter; val pos = (arg1 as Number).toInt(); val item = arg2 as TranscribedDataModel
                // Only unread items launch the IO mark-read routine, but history below opens
                // whether or not the item was read.
                if (!item.read) { 
                    val vm = (target as TranscribedFragment).viewModel
                    vm.viewModelScope.launch(Dispatchers.IO) { markCallRecordReadRoutine(vm, item, ModelUpdateConsumer(adapter, pos)) }
                }
                val sid = item.sessionId; if (!sid.isNullOrEmpty()) { val service = ServiceLoader.load(IAiCall::class.java).first(); service.showCallAiHistory(target as TranscribedFragment, (target as Fragment).requireActivity().supportFragmentManager, item.sessionId) }
        return Unit
    }
}

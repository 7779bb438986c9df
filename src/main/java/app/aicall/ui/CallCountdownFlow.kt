/*
 * Builds a cold flow that counts up on a fixed interval, sets the call status to 4 once the count
 * passes a threshold, and stops when the status reads 4.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallingViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun CallingViewModel.countdownFlow(): Flow<Int> = flow {
    // 每5秒发出一次计数，超过75次后将通话状态置为4
    val c = 3600 - 10 * 60
    val d = 5000L  // 5s
    for (i in 0..c) {
        // The check runs before the delay, so once status 4 is seen the flow ends without emitting
        // another value.
        if (callStatus.value == 4) {
            return@flow
        }
        delay(d)
        // The first post happens at i = 76, after 77 delays, about 385 s after collection starts.
        if (i > 75){
            callStatus.postValue(4)
        }
        emit(i)
    }
}

/*
 * Runs a once-per-second counter on the IO dispatcher and hands each value to
 * SearchDispatcher(this, 5) in the caller's context until the connection reaches END.
 */
package app.renrizo

import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel
import app.aicall.ui.SearchDispatcher
import app.core.ConnectionState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * ZalvoNiaActivityViewModel 的扩展函数：处理状态收集
 *
 * 每秒发出一次计数，连接状态为 END 时结束收集
 */
suspend fun ZalvoNiaActivityViewModel.statusCollectCoroutine() {
    flow {
        for (i in 0..Int.MAX_VALUE) {
            // Checked before each wait, so reaching END mid-wait still lets one more value out.
            if (connectionState.value == ConnectionState.END) {
                return@flow
            }
            delay(1000)
            emit(i)
        }
    }.flowOn(kotlinx.coroutines.Dispatchers.IO)
        .collect(SearchDispatcher(this, 5))
}

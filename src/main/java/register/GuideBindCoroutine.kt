package register

import ai.braw.setting.ui.register.RegisterActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

suspend fun RegisterActivity.guideBind() {
    val config = viewModel.guideConfig
    if (config.bindNumberskipEnable == 1) { // emit one value per second
                    flow {
                        // The range is inclusive, so values 0 through bingNumberNextInputTime+1
                        // are emitted one second apart. For example, 5 gives 7 emissions over
                        // about 7 s, and the caller stays suspended until all are collected.
                        for (i in 0..config.bingNumberNextInputTime + 1) {
                            delay(1000)
                            emit(i)
                        }
                    }.collect{
                        onRelinkCountdown(config, it)
                    }
                }
}

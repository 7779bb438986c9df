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

/**
 * One tick of the guide's bind countdown: once bingNumberNextInputTime seconds have passed the
 * skip text shows, so the user may go on without binding a number.
 */
fun RegisterActivity.onRelinkCountdown(config: ai.braw.common.model.GuideConfig, second: Int) {
    if (second >= config.bingNumberNextInputTime) {
        (mBinding as app.databinding2.RegisterBindingBase).skipText.visibility = android.view.View.VISIBLE
    }
}

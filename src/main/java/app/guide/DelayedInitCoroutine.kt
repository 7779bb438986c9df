/*
 * Suspends for 3000 ms, then calls GlobalData.refresh.
 */
package app.guide

import app.global.GlobalData
import kotlinx.coroutines.delay

private suspend fun delayedInitCoroutine() {
    // 延迟 3 秒后执行代码
    delay(3000)
    GlobalData.refresh()
}

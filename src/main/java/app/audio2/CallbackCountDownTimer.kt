/*
 * Wraps Android's CountDownTimer with a one-second interval, passing each tick's elapsed seconds
 * to a callback whose arity depends on mode, and calling a separate callback when the countdown
 * ends.
 */
package app.audio2

import android.os.CountDownTimer
import kotlin.jvm.internal.Lambda

class CallbackCountDownTimer(
    private val durationMillis: Long,
    private val tickCallback: Lambda<*>,
    private val finishCallback: Function0<Unit>,
    private val mode: Int,
) : CountDownTimer(durationMillis, 1000L) {
    // Mode 0 reports elapsed seconds; other modes also pass the total seconds
    @Suppress("UNCHECKED_CAST")
    override fun onTick(millisUntilFinished: Long) {
        when (mode) {
            // Seconds are truncated: with durationMillis 5000 and 3400 left, (5000 - 3400) / 1000
            // gives 1.
            0 -> (tickCallback as Function1<Long, Unit>).invoke((durationMillis - millisUntilFinished) / 1000)
            else -> (tickCallback as Function2<Long, Long, Unit>).invoke(
                (durationMillis - millisUntilFinished) / 1000,
                durationMillis / 1000,
            )
        }
    }

    override fun onFinish() {
        finishCallback.invoke()
    }
}

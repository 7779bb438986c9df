package app.timer

import android.os.CountDownTimer

/**
 * The greeting screens' one countdown (playback or recording), the same timer as
 * timing.countDownTimer: only one runs at a time.
 */
object TimerHolder {
    var countDownTimer: CountDownTimer?
        get() = timing.countDownTimer
        set(value) {
            timing.countDownTimer = value
        }
}

package app.ui

import ai.braw.number.setting.NumSettingVoicemailGreetingActivity

/**
 * A task run on the main thread for a screen, told apart by [kind]. Kind 3: the voicemail
 * greeting recording ended (its 20-second cap reached): the screen goes back to "recorded"
 * (state 1) and redraws its buttons and progress.
 */
class ActivityTask(private val activity: Any, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 3) {
            val screen = activity as NumSettingVoicemailGreetingActivity
            screen.recordState = 1
            screen.updateButtons()
            screen.updateProgress(true)
        }
    }
}

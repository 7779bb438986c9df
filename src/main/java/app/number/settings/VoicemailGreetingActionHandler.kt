/*
 * Runs one greeting screen action per id, with activity state such as saveEnabled, recordState and
 * vmBean deciding the outcome. Id 1 checks the typed name and saves on an IO coroutine. Ids 3 and
 * 6 start countdowns, one sized from the greeting's audioDuration and one fixed at 20000, and give
 * each timer a new handler of this class (ids 2 and 5) so the steps chain. Both countdowns share
 * the single TimerHolder.countDownTimer slot, which is cancelled and cleared before any new timer
 * starts and again by id 5. Id 7 defers id 6 to the main thread.
 */
package app.number.settings

import ai.braw.number.setting.NumSettingVoicemailGreetingActivity
import app.audio2.CallbackCountDownTimer
import app.databinding.VoiceRecordBaseBinding
import app.thread.MainThreadHelper
import app.timer.TimerHolder
import app.ui.ActivityTask
import app.util.showToast
import com.aiphone.secondphonenumber.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Click and timer callbacks of the voicemail greeting screen, selected by [actionId].
 */
internal class VoicemailGreetingActionHandler(
    private val activity: NumSettingVoicemailGreetingActivity,
    private val actionId: Int,
) : () -> Unit {
    override fun invoke() {
        val activity = this.activity
        when (this.actionId) {
            0 -> activity.finish()
            1 -> {
                // Does nothing until the activity allows saving.
                if (!activity.saveEnabled) return
                val binding = activity.mBinding as VoiceRecordBaseBinding
                val nameOrig = binding.nameEdit.getText().toString()
                // Exact, case-sensitive match, so a name such as "default" is accepted.
                if (nameOrig == "Default") {
                    activity.showToast(activity.getString(R.string.you_can_t_use_that_name))
                } else {
                    val vmBean1 = activity.vmBean
                    // A greeting without a remote URL still has to be uploaded.
                    val saveLocal = !(vmBean1?.upLoadUrl?.startsWith("http", false) == true)
                    // A null bean ends the action here without saving.
                    val item = activity.vmBean ?: return
                    // GlobalScope is not tied to the activity, so the save is not cancelled when
                    // the screen finishes.
                    GlobalScope.launch(Dispatchers.IO) {
                        voicemailSaveJob(activity, saveLocal, item, nameOrig)
                    }
                }
            }
            2 -> {
                activity.stopPlayback()
            }
            3 -> {
                // The state is set first so updateButtons runs against the new value.
                activity.recordState = 3
                activity.updateButtons()
                val item2 = activity.vmBean
                // Requires vmBean to be set; a null bean throws here.
                val item1 = item2!!
                val audioDuration = item1.audioDuration
                val n = PlayCountdownCallback(activity)
                val n1 = VoicemailGreetingActionHandler(activity, 2)
                // Only one countdown runs at a time.
                TimerHolder.countDownTimer?.cancel()
                TimerHolder.countDownTimer = null
                // Length is audioDuration times 1000, so a duration of 12 gives 12000. The id-2
                // handler passed in stops playback.
                val timer1 = CallbackCountDownTimer(audioDuration * 1000, n, n1, 0)
                TimerHolder.countDownTimer = timer1
                timer1.start()
            }
            4 -> {
                activity.stopPlayback()
            }
            5 -> {
                // Clears the shared slot before posting ActivityTask 3, so no countdown remains.
                TimerHolder.countDownTimer?.cancel()
                TimerHolder.countDownTimer = null
                MainThreadHelper.post(ActivityTask(activity, 3))
            }
            6 -> {
                val binding = activity.mBinding as VoiceRecordBaseBinding
                binding.statusText.setText(activity.getString(R.string.done))
                binding.playButton.setText(activity.getString(R.string.recording_2) + "(0s)")
                val c = VoicemailRecordTickCallback(activity)
                val n2 = VoicemailGreetingActionHandler(activity, 5)
                TimerHolder.countDownTimer?.cancel()
                TimerHolder.countDownTimer = null
                // Fixed length whatever the greeting; its id-5 handler clears the timer and posts
                // ActivityTask 3.
                val timer2 = CallbackCountDownTimer(20000L, c, n2, 1)
                TimerHolder.countDownTimer = timer2
                timer2.start()
            }
            // The first postDelayed argument is null here.
            7 -> MainThreadHelper.postDelayed(null, VoicemailGreetingActionHandler(activity, 6))
            else -> {
                // Any other id, negatives included, resets recordState to 1, refreshes buttons and
                // shows progress.
                activity.recordState = 1
                activity.updateButtons()
                activity.updateProgress(true)
            }
        }
    }
}

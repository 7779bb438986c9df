/*
 * Runs one of several actions on FaceVoiceGreetingActivity as a no-argument callback, with the
 * branch fixed by type, so instances can be handed to timers and the main-thread helper. Branches
 * that start a countdown share the single ViewFinder.countDownTimer slot; each cancels and clears
 * whatever runs there before storing its own, so at most one such timer lives at a time. Type 7
 * posts type 6 after a delay, and type 6 starts a timer that finishes into type 5. Type 3 starts
 * playback progress whose tick is FaceVoiceCountdownCallback type 2 and whose finish is this
 * class's type 2.
 */
package app.renrizo

import ai.braw.aichat.ui.face_trans.trans.FaceVoiceGreetingActivity
import androidx.lifecycle.viewModelScope
import app.actions.ActivityAction
import app.aicall.ui.SwitchLambda
import app.audio2.CallbackCountDownTimer
import app.countdown.ViewFinder
import app.thread.MainThreadHelper
import app.ui.binding2.ProgressBaseBinding
import app.util.showToast
import com.aiphone.secondphonenumber.R
import kotlinx.coroutines.launch

class FaceVoiceGreetingTask(
    val faceVoiceGreetingActivity: FaceVoiceGreetingActivity,
    val type: Int
) : kotlin.jvm.functions.Function0<Unit> {

    override fun invoke() {
        val faceVoiceGreetingActivity = this.faceVoiceGreetingActivity
        val type = this.type
        // type selects which action this instance runs
        when (type) {
            0 -> {
                faceVoiceGreetingActivity.finish()
            }
            1 -> {
                if (faceVoiceGreetingActivity.canPlay) {
                    val vmBean = faceVoiceGreetingActivity.vmBean
                    val upLoadUrl = vmBean?.upLoadUrl
                    var isHttpUrl = false
                    // startsWith with ignoreCase false is case-sensitive, so only a lowercase http
                    // prefix counts as remote; a null bean or URL also counts as not remote.
                    if (vmBean != null && upLoadUrl != null && upLoadUrl.startsWith("http", false)) {
                        isHttpUrl = true
                    } else {
                        isHttpUrl = false
                    }

                    // Recordings below the threshold only get a toast; nothing is uploaded and no
                    // loading indicator is raised.
                    if (faceVoiceGreetingActivity.recordedMillis < 5L) {
                        showToast(faceVoiceGreetingActivity, "录音时间不能少于5秒", 0, false, 6)
                    } else {
                        val bean = faceVoiceGreetingActivity.vmBean
                        if (bean != null && bean.upLoadUrl != null) {
                            faceVoiceGreetingActivity.mViewModel.showLoading.postValue(true)
                            if (!isHttpUrl) {
                                // A URL without the http prefix is handed to GreetingImageUploader
                                // inside the view model's scope, so that work is cancelled along
                                // with the scope.
                                faceVoiceGreetingActivity.mViewModel.viewModelScope.launch(lp.m0_2.c) {
                                    GreetingImageUploader(faceVoiceGreetingActivity, bean, "yourVoice")
                                }
                            } else {

                                // vmType -1, set by FaceVoiceCountdownCallback type 0, sends an
                                // empty key; otherwise vmUnqKey goes as text, and a null vmStu
                                // becomes 0.
                                if (faceVoiceGreetingActivity.vmBean?.vmType == -1) {
                                    faceVoiceGreetingActivity.mViewModel.uploadVoice(
                                        "",
                                        faceVoiceGreetingActivity.vmBean?.vmStu ?: 0,
                                        faceVoiceGreetingActivity.vmBean?.upLoadUrl!!,
                                        "yourVoice"
                                    )
                                } else {
                                    faceVoiceGreetingActivity.mViewModel.uploadVoice(
                                        faceVoiceGreetingActivity.vmBean?.vmUnqKey.toString(),
                                        faceVoiceGreetingActivity.vmBean?.vmStu ?: 0,
                                        faceVoiceGreetingActivity.vmBean?.upLoadUrl!!,
                                        "yourVoice"
                                    )
                                }
                            }
                        }
                    }
                }


            }
            2 -> {
                faceVoiceGreetingActivity.stopAudio()
            }
            3 -> {
                faceVoiceGreetingActivity.state = 3
                faceVoiceGreetingActivity.updateButtons()
                // audioDuration is scaled by 1000 for the timer, so 12 becomes 12000; the !!
                // throws if vmBean is null.
                val audioDuration = faceVoiceGreetingActivity.vmBean!!.audioDuration
                val onTick = FaceVoiceCountdownCallback(faceVoiceGreetingActivity, 2)
                val onFinish = FaceVoiceGreetingTask(faceVoiceGreetingActivity, 2)
                // Cancel and clear the shared slot first so an earlier timer cannot keep firing
                // its callbacks into this screen.
                ViewFinder.countDownTimer?.cancel()
                ViewFinder.countDownTimer = null
                val countDownTimer = CallbackCountDownTimer(
                    audioDuration * 1000,
                    onTick,
                    onFinish,
                    0
                )
                ViewFinder.countDownTimer = countDownTimer
                countDownTimer.start()
            }
            4 -> {
                faceVoiceGreetingActivity.stopAudio()
            }
            5 -> {
                ViewFinder.countDownTimer?.cancel()
                ViewFinder.countDownTimer = null
                // Clears the shared slot so no stale timer stays referenced, then posts
                // ActivityAction type 2 to the main thread.
                MainThreadHelper.post(ActivityAction(faceVoiceGreetingActivity, 2))
            }
            6 -> {
                (faceVoiceGreetingActivity.mBinding as ProgressBaseBinding).tertiaryText.setText(faceVoiceGreetingActivity.getString(R.string.done))
                (faceVoiceGreetingActivity.mBinding as ProgressBaseBinding).secondaryText.text = "Voice Time(0s)"
                val timeoutMillis = faceVoiceGreetingActivity.timeoutMillis
                val switchLambda = SwitchLambda(faceVoiceGreetingActivity, 4)
                val countdownCallback =
                    FaceVoiceGreetingTask(faceVoiceGreetingActivity, 5)
                ViewFinder.countDownTimer?.cancel()
                ViewFinder.countDownTimer = null
                // Ticks go to SwitchLambda type 4 and the finish goes to type 5 of this class,
                // over timeoutMillis.
                val countDownTimer = CallbackCountDownTimer(
                    timeoutMillis,
                    switchLambda,
                    countdownCallback,
                    1
                )
                ViewFinder.countDownTimer = countDownTimer
                countDownTimer.start()
            }
            7 -> {
                // Delays type 6 by 16000 ms, so the timer in type 6 starts only once that delay
                // has passed.
                MainThreadHelper.postDelayed(16000, FaceVoiceGreetingTask(faceVoiceGreetingActivity, 6))
            }
            else -> {
                // Fallback for every other type: state 1, then the progress display is reset to
                // zero through the static updateProgress overload.
                faceVoiceGreetingActivity.state = 1
                faceVoiceGreetingActivity.updateButtons()
                FaceVoiceGreetingActivity.updateProgress(this.faceVoiceGreetingActivity, true, 0L, 0L, 6)
            }
        }
    }
}

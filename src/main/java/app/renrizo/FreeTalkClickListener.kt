package app.renrizo

import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaFreeTalkActivity
import android.view.View
import app.analytics.EventRouter
import app.util.SubscriptionViewHelper
import app.util.getStringRes
import app.util.showToast
import com.aiphone.secondphonenumber.R

/**
 * The free talk screen's buttons, by the kind ZalvoNiaFreeTalkActivity gives each view: 2 the mic
 * (starts talking, through the record permission), 3 the switch (swaps the two languages), 4 back
 * (closes the screen), 5 the sound button (turns the spoken translation off/on), 6 the status
 * text (stops the speech being played). app/renrizo/ZalvoNiaClickListener.java is the same
 * screen's listener of another app version (its kinds and views are not this screen's).
 */
class FreeTalkClickListener(
    private val activity: ZalvoNiaFreeTalkActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val viewModel = activity.mViewModel
        when (action) {
            2 -> activity.requestRecordPermission(1)
            3 -> {
                if (!SubscriptionViewHelper.instance.isFastClick()) {
                    EventRouter.instance.trackSimpleEvent("local_trans_other_flip", null)
                    viewModel.swapLanguages()
                }
            }
            4 -> activity.finish()
            5 -> {
                if (!SubscriptionViewHelper.instance.isFastClick()) {
                    EventRouter.instance.trackSimpleEvent(
                        "local_trans_f2f_bt_voice_play_click",
                        mapOf("type" to "free")
                    )
                    val soundIcon = activity.mBinding.soundIcon
                    soundIcon.isSelected = !soundIcon.isSelected
                    // Selected means the sound is off.
                    viewModel.setSpeakerMode(soundIcon.isSelected)
                    if (soundIcon.isSelected) {
                        activity.showToast(getStringRes(R.string.face_trans_sound_close_toast))
                    } else {
                        activity.showToast(getStringRes(R.string.face_trans_sound_open_toast))
                    }
                }
            }
            else -> viewModel.stopAudio()
        }
    }
}

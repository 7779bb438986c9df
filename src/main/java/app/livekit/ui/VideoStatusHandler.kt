/*
 * Handles two kinds of observed value for the video screen, chosen by caseIndex, with a shared
 * BooleanRef as state between calls. Index 0 takes a Long and offers a credit purchase once each
 * time the value falls below aiCallConfig.showAddCreditTime. Every other index takes a camera
 * Boolean, updates the camera button and indicator, and acts further only when the state changes.
 */
package app.livekit.ui

import ai.braw.aicall.ui.video.LivekitVideoActivity
import androidx.lifecycle.lifecycleScope
import app.binding.CallVideoBinding
import unnamed.loadServiceWithChecks
import app.info.ISubModule
import app.util.getStringRes
import app.util.showSnackbar
import com.aiphone.secondphonenumber.R
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class VideoStatusHandler(private val activity: LivekitVideoActivity, private val flag: Ref.BooleanRef, private val caseIndex: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val long = p1 as Long
                if (long < this.activity.viewModel.aiCallConfig.showAddCreditTime) {
                    // The flag latches the offer. With a threshold of 60, the values 30 then 20
                    // make one purchase call, and a later value of 60 or more clears the flag for
                    // the next drop.
                    if (!this.flag.element) {
                        this.flag.element = true
                        // The Long is narrowed to Int for the purchase call, and
                        // IgnoreBooleanLambda discards the Boolean callback.
                        loadServiceWithChecks(ISubModule::class.java)
                            .purchaseWithCredits(this.activity, 2, long.toInt(), null, IgnoreBooleanLambda)
                    }
                } else this.flag.element = false
            }
            else -> {
                val boolean = p1 as Boolean
                if ((this.activity.mBinding as CallVideoBinding).cameraButton.isSelected != boolean) showSnackbar((this.activity.mBinding as CallVideoBinding).btnsLayout, getStringRes(if (boolean) R.string.video_btn_hint_camera_off else R.string.video_btn_hint_camera_on))
                (this.activity.mBinding as CallVideoBinding).cameraButton.isSelected = boolean
                (this.activity.mBinding as CallVideoBinding).cameraIndicator.isSelected = boolean
                // Here the flag holds the last camera state. Only a change refreshes visibility,
                // stores the new state and launches VideoMuteSuspend.
                if (boolean != this.flag.element) {
                    LivekitVideoActivity.updateViewsVisibility(this.activity)
                    this.flag.element = boolean
                    this.activity.lifecycleScope
                    .launch{ VideoMuteSuspend(activity, boolean).run() }
                } }
        }
    }
}

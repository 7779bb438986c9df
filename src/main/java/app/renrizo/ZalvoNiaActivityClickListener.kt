/*
 * Handles taps on one control of the face-to-face translation screen, chosen by the action code
 * fixed at construction. Each branch acts on the activity, its view model and its
 * TranslatorBinding. Codes 0 and 1 open each side's language dialog and 2 closes the screen. Codes
 * 3 and 4 stop whichever side is recording and then request record permission for the tapped side.
 * Code 5 flips the remote half of the layout, 6 swaps message sides and languages, and any other
 * code toggles sound. The selected state of the flip, role and sound views holds each toggle
 * between taps.
 */
package app.renrizo

import ai.braw.aichat.model.ZalvoNiaType
import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.EventRouter
import app.anim.wrap
import app.ui.binding2.TranslatorBinding
import app.util.SubscriptionViewHelper
import app.util.getStringRes
import app.util.intDpToPx
import app.util.showToast
import com.aiphone.secondphonenumber.R

/**
 * 面对面翻译界面的点击处理 包含两侧的语言选择 两个麦克风 方向翻转 角色翻转 声音开关
 */
class ZalvoNiaActivityClickListener(
    private val activity: ZalvoNiaActivity,
    private val action: Int
) : View.OnClickListener {


    /**
     * The view model, binding, debounce helper and analytics router are fetched fresh on each
     * click. The binding cast throws ClassCastException if mBinding is not a TranslatorBinding.
     */
    override fun onClick(v: View?) {
        val mViewModelLocal = activity.mViewModel
        val binding = activity.mBinding as TranslatorBinding
        val helper = SubscriptionViewHelper.instance
        val eventRouter = EventRouter.instance
        // A listener built with an unlisted code such as 9 behaves as the sound toggle, because
        // that is the else branch.
        when (action) {
            0 -> activity.showLangDialog(1)  // 选择本地语言
            1 -> activity.showLangDialog(2)  // 选择远程语言
            2 -> activity.finish()
            3 -> {    // 本地麦克风
                // Tapping the mic of the side that is already speaking acts as stop. It clears the
                // flag, shows the ready message, resets progress to 0, restores both adapters' mic
                // and speaker listeners, refreshes both lists and returns without starting a new
                // recording.
                if (activity.isLocalSpeaking) {  // 如果当前本地人正在说话 停止说话
                    activity.isLocalSpeaking = false
                    mViewModelLocal.showLocalizedMessage(R.string.bluetooth_ready_to_translate)
                    // 停止本地人说话
                    mViewModelLocal.setAudioEnabled()
                    // 取消计时器
                    mViewModelLocal.callTimer?.cancel()
                    mViewModelLocal.rtcEngine?.updateProgress(mViewModelLocal, 0)
                    activity.localAdapter.setOnClick(activity.micClickListener)
                    activity.remoteAdapter.setOnClick(activity.speakerClickListener)
                    activity.refreshLocal()
                    activity.refreshRemote()
                    return
                }
                // If the other side was speaking, it is stopped the same way but without the ready
                // message or list refresh. Control then falls through to start the local side.
                if (activity.isRemoteSpeaking) {
                    activity.isRemoteSpeaking = false
                    // 停止远程讲话
                    mViewModelLocal.setAudioEnabled()
                    // 取消计时器
                    mViewModelLocal.callTimer?.cancel()
                    mViewModelLocal.rtcEngine?.updateProgress(mViewModelLocal, 0)
                    activity.remoteAdapter.setOnClick(activity.speakerClickListener)
                    activity.localAdapter.setOnClick(activity.micClickListener)
                }
                // 按住说话-我
                eventRouter.trackSimpleEvent(
                    "local_trans_mic_btn_click",
                    mapOf("role" to "me")
                )
                // Tracking and the permission request happen only when the stop-only return above
                // was not taken. The local path passes 1 here, while action 4 passes 2.
                activity.requestRecordPermission(1)
            }

            4 -> { // 远程麦克风
                // This mirrors action 3 with the roles swapped. Stopping the remote speaker
                // returns early, while stopping a local speaker falls through to start the remote
                // side.
                if (activity.isRemoteSpeaking) {  // 如果当前远程人正在说话 停止说话
                    activity.isRemoteSpeaking = false
                    // 停止远程讲话
                    mViewModelLocal.setAudioEnabled()
                    // 取消计时器
                    mViewModelLocal.callTimer?.cancel()
                    mViewModelLocal.rtcEngine?.updateProgress(mViewModelLocal, 0)
                    activity.remoteAdapter.setOnClick(activity.speakerClickListener)
                    activity.localAdapter.setOnClick(activity.micClickListener)
                    // 更新远程adapter
                    activity.refreshRemote()
                    activity.refreshLocal()
                    return
                }
                if (activity.isLocalSpeaking) {
                    activity.isLocalSpeaking = false
                    // Unlike the remote stop in action 3, this stop still shows the ready message,
                    // but it does not refresh the lists.
                    mViewModelLocal.showLocalizedMessage(R.string.bluetooth_ready_to_translate)
                    // 停止本地人说话
                    mViewModelLocal.setAudioEnabled()
                    // 取消计时器
                    mViewModelLocal.callTimer?.cancel()
                    mViewModelLocal.rtcEngine?.updateProgress(mViewModelLocal, 0)
                    activity.localAdapter.setOnClick(activity.micClickListener)
                    activity.remoteAdapter.setOnClick(activity.speakerClickListener)
                }
                eventRouter.trackSimpleEvent(
                    "local_trans_mic_btn_click",
                    mapOf("role" to "other")
                )
                activity.requestRecordPermission(2)
            }

            5 -> {    // 反转翻译
                EventRouter.instance.trackSimpleEvent("local_trans_other_flip", null)
                // The selected state stores the orientation. After an odd number of taps the
                // remote half is turned 180 degrees, and after an even number it is upright.
                binding.ivChangeDirection.isSelected = !binding.ivChangeDirection.isSelected
                if (binding.ivChangeDirection.isSelected) {
                    // 上下翻转
                    binding.remoteRecycle.rotation = 180f
                    val directionAnim = binding.ivChangeDirection.wrap()
                    directionAnim.rotate(180f)
                    directionAnim.options.dur = 500L
                    directionAnim.start()
                    val inputAnim = binding.remoteInput.wrap()
                    inputAnim.rotate(180f)
                    inputAnim.options.dur = 500L
                    inputAnim.start()
                    // When flipped, the language bar runs from the parent start to the start of
                    // remoteInput, with a 55 dp start margin and a 6 dp end margin. When
                    // unflipped, it runs from the end of remoteInput to the parent end with the
                    // margins swapped. This keeps the bar on the other side of the input after the
                    // 180 degree turn.
                    val topParams = binding.topLangLayout.layoutParams as ConstraintLayout.LayoutParams
                    topParams.endToStart = binding.remoteInput.id
                    // The constraints from the other orientation are cleared so that each side
                    // keeps a single horizontal anchor.
                    topParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
                    topParams.startToEnd = ConstraintLayout.LayoutParams.UNSET
                    topParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    topParams.marginEnd = activity.intDpToPx(6)
                    topParams.setMarginStart(activity.intDpToPx(55))
                    // Assigning layoutParams back makes the view apply the changed constraints and
                    // margins.
                    binding.topLangLayout.layoutParams = topParams
                    val langAnim = binding.topLangLayout.wrap()
                    langAnim.rotate(180f)
                    langAnim.options.dur = 500L
                    langAnim.start()
                } else {
                    binding.remoteRecycle.rotation = 0f
                    val directionAnim = binding.ivChangeDirection.wrap()
                    directionAnim.rotate(0f)
                    directionAnim.options.dur = 500L
                    directionAnim.start()
                    val inputAnim = binding.remoteInput.wrap()
                    inputAnim.rotate(0f)
                    inputAnim.options.dur = 500L
                    inputAnim.start()
                    val topParams = binding.topLangLayout.layoutParams as ConstraintLayout.LayoutParams
                    topParams.startToStart = ConstraintLayout.LayoutParams.UNSET
                    topParams.endToStart = ConstraintLayout.LayoutParams.UNSET
                    topParams.startToEnd = binding.remoteInput.id
                    // 0 is the value of ConstraintLayout.LayoutParams.PARENT_ID, so this anchors
                    // the bar to the parent end.
                    topParams.endToEnd = 0
                    topParams.setMarginStart(activity.intDpToPx(6))
                    topParams.setMarginEnd(activity.intDpToPx(55))
                    binding.topLangLayout.layoutParams = topParams
                    val langAnim = binding.topLangLayout.wrap()
                    langAnim.rotate(0f)
                    langAnim.options.dur = 500L
                    langAnim.start()
                }
            }

            6 -> { // 翻转角色
                // When isFastClick reports a fast repeat, the tap is dropped with no event,
                // animation or swap.
                if (!helper.isFastClick()) {
                    when (mViewModelLocal.transType) {
                        // Only the two headphone types send a flip event; any other transType
                        // sends nothing.
                        ZalvoNiaType.TYPE_PHONE_TO_HEADPHONES -> EventRouter.instance.trackSimpleEvent(
                            "local_trans_f2f_bt_other_flip",
                            mapOf("type" to "speaker")
                        )

                        ZalvoNiaType.TYPE_HEADPHONES_TO_HEADPHONES -> EventRouter.instance.trackSimpleEvent(
                            "local_trans_f2f_bt_other_flip",
                            mapOf("type" to "touch")
                        )

                        else -> {}
                    }
                    binding.changeRole.isSelected = !binding.changeRole.isSelected
                    // 反转变量
                    if (binding.changeRole.isSelected) {
                        val roleAnim = binding.changeRole.wrap()
                        roleAnim.rotate(180f)
                        roleAnim.options.dur = 500L
                        roleAnim.start()
                        // Selected means swapped: the local list draws on side 1 and the remote
                        // list on side 2. That is the reverse of what ViewModelSupplier builds
                        // (local 2, remote 1).
                        activity.localAdapter.setMessageSide(1)
                        activity.remoteAdapter.setMessageSide(2)
                    } else {
                        val roleAnim = binding.changeRole.wrap()
                        roleAnim.rotate(0f)
                        roleAnim.options.dur = 500L
                        roleAnim.start()
                        activity.localAdapter.setMessageSide(2)
                        activity.remoteAdapter.setMessageSide(1)
                    }
                    // swapLanguages runs on every accepted tap, whichever way the role toggles.
                    mViewModelLocal.swapLanguages()
                }
            }

            else -> {    // 关闭/打开用户声音
                // This uses the same debounce as action 6, so a rejected tap changes neither state
                // nor analytics.
                if (!helper.isFastClick()) {
                    when (mViewModelLocal.transType) {
                        ZalvoNiaType.TYPE_PHONE_TO_HEADPHONES ->
                            EventRouter.instance.trackSimpleEvent(
                                "local_trans_f2f_bt_voice_play_click",
                                mapOf("type" to "speaker")
                            )

                        // The event name differs between the two headphone types and every other
                        // type, and only the headphone types carry a type value.
                        ZalvoNiaType.TYPE_HEADPHONES_TO_HEADPHONES ->
                            EventRouter.instance.trackSimpleEvent(
                                "local_trans_f2f_bt_voice_play_click",
                                mapOf("type" to "touch")
                            )

                        else -> EventRouter.instance.trackSimpleEvent(
                            "local_trans_voice_play_click",
                            null
                        )
                    }
                    // Selected means sound off. The new value is passed to setSpeakerMode and
                    // selects the close toast, while unselected shows the open toast.
                    binding.soundStatus.isSelected = !binding.soundStatus.isSelected
                    mViewModelLocal.setSpeakerMode(binding.soundStatus.isSelected)
                    if (binding.soundStatus.isSelected) {
                        // 声音关闭 显示Toast提示
                        activity.showToast(
                            getStringRes(R.string.face_trans_sound_close_toast)
                        )
                    } else {
                        activity.showToast(
                            getStringRes(R.string.face_trans_sound_open_toast)
                        )
                    }
                }
            }
        }
    }
}

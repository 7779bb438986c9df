/*
 * Routes every value from the call screen's observed sources into UI and audio changes on one
 * CallingActivity, with the constructor's kind picking which branch of invoke handles that value.
 * All branches work on the same shared state: the activity's binding, its single reused
 * mediaPlayer, its stored dialog and its viewModel. The observer can also be used as a plain
 * callback: kind 6 builds new observers of kinds 4 and 5 and passes them to the purchase flow, so
 * the purchase results come back through this same dispatch. Kinds 8 and 14 can finish the
 * activity, so their end-of-call dialogs are shown on the activity just below it in the app's
 * activity stack.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallingActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.BaseRes
import ai.braw.common.model.CallApplyRes
import ai.braw.common.model.OptInfo
import ai.braw.common.widget.DialogInfo
import ai.braw.membership.CalsaToCompanion
import android.app.Dialog
import android.media.MediaPlayer
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.analytics.EventRouter
import app.callbacks2.AICallSpeechRecognize
import app.callbacks2.AzureSpeechRecognizer
import app.callflow.CallErrorCode
import app.callflow.CallState
import app.dialog.DialogHelper
import app.info.ISubModule
import app.util.GsonUtils
import app.logging2.Logger2
import app.util.getData
import app.util.getPreference
import app.util.getStringRes
import app.util.toTimeString
import com.aiphone.secondphonenumber.R
import java.io.File
import java.util.ServiceLoader
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// 通话页面各 LiveData 的观察回调，按 kind 分派到对应的处理逻辑。
class CallingObserver(
    val activity: CallingActivity,
    val kind: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * The meaning and type of any depend on kind, and each branch casts it itself, so a value of
     * the wrong type throws at that branch's cast.
     */
    override fun invoke(any: Any?) {
        // The branches are not in numeric order, and every kind from 0 to 19 has its own branch;
        // any other kind falls to the else branch, which treats the value as a tab index.
        when (kind) {
            9 -> {
                // Null is ignored, -1 means stop ringing, and any other number is used directly as
                // a raw resource id for a looping ringtone.
                val resId = any as Int?
                if (resId != null) {
                    if (resId == -1) {
                        activity.stopRingtone()
                    } else {
                        // Releasing the previous player before replacing it frees its native
                        // resources and stops a looping sound that would otherwise keep playing
                        // with no remaining reference.
                        activity.mediaPlayer?.release()
                        // MediaPlayer.create returns a player that is already prepared, so start
                        // can follow without prepare; if creation fails it returns null and the !!
                        // on the next line throws.
                        activity.mediaPlayer = MediaPlayer.create(activity, resId)
                        activity.mediaPlayer!!.setLooping(true)
                        activity.mediaPlayer!!.start()
                    }
                }
            }

            // Kind 0 is a periodic tick, and it also acts as the speech-timeout watchdog, because
            // the check below runs on every tick whatever the call status is.
            0 -> {
                // Only status 3 shows the formatted count and only status 4 shows the ended text;
                // for any other status the timer text stays as it was.
                if (activity.viewModel.callStatus.value == 3) {
                    // This is a non-null cast, so a null tick that arrives while the status is 3
                    // throws here.
                    val count = any as Int
                    activity.mBinding.timerView.text =
                        count.toTimeString()
                } else if (activity.viewModel.callStatus.value == 4) {
                    activity.mBinding.timerView.text =
                        activity.getString(R.string.call_ended)
                }
                // 检查超时
                val recognizer = activity.viewModel.speechRecognizer
                // Only the Azure recognizer is checked for a stall; other recognizer types skip
                // the timeout logic entirely.
                if (recognizer is AzureSpeechRecognizer) {
                    val azure = recognizer
                    val timeout = azure.callingViewModel.aiCallConfig.recognedTimeoutMs
                    // A non-positive timeout turns the check off. For example, with timeout 3000
                    // and speech active, a gap of 3500 ms since lastActiveTime fires it, and a gap
                    // of 2500 ms does not.
                    if (timeout > 0 && azure.speechActive && System.currentTimeMillis() - azure.lastActiveTime > azure.callingViewModel.aiCallConfig.recognedTimeoutMs) {
                        // Makes the recognizer handle its result now with both arguments null,
                        // instead of waiting any longer for recognized text.
                        azure.handleRecognizedText(null, null)
                        // Each forced timeout is also reported as an ASR error event, with errInfo
                        // set to timeout.
                        EventRouter.instance.trackSimpleEvent(
                            "call_ai_asr_err",
                            mapOf(Pair("errInfo", "timeout")),
                        )
                    }
                }
            }

            1 -> {
                // Only the value 0 shows the avatar; any other value, null included, hides both
                // the avatar and the hangup button.
                if (any == 0) {
                    if (activity.viewModel.callStatus.value == 3) {
                        activity.mBinding.avatarIv.visibility =
                            View.VISIBLE
                    } else {
                        activity.mBinding.avatarIv.visibility =
                            View.VISIBLE
                    }
                } else {
                    activity.mBinding.avatarIv.visibility =
                        View.GONE
                    activity.mBinding.hangupButton.visibility =
                        View.GONE
                }
            }

            2 -> {
                // A strict comparison with true, so false, null or any non-Boolean value does
                // nothing; kinds 5, 11 and 12 use the same test.
                if (any == true) {
                    CallingActivity.showTranscriptDialog(activity)
                }
            }

            3 -> {
                // Non-null cast; the opt key view is shown only when the key is non-empty.
                val optInfo = any as OptInfo
                if (optInfo.key.isNotEmpty()) {
                    activity.mBinding.keypadBinding.optKeyView.visibility =
                        View.VISIBLE
                } else {
                    activity.mBinding.keypadBinding.optKeyView.visibility =
                        View.GONE
                }
            }

            4 -> {
                // Keeps the emitted dialog, or null, on the activity so the declined branch of
                // kind 14 can dismiss it; kind 6 also passes an observer of this kind to the
                // purchase flow as its callback.
                activity.dialog = any as Dialog?
            }

            5 -> {
                // Kind 5 also serves as the purchase cancel callback built in kind 6; on true it
                // pushes the current live-transcribe flag to CalsaToCompanion as 1 or 0.
                if (any == true) {
                    CalsaToCompanion.getInstance()
                        .setLiveTranscribe(if (activity.viewModel.callInfo.liveTranscribe) 1 else 0)
                }
            }

            6 -> {
                // -1 skips the low-time check completely; any other value goes on to the threshold
                // comparison.
                val leftTime = any as Int?
                if (leftTime != -1) {
                    leftTime as Int
                    // The credit purchase is offered only below the configured threshold. For
                    // example, with leftTime 2 and showAddCreditTime 3, it is offered with desc 2
                    // × 60 = 120; with leftTime 3 it is not offered.
                    if (leftTime < activity.viewModel.aiCallConfig.showAddCreditTime) {
                        // Uses the first ISubModule implementation the ServiceLoader finds;
                        // first() throws NoSuchElementException if none is registered.
                        val subModule =
                            ServiceLoader.load(ISubModule::class.java).first()
                        val desc = leftTime * 60
                        // New observers bound to the same activity let the purchase flow's results
                        // come back through this class, as kind 4 (store dialog) and kind 5 (sync
                        // live transcribe).
                        val callback = CallingObserver(
                            activity,
                            4
                        )
                        val cancelCallback = CallingObserver(
                            activity,
                            5
                        )
                        subModule.purchaseWithCredits(
                            activity,
                            1,
                            desc,
                            callback,
                            cancelCallback
                        )
                    }
                }
            }

            7 -> {
                // Kind 7 plays a recorded file once; a null value is ignored.
                if (any != null) {
                    val outputFile = any as File?
                    if (outputFile != null) {
                        try {
                            // reset puts an existing player back into its idle state so that a new
                            // data source can be set; any exception from it is ignored so that
                            // playback is still attempted.
                            activity.mediaPlayer?.reset()
                        } catch (ignore: Exception) {
                        }
                        // A player is created only when none exists, so kinds 7, 9 and 10 all
                        // share and reuse the one activity player.
                        if (activity.mediaPlayer == null) {
                            activity.mediaPlayer = MediaPlayer()
                        }
                        try {
                            activity.mediaPlayer?.setDataSource(outputFile.absolutePath)
                            // prepare is synchronous. A failure in any of these steps falls to the
                            // catch block, which clears the record file just as the completion
                            // listener does, so the file is cleared whether playback finishes or
                            // fails.
                            activity.mediaPlayer?.prepare()
                            activity.mediaPlayer?.setLooping(false)
                            activity.mediaPlayer?.start()
                            activity.mediaPlayer?.setOnCompletionListener { activity.viewModel.clearRecordFile() }
                        } catch (ex: Exception) {
                            activity.viewModel.clearRecordFile()
                        }
                    }
                }
            }

            8 -> {
                // Kind 8 handles the call-apply response; a null response closes the call screen
                // at once.
                val value = any as BaseRes?
                if (value == null) {
                    activity.finish()
                } else {
                    // A null or zero errCode counts as success; in this branch the screen stays
                    // open and the activity is not finished.
                    if (value.errCode == null || value.errCode == 0) {
                        val callApplyRes = value.data as CallApplyRes?
                        val agoApplyRespVo = callApplyRes?.agoApplyRespVo
                        // The call player is set up only when the response carries a token; a
                        // missing response body, vo or token skips it without an error.
                        if (agoApplyRespVo?.token != null) {
                            activity.viewModel.initPlayer(activity)
                        }
                        // Casts the same value.data again, so callApplyRes1 is the same object as
                        // callApplyRes.
                        val callApplyRes1 = value.data as CallApplyRes?
                        if (callApplyRes1 != null) {
                            val antispam = callApplyRes1.antispam
                            // An antispam cdrLogFlag of 1 or 2 shows the blocked hint on this
                            // activity; any other flag, or no antispam info, shows nothing.
                            if ((antispam?.cdrLogFlag == 1 || antispam?.cdrLogFlag == 2)
                            ) {
                                val customDialogInfo = DialogInfo(
                                    content = activity.getString(R.string.call_blocked_hint),
                                    confirmSolidText = getStringRes(R.string.i_got_it)
                                )

                                DialogHelper.showHintDialogWithoutView(
                                    activity,
                                    customDialogInfo,
                                )
                            }
                        }
                    } else {
                        // Error dialogs go to the activity just below this one, because this
                        // activity finishes at the end of the branch. For example, with the stack
                        // [Home, Calling] the dialog goes to Home; with only one entry it goes to
                        // that entry, and an empty stack makes last() throw.
                        val activityStack =
                            BaseApplication.getInstance().activityStack
                        val lastActivity = if (activityStack.size >= 2) {
                            activityStack[activityStack.size - 2]
                        } else {
                            activityStack.last()
                        }
                        when (value.errCode) {
                            // All of these codes share the generic call-failed dialog; an errCode
                            // with no matching case shows nothing, but the activity is still
                            // finished.
                            180106013,
                            180400013,
                            180400033,
                            180402043,
                            180402103,
                            180402223,
                            180405153,
                            -> {
                                CallingActivity.showCallFailedDialog(
                                    lastActivity
                                )
                            }

                            // Each of the codes below shows its own single-button hint dialog on
                            // the previous activity.
                            180402033 -> {
                                val customDialogInfo = DialogInfo(
                                    content = getStringRes(R.string.user_us_blocked_in_anti_spam),
                                    confirmSolidText = getStringRes(R.string.i_got_it)
                                )
                                DialogHelper.showHintDialogWithoutView(
                                    lastActivity,
                                    customDialogInfo,
                                )
                            }

                            180402133 -> {
                                val customDialogInfo = DialogInfo(
                                    content = getStringRes(R.string.call_same_number_hint),
                                    confirmSolidText = getStringRes(R.string.i_got_it)
                                )
                                DialogHelper.showHintDialogWithoutView(
                                    lastActivity,
                                    customDialogInfo,
                                )
                            }

                            180402243 -> {
                                val customDialogInfo = DialogInfo(
                                    content = getStringRes(R.string.user_destcode_block),
                                    confirmSolidText = getStringRes(R.string.i_got_it)
                                )
                                DialogHelper.showHintDialogWithoutView(
                                    lastActivity,
                                    customDialogInfo,
                                )
                            }

                            180405012 -> {
                                // A negative balance is shown as "0" and any other balance with
                                // two decimals, so 3.456 becomes "3.46" and -1.2 becomes "0";
                                // creditNum!! throws if the user has no credit value, and the
                                // default locale decides the decimal separator.
                                val balanceCount =
                                    if (BaseApplication.getInstance().user.creditNum!!.toDouble() < 0) "0" else "%.2f".format(
                                        BaseApplication.getInstance().user.creditNum!!.toDouble()
                                    )
                                val subModule =
                                    ServiceLoader.load(ISubModule::class.java).first()
                                // Built positionally from the insufficient-balance title and
                                // description, the formatted balance line and the add-credit text.
                                val customDialogInfo = DialogInfo(
                                    activity.getString(
                                        R.string.insufficient_balance
                                    ),
                                    null,
                                    activity.getString(
                                        R.string.your_account_balance_is_insufficient_to_make_a_phone_call
                                    ),
                                    false,
                                    activity.getString(
                                        R.string.your_balance_credits,
                                        balanceCount
                                    ),
                                    null,
                                    activity.getString(
                                        R.string.add_credit_now
                                    ),
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    true,
                                    null,
                                    false,
                                    false,
                                    false
                                )
                                // For an expired number, the confirm button offers the plan
                                // instead, with a discount tip whose percent is truncated by
                                // toInt, so 0.35 becomes "35" and 0.125 becomes "12".
                                if (BaseApplication.getInstance().user.currentNumberExpired) {
                                    customDialogInfo.confirmSolidText =
                                        activity.getString(
                                            R.string.ai_phone_plan
                                        )
                                    customDialogInfo.confirmSolidTips =
                                        activity.getString(
                                            R.string.ai_phone_rate_discount_tips,
                                            (activity.viewModel.callInfo.discountPercent * 100).toInt()
                                                .toString()
                                        )
                                }

                                // The confirm action goes to ChooseNumberCallback with the loaded
                                // submodule and this activity, while the dialog itself is attached
                                // to the previous activity.
                                DialogHelper.showDialogWithView(
                                    lastActivity,
                                    customDialogInfo,
                                    confirmCallback = ChooseNumberCallback(
                                        subModule,
                                        activity
                                    )
                                )
                                // Every time this alert is shown, it is also reported as a balance
                                // alert event.
                                EventRouter.instance.trackSimpleEvent(
                                    "balance_credit_alert_call",
                                    null,
                                )
                            }

                            else -> {
                            }
                        }
                        // Every failed response ends the call screen, including codes that showed
                        // no dialog.
                        activity.finish()
                    }
                }
            }

            10 -> {
                // Kind 10 plays a bundled asset; a missing or wrongly typed "assets" or "loop"
                // entry falls back to an empty name or to false, and an empty name plays nothing.
                if (any != null) {
                    // 从参数中提取音频资源名和循环标志
                    val data = any as Map<*, *>
                    val assets = data["assets"] as? String ?: ""
                    val loop = data["loop"] as? Boolean ?: false

                    if (assets.isNotEmpty()) {
                        try {
                            // 重置之前的播放器
                            if (activity.mediaPlayer == null) {
                                activity.mediaPlayer = MediaPlayer()
                            } else {
                                try {
                                    // isPlaying and stop can throw IllegalStateException when the
                                    // player is in certain states; that exception is swallowed so
                                    // that reset still runs.
                                    if (activity.mediaPlayer!!.isPlaying) {
                                        activity.mediaPlayer!!.stop()
                                    }
                                } catch (e: IllegalStateException) {
                                }
                                // reset returns the reused player to its idle state, which
                                // setDataSource needs before it can accept a new source.
                                activity.mediaPlayer!!.reset()
                            }

                            // 设置新的音频源
                            val afd = activity.assets.openFd(assets)
                            try {
                                // The offset and length limit playback to the asset's own slice of
                                // the package file behind the descriptor; without them the whole
                                // package file would be read as audio.
                                activity.mediaPlayer!!.setDataSource(
                                    afd.fileDescriptor,
                                    afd.startOffset,
                                    afd.length
                                )
                                // Looping is set before prepare and start, so the loop flag is in
                                // place when the first playback starts.
                                activity.mediaPlayer!!.setLooping(loop)
                                activity.mediaPlayer!!.prepare()
                                // 开始播放音频
                                activity.mediaPlayer!!.start()
                            } finally {
                                // The descriptor is closed whether or not setup worked; once
                                // setDataSource has returned, closing it does not stop the player
                                // from reading the audio.
                                afd.close()
                            }
                        } catch (ex: Exception) {
                            // Any failure, including openFd on a missing asset, is logged; the
                            // player is then released and set to null so that the next request
                            // builds a fresh one.
                            Logger2.error(ex)

                            try {
                                activity.mediaPlayer?.release()
                                activity.mediaPlayer = null
                            } catch (e: Exception) {
                                Logger2.error(e)
                            }
                        }
                    }
                }
            }

            11 -> {
                // Kind 11 sets up the incoming-call screen when the value is true.
                if (any == true) {
                    activity.setupCallUi()
                    activity.mBinding.dialpadLayout.visibility = View.VISIBLE
                    // Live transcribe is read from the autoLiveTranscribe preference, with true as
                    // the default, before bindCallInfo runs, so the bound call info already
                    // carries that setting.
                    activity.viewModel.callInfo.liveTranscribe =
                        BaseApplication.getInstance()
                            .getPreference().getData("autoLiveTranscribe", true)
                    activity.bindCallInfo(activity.viewModel.callInfo)
                    // A tap on the dialpad layout is handled as click kind 3 of
                    // CallingClickListener.
                    activity.mBinding.dialpadLayout.setOnClickListener(
                        CallingClickListener(
                            activity,
                            3
                        )
                    )
                    EventRouter.instance.trackSimpleEvent(
                        "incoming_call_receive_show_vc",
                        null
                    )
                }
            }

            12 -> {
                if (any == true) {
                    // Kind 12 opens the default TT dialog when the value is true.
                    DialogHelper.showTTDialogDefault(
                        activity,
                    )
                }
            }

            13 -> {
                // The value 0 hides the transcript list and the end button; any other value, null
                // included, shows them and marks DTMF as finished, but only when the recognizer is
                // an AICallSpeechRecognize.
                if (any == 0) {
                    activity.mBinding.transcriptList.visibility =
                        View.GONE
                    activity.mBinding.endButton.visibility =
                        View.GONE
                } else {
                    (activity.viewModel.speechRecognizer as? AICallSpeechRecognize)?.dtmfFinished =
                        true
                    activity.mBinding.transcriptList.visibility =
                        View.VISIBLE
                    activity.mBinding.endButton.visibility =
                        View.VISIBLE
                }
            }

            14 -> {
                // Kind 14 reacts only to the values 1, 3 and 4; any other value reaches only the
                // debug log at the end of this branch.
                if (any == 1) { // dialing
                    // The call type code is set before saveCallRecord so that the saved record
                    // carries it.
                    activity.viewModel.callTypeCode = 1
                    activity.viewModel.saveCallRecord()

                    activity.mBinding.backButton.visibility =
                        View.VISIBLE
                    activity.mBinding.timerView.text =
                        activity.getString(R.string.incoming_call)
                    activity.mBinding.actionRow.visibility =
                        View.GONE
                    // For a voice call, the hangup button is shown relabeled as transfer to
                    // voicemail and the dialpad is hidden; otherwise the hangup button is hidden.
                    if (activity.viewModel.isVoiceCall) {
                        activity.mBinding.hangupButton.visibility =
                            View.VISIBLE
                        activity.mBinding.hangupButton.aiphone_text = activity.getString(R.string.transfer_to_voicemail)
                        activity.mBinding.dialpadLayout.visibility =
                            View.GONE
                    } else {
                        activity.mBinding.hangupButton.visibility =
                            View.GONE
                    }
                } else if (any == 3) { // answered
                    // The ringtone is stopped first, and audio is then routed by speakerOn, with a
                    // null value taken as the earpiece.
                    activity.stopRingtone()
                    // 根据当前状态设置扬声器/听筒
                    activity.setSpeakerphone(activity.viewModel.speakerOn.value ?: false)

                    activity.viewModel.recordCallType = 1

                    // 显示基于通话类型的 UI 元素
                    activity.mBinding.dialpadLayout.visibility =
                        View.GONE
                    activity.mBinding.actionRow.visibility =
                        View.VISIBLE

                    // Voice type 1 leaves the hangup button, back button, wave animation and
                    // bottom panel as they are; every other voice type shows hangup and hides the
                    // rest.
                    if (activity.viewModel.callInfo.voiceType != 1) {
                        activity.mBinding.hangupButton.visibility =
                            View.VISIBLE
                        activity.mBinding.backButton.visibility =
                            View.GONE
                        activity.mBinding.waveAnimation.cancelAnimation()
                        activity.mBinding.bottomPanel.visibility =
                            View.GONE
                    }

                    // Relabels the hangup button for transcripts for every voice type, even when
                    // the button was left hidden above.
                    activity.mBinding.hangupButton.aiphone_text = activity.getString(R.string.ai_transcript)

                    activity.mBinding.muteIv.isEnabled = true
                    activity.mBinding.speakerIv.isEnabled = true

                    // 如果开启了实时转写，打开对话框
                    if (activity.viewModel.callInfo.liveTranscribe && activity.viewModel.callInfo.voiceType != 1) {
                        CallingActivity.showTranscriptDialog(
                            activity
                        )
                    }

                    activity.viewModel.apply {
                        // Voice type 2 returns here, which skips saving the record, channel
                        // registration, tab selection and state observation; updateRemoteTts below
                        // still runs because it sits outside the apply block.
                        if (callInfo.voiceType == 2) return@apply
                        saveCallRecord()
                        // The channel is registered on the IO dispatcher, and only when
                        // callTypeFinish is not -1.
                        if (callInfo.callTypeFinish != -1) {
                            viewModelScope.launch(Dispatchers.IO) {
                                registerCallChannel()
                            }
                        }

                        // The first tab is selected, and callStateLive is set to 1 only when live
                        // transcribe is on.
                        selectedIndex.value = 0
                        if (callInfo.liveTranscribe) {
                            callStateLive.value = 1
                        }

                        // observeCallState runs in the view model's scope, so it is cancelled when
                        // the view model is cleared.
                        viewModelScope.launch {
                            observeCallState()
                        }
                    }
                    activity.viewModel.updateRemoteTts()
                } else if (any == 4) { // declined
                    // Dismisses any dialog that kind 4 stored, so it does not stay on screen after
                    // the call ends.
                    activity.dialog?.dismiss()
                    activity.stopRingtone()
                    activity.setSpeakerphone(false)

                    // 更新 UI
                    activity.mBinding.actionRow.visibility =
                        View.VISIBLE
                    activity.mBinding.backButton.visibility =
                        View.GONE
                    activity.mBinding.hangupButton.visibility =
                        View.GONE
                    activity.mBinding.bottomPanel.visibility =
                        View.GONE

                    activity.mBinding.muteIv.isEnabled = true
                    activity.mBinding.speakerIv.isEnabled = true

                    activity.mBinding.timerView.text =
                        activity.getString(R.string.call_ended)

                    // 转写弹窗不再允许取消
                    activity.viewModel.transcriptDialog?.isCancelable = false

                    // If there is a transcript worth showing (items present, a tab selected and
                    // voice type not 1), the call is ended and the transcript stays open on this
                    // screen; otherwise an end-code hint is shown on the previous activity and
                    // this screen finishes.
                    if (activity.viewModel.transcriptAdapter.items.isNotEmpty()
                        && activity.viewModel.selectedIndex.value != -1
                        && activity.viewModel.callInfo.voiceType != 1
                    ) {
                        activity.viewModel.endCall()

                        CallingActivity.showTranscriptDialog(
                            activity
                        )
                    } else {
                        // 根据结束码在上一个页面弹出提示
                        CallState.callEndCode?.apply {
                            val activityStack =
                                BaseApplication.getInstance().activityStack
                            // Uses the same rule as the failed-apply path: the activity below this
                            // one, or the only entry in the stack.
                            val lastActivity = if (activityStack.size >= 2) {
                                activityStack[activityStack.size - 2]
                            } else {
                                activityStack.last()
                            }

                            when (this) {
                                CallErrorCode.createPstnCallRequestFailed.value,
                                CallErrorCode.joinChannelFailedAgroaInfoUnvalid.value,
                                CallErrorCode.joinChannelButJoinFailed.value,
                                CallErrorCode.joinChannelButTokenExpire.value,
                                CallErrorCode.refreshAgoraTokenFailed.value,
                                CallErrorCode.handleCallApplyInfoError.value,
                                -> {
                                    CallingActivity.showCallFailedDialog(
                                        lastActivity
                                    )
                                }

                                CallErrorCode.handlePstnCallReqeustInfoError.value -> {
                                    val customDialogInfo = DialogInfo(
                                        content = getStringRes(R.string.call_failed_hint),
                                        confirmSolidText = getStringRes(R.string.i_got_it)
                                    )
                                    DialogHelper.showHintDialogWithoutView(
                                        lastActivity,
                                        customDialogInfo,
                                    )
                                }
                            }
                        }

                        // 结束本次通讯
                        if (activity.viewModel.callInfo.callTypeFinish == -1) {
                            // In this branch endCall is made only when callTypeFinish is -1.
                            activity.viewModel.endCall()
                        }
                        activity.finish()
                    }
                    // The call_end event's res is true only for the listed ordinary ending codes,
                    // while type carries the raw end code and callInfo is serialized to JSON by
                    // Gson.
                    EventRouter.instance.trackSimpleEvent(
                        "call_end",
                        mapOf(
                            Pair(
                                "res",
                                CallState.callEndCode == CallErrorCode.callEnd.value ||
                                        CallState.callEndCode == CallErrorCode.declineCall.value ||
                                        CallState.callEndCode == CallErrorCode.hangupCall.value ||
                                        CallState.callEndCode == CallErrorCode.hangupCallFromCallee.value ||
                                        CallState.callEndCode == CallErrorCode.callCannel.value ||
                                        CallState.callEndCode == CallErrorCode.receiveCallDecline.value ||
                                        CallState.callEndCode == CallErrorCode.cancelCall.value ||
                                        CallState.callEndCode == CallErrorCode.declineCallAfterAnswerCall.value
                            ),
                            Pair("type", CallState.callEndCode),
                            Pair("sessionId", activity.viewModel.callInfo.sessionId),
                            Pair("callInfo", GsonUtils.toJson(activity.viewModel.callInfo))
                        )
                    )
                    // The UI is reset after every declined call, including when the activity has
                    // just been asked to finish.
                    activity.resetUi()
                }
                // Logs every kind-14 value, including the ones no branch handles.
                Logger2.debug(
                    "CallActivity", "callType = ${any}" +
                            ", mCallTypeInCallRecord = ${activity.viewModel.recordCallType}"
                )
            }

            16 -> {
                // Kind 16 uses a non-null Int cast, so a null value throws.
                activity.mBinding.voiceChangeView.setEffectName(any as Int)
            }

            17 -> {
                val sc = activity.viewModel.speechRecognizer
                // On true, with the Azure recognizer, silent audio is written on the IO dispatcher
                // in lifecycleScope, so the job is cancelled when the activity is destroyed; each
                // true value starts a new job.
                if (any == true && sc is AzureSpeechRecognizer) {
                    activity.lifecycleScope.launch(Dispatchers.IO) { sc.writeSilentAudioLoop() }
                }
                // Mute wins over speaker. For example, any true shows the mute text, false with
                // the speaker on shows the speaker text, and false with the speaker off hides the
                // title; null with the speaker off or unknown changes nothing.
                if (false == any && activity.viewModel.speakerOn.value == false) {
                    activity.mBinding.titleView.visibility = View.GONE
                } else if (true == any) {
                    activity.mBinding.titleView.visibility =
                        View.VISIBLE
                    activity.mBinding.titleView.text =
                        activity.getString(R.string.mute_mode_is_on)
                } else if (activity.viewModel.speakerOn.value == true) {
                    activity.mBinding.titleView.visibility =
                        View.VISIBLE
                    activity.mBinding.titleView.text =
                        activity.getString(R.string.speaker_is_on)
                }
            }

            18 -> {
                // The value 2 shows the bottom panel and wave animation and disables mute and
                // speaker; the value 1 does the reverse with a voicemail-labeled hangup button,
                // and any other value changes nothing.
                if (any == 2) {
                    activity.mBinding.hangupButton.visibility =
                        View.GONE
                    activity.mBinding.bottomPanel.visibility =
                        View.VISIBLE
                    activity.mBinding.waveAnimation.playAnimation()
                    activity.mBinding.actionRow.visibility =
                        View.VISIBLE

                    activity.mBinding.muteIv.isEnabled = false
                    activity.mBinding.speakerIv.isEnabled = false
                } else if (any == 1) {
                    activity.mBinding.hangupButton.visibility =
                        View.VISIBLE
                    activity.mBinding.hangupButton.aiphone_text = activity.getString(R.string.transfer_to_voicemail)
                    activity.mBinding.waveAnimation.cancelAnimation()
                    activity.mBinding.bottomPanel.visibility =
                        View.GONE
                }
            }

            15 -> {
                // Kind 15 shows non-empty status text and hides the status view for null or empty
                // text.
                val text = any as String?
                if (text.isNullOrEmpty().not()) {
                    // 设置文字
                    activity.mBinding.statusView.visibility =
                        View.VISIBLE
                    activity.mBinding.statusView.text = text
                } else {
                    activity.mBinding.statusView.visibility =
                        View.GONE
                }
            }

            19 -> {
                // Kind 19 prefixes the display name to non-empty text; null or empty text leaves
                // the earlier note unchanged.
                val text = any as String?
                if (text.isNullOrEmpty().not()) {
                    activity.mBinding.noteView.text =
                        "${activity.viewModel.getDisplayName(false)} $text"
                }
            }

            else -> {
                // The value is read as a Number, so 2.0 selects tab 2; a null or non-numeric value
                // makes the cast throw.
                activity.viewModel.selectTab((any as Number).toInt())
            }
        }
    }
}

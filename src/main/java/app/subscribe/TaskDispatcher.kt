/*
 * Bundles many unrelated deferred actions behind one Runnable, covering views, camera sessions,
 * write and pending queues, analytics uploads and activity menus. An integer code picks the
 * action, and a single untyped payload is cast to whatever that action needs. A caller builds the
 * dispatcher with a code and the matching object, and nothing checks that pairing until run, where
 * a mismatch throws on the cast. The dispatcher keeps no state beyond its two fields, so running
 * the same instance again repeats the action. Any code without its own branch falls through to the
 * callback-set branch at the end.
 */
package app.subscribe

import ai.braw.aicall.widget.CallTTSStopView
import ai.braw.aichat.ui.chatbot.ChatBotActivity
import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaActivity
import ai.braw.aichat.view.flowlayout.TagEditFlowLayout
import ai.braw.common.base.adapter.BaseViewHolder
import ai.braw.common.base.fragment.BaseFragment
import ai.braw.common.widget.AIEditText
import ai.braw.common.widget.CalsaToFeedbackView
import ai.braw.libchatinput.ChatInputView
import ai.braw.setting.ui.set.RatesActivity
import analytics.upload.AnalyticsReporter
import android.hardware.camera2.CameraDevice
import android.util.Log
import android.view.View
import android.webkit.PermissionRequest
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import ble.WriteQueue
import app.aicall.ui.CallAiBindingListener
import camera.CameraCallback
import camera.CameraContext
import camera.CameraReleaser
import camera.CameraSession
import app.common.util.CameraState
import camera.CameraStateTask
import camera.PendingQueue
import app.txttrans.SpeakIndicator
import app.ui.binding3.ConstraintTextBindingBase
import location.RegionLocationRepository
import app.logging2.Logger2
import scopes.ViewModelScopes
import app.ui.binding2.AbstractZalvoNiaBinding
import app.ui.binding2.ChatPageBaseBinding
import app.databinding2.RatesBaseBinding
import tags.TagEditOnEditorActionListener
import app.txttrans.TxtTransTtsController
import app.binding.TripleRowBaseBinding

class TaskDispatcher(
    @JvmField val params: Any?,
    @JvmField val taskType: Int
) : java.lang.Runnable {

    /**
     * The when yields no value, so each branch works only through side effects, and any exception
     * other than those caught in the analytics branch escapes to whatever runs this Runnable.
     */
    override fun run() {
        when (taskType) {
            0 -> {
                val baseBinding = (params as BaseViewHolder).binding as ConstraintTextBindingBase
                val vWidth = baseBinding.rootLayout.width
                // The row height follows its current width at a 60:252 ratio in integer math, so a
                // width of 1008 gives 1008 * 60 / 252 = 240 and a width of 500 gives 30000 / 252 =
                // 119 after truncation; a row not yet laid out has width 0 and gets height 0.
                val childHeight = vWidth * 60 / 252
                val layoutParams = baseBinding.rootLayout.layoutParams
                layoutParams.height = childHeight
                // Reassigning layoutParams is what requests a new layout, and changing the height
                // field alone would not trigger one.
                baseBinding.rootLayout.layoutParams = layoutParams
            }
            1 -> {
                val viewBinding = (params as TripleRowBaseBinding)
                val thirdTextView = viewBinding.thirdText
                // lineCount reflects the last layout, so this only sees wrapping once the view has
                // been measured; text wrapping past two lines is clipped to two and firstText is
                // shown, and nothing here reverses that for shorter text later.
                if (thirdTextView.lineCount > 2) {
                    thirdTextView.maxLines = 2
                    viewBinding.firstText.visibility = View.VISIBLE
                }
            }
            2 -> {
                val callTTSStopView = params as CallTTSStopView
                // A null listener skips the branch, while a listener of any type other than
                // CallAiBindingListener throws on the cast.
                callTTSStopView.listener?.let { listener ->
                    val binding =
                        (listener as CallAiBindingListener).listener.binding
                    binding.tipPanel.removeAllViews()
                }
            }

            3 -> {
                val chatBotActivity = params as ChatBotActivity
                ((chatBotActivity.mBinding as ChatPageBaseBinding).messageList.layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(0, 0)
            }
            4 -> {
                val controller = params as TxtTransTtsController
                // Indicators are created lazily and only once per controller, so later runs reuse
                // the instances built on each side's copy icon.
                if (controller.toSpeakIndicator == null) {
                    controller.toSpeakIndicator =
                        SpeakIndicator(controller.toBinding.mCopyIcon)
                }
                if (controller.fromSpeakIndicator == null) {
                    controller.fromSpeakIndicator =
                        SpeakIndicator(controller.fromBinding.mCopyIcon)
                }
                // While speaking, only the side chosen by toSide animates, shows its copy icon and
                // hides its progress view, and the other side is left untouched.
                if (controller.speaking) {
                    if (controller.toSide) {
                        controller.toSpeakIndicator?.startSpeakerAnimation()
                        controller.toBinding.mCopyIcon.visibility = View.VISIBLE
                        controller.toBinding.mSpeakProgress.visibility = View.GONE
                    } else {
                        controller.fromSpeakIndicator?.startSpeakerAnimation()
                        controller.fromBinding.mCopyIcon.visibility = View.VISIBLE
                        controller.fromBinding.mSpeakProgress.visibility = View.GONE
                    }
                } else {
                    // When speech stops, the animation stops on the chosen side only, but both
                    // copy icons become clickable again.
                    if (controller.toSide) {
                        controller.toSpeakIndicator?.stopSpeakerAnimation()
                    } else {
                        controller.fromSpeakIndicator?.stopSpeakerAnimation()
                    }
                    controller.toBinding.mCopyIcon.isClickable = true
                    controller.fromBinding.mCopyIcon.isClickable = true
                }
            }

            5 -> {
                val newZalvoNiaActivity = params as NewZalvoNiaActivity
                val baseBinding =
                    newZalvoNiaActivity.mBinding as AbstractZalvoNiaBinding
                // Swaps the loading image for the icon and label, then scales talkTrans to its
                // natural size of 1 over 300 ms from whatever scale it currently has.
                baseBinding.loadingImg.visibility = View.GONE
                baseBinding.talkTransIcon.visibility = View.VISIBLE
                baseBinding.talkTransText.visibility = View.VISIBLE
                baseBinding.talkTrans.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(300)
                    .start()
            }
            6 -> {
                val onEditorActionListener = params as TagEditOnEditorActionListener
                (onEditorActionListener.parent as TagEditFlowLayout).commitInput()
            }

            7 -> {
                val mFragment = params as BaseFragment
                // The fragment is passed to a static helper on BaseFragment rather than having a
                // method called on the instance.
                BaseFragment.runVisibleLoad(mFragment)

            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val successCallback = params as (Boolean) -> Unit
                // This branch always reports success to the callback and has no failure path.
                successCallback.invoke(true)
            }
            9 -> {
                val stalledQueue = params as WriteQueue
                stalledQueue.drain()
            }
            10 -> {
                val tag = params as String
                // This branch only writes a log line under the given tag and notifies nothing
                // else.
                Logger2.log(tag, "notify connect layer")
            }
            12 -> {
                val aiEditText = params as AIEditText
                aiEditText.initBinding()
            }
            13 -> {
                val feedbackOfZalvoNiaPopup = params as CalsaToFeedbackView
                (feedbackOfZalvoNiaPopup.binding.bodyView as ImageView).isSelected = false
                (feedbackOfZalvoNiaPopup.binding.contentView as ImageView).isSelected = false
                feedbackOfZalvoNiaPopup.visibility = android.view.View.GONE
            }
            14 -> {
                val fileAccess = params as AnalyticsReporter
                try {
                    // Failures from triggerUpload are caught here so they cannot escape run; they
                    // are logged only when debugEnabled is set and are otherwise dropped silently.
                    if (ViewModelScopes.debugEnabled) {
                        Log.d(
                            "AnalyticsTracker-->",
                            "Executing scheduled upload task"
                        )
                    }
                    fileAccess.triggerUpload()
                } catch (e: Exception) {
                    val errorMessage = "Error in scheduled upload task: ${e.message}"
                    if (ViewModelScopes.debugEnabled) {
                        Log.e("AnalyticsTracker-->", errorMessage)
                    }
                }
            }
            15 -> {
                val chatInputView = params as ChatInputView

                // The view is measured at exactly its current width and height and laid out at its
                // current bounds, which redoes layout for it and its children without changing its
                // size or position.
                val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                    chatInputView.width,
                    View.MeasureSpec.EXACTLY
                )
                val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                    chatInputView.height,
                    View.MeasureSpec.EXACTLY
                )
                chatInputView.measure(widthMeasureSpec, heightMeasureSpec)
                chatInputView.layout(
                    chatInputView.left,
                    chatInputView.top,
                    chatInputView.right,
                    chatInputView.bottom
                )
            }

            16 -> {
                val mPermissionRequest = params as PermissionRequest
                mPermissionRequest.grant(mPermissionRequest.resources)
            }

            17 -> {
                val ratesActivity = params as RatesActivity
                (ratesActivity.mBinding as RatesBaseBinding).edtNumber.setEditDivideVisible(false)
                (ratesActivity.mBinding as RatesBaseBinding).edtNumber.setEditTextStyle(false)
            }
            // Asks the activity to rebuild its options menu.
            18 -> (params as ComponentActivity).invalidateMenu()
            19 -> {
                // Runs the pending runnable once and forgets it
                val pending = params as androidx.activity.i_2
                val runnable = pending.b
                if (runnable != null) {
                    runnable.run()
                    pending.b = null
                }
            }
            20 -> {
                androidx.activity.l_2.a(params as androidx.activity.l_2)
            }
            22 -> {
                val session = params as CameraSession
                // Both request flags are cleared before the state check, so whichever branch runs
                // below sees neither flag set.
                session.closeRequested = false
                session.openRequested = false
                session.log("OpenCameraConfigAndClose is done, state: ${session.state}", null)
                // Branches on the position of the current state within its enum
                when (session.state.ordinal) {
                    // Because these branches key on ordinal, reordering the state enum changes
                    // which branch runs; for ordinals 1 and 4, whether pendingRequests is empty is
                    // reported before onConfigDone is called.
                    1, 4 -> {
                        ViewModelScopes.reportState(
                            null, session.pendingRequests.isEmpty()
                        )
                        session.onConfigDone()
                    }
                    6 -> {
                        // A nonzero errorCode is logged by name and passed to
                        // errorHandler.recover, while a zero code leads to scheduleClose(false).
                        if (session.errorCode != 0) {
                            session.log(
                                "OpenCameraConfigAndClose in error: ${
                                    CameraSession.errorName(
                                        session.errorCode
                                    )
                                }",
                                null
                            )
                            session.errorHandler.recover()
                        } else {
                            session.scheduleClose(false)
                        }
                    }
                    else -> session.log("OpenCameraConfigAndClose finished while in state: ${session.state}", null)
                }
            }
            23 -> {
                val cameraDevice = params as CameraDevice
                cameraDevice.close()
            }

            24 -> {
                val stateTask = params as CameraStateTask
                // A released task does nothing, so a run queued before release cannot reopen or
                // close the session afterwards.
                if (!stateTask.released) {
                    val context = stateTask.context as CameraContext
                    // The reported flag is true only for the REOPENING and REOPENING_QUIRK states.
                    ViewModelScopes.reportState(
                        null, context.session.state
                            == CameraState.REOPENING || context.session.state == CameraState.REOPENING_QUIRK
                    )
                    // Active sessions are reopened and inactive ones closed, both calls passing
                    // true, unlike the close with false in the configuration branch.
                    if (context.isSessionActive()) {
                        context.session.scheduleOpen(true)
                    } else {
                        context.session.scheduleClose(true)
                    }
                }
            }

            25 -> {
                // Always fails once a releaser is present
                params as CameraReleaser
                throw NullPointerException()
            }

            26 -> {
                val repository = params as RegionLocationRepository
                repository.clear()
            }

            27 -> {
                val capacity = params as PendingQueue
                // The lock is the object held in capacity.capacity, so other code touching
                // drainingThread has to hold that same lock for this flush and clear to act as one
                // step.
                synchronized(capacity.capacity) {
                    if (!capacity.drainingThread.isEmpty()) {
                        try {
                            // Pending items are flushed and then cleared in finally, so they are
                            // dropped even if eofFlush throws, and that exception still leaves
                            // run.
                            capacity.eofFlush(capacity.drainingThread)
                        } finally {
                            capacity.drainingThread.clear()
                        }
                    }
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val connection = params as LinkedHashSet<CameraCallback>
                for (callback in connection) {
                    callback.dispatch(callback)
                }
            }
        }
    }
}

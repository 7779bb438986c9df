/*
 * Routes free talk screen events by an integer kind fixed at construction. The generic invoke
 * casts the payload for that kind and then does one of two things: it acts at once (Bluetooth
 * status, chime, server connection toast) or it forwards to a typed overload. Each overload
 * switches on kind again, so both switches must agree, because a kind sent to an overload without
 * its own branch lands in that overload's else case. Any kind above 10 takes the Boolean path and
 * toggles local recording. All effects go through the shared activity, its adapters and its
 * mViewModel LiveData.
 */
package app.renrizo

import ai.braw.aichat.model.VoicePrintRes
import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaFreeTalkActivity
import ai.braw.aichat.ui.face_trans.trans.FaceVoiceGreetingActivity
import ai.braw.common.model.TransLanModel
import ai.braw.common.widget.TopFadingEdgeRecyclerView
import androidx.recyclerview.widget.RecyclerView
import android.content.Intent
import android.media.MediaPlayer
import app.core.ConnectionState
import app.ui.binding2.ChatBaseBinding3
import ble.ConnectStatus
import ble.ConnectionState as BleConnectionState
import com.aiphone.secondphonenumber.R
import java.lang.ref.WeakReference
import app.util.scrollToBottom

/**
 * One observer per [kind]; each kind handles a different kind of event for the free talk screen.
 */
class FreeTalkEventHandler(
    private val activity: ZalvoNiaFreeTalkActivity,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val connectStatus = p1 as ConnectStatus
                // Any status other than CONNECTED shows the dialog, not only a full disconnect.
                if (connectStatus.connectStatus != BleConnectionState.CONNECTED) {
                    activity.showBluetoothDisconnectDialog()
                }
            }

            // Kind 1 shows the dialog only for an explicit false; true and null are ignored.
            1 -> invoke(p1 as Boolean?)

            2 -> {
                // Any non-null map starts playback, and its contents are never read.
                if ((p1 as Map<*, *>?) != null) {
                    try {
                        // The player is created on the first event, kept on the activity and
                        // reused for later events.
                        if (activity.mediaPlayer == null) {
                            activity.mediaPlayer = MediaPlayer.create(activity, R.raw.du_video)
                        }
                        activity.mediaPlayer?.isLooping = false
                        // Any exception from creating or starting the player is caught and
                        // printed, so a failed playback does not escape the observer.
                        activity.mediaPlayer!!.start()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            3 -> invoke(p1 as Boolean?)

            4 -> invoke(p1 as Boolean?)

            5 -> invoke(p1 as TransLanModel)

            6 -> invoke(p1 as TransLanModel)

            7 -> {
                val connectionState = p1 as ConnectionState?
                if (connectionState == ConnectionState.DIS_CONNECTED) {
                    activity.mViewModel.showLoading.postValue(true)
                    activity.mViewModel.toastTextDn.postValue("CONNECTING")
                } else if (connectionState == ConnectionState.CONNECTED) {
                    activity.mViewModel.showLoading.postValue(false)
                    activity.mViewModel.toastTextDn.postValue("CONNECTED")
                }
            }

            8 -> invoke(p1 as VoicePrintRes?)

            9 -> invoke(p1 as VoicePrintRes?)

            10 -> invoke(p1 as Boolean?)

            else -> invoke(p1 as Boolean?)
        }
    }

    fun invoke(b: Boolean?) {
        when (kind) {
            1 -> {
                if (b == false) {
                    activity.showBluetoothDisconnectDialog()
                }
            }

            3 -> {
                // Null is the only value that skips the refresh; true and false both redraw the
                // whole list and scroll to the last item.
                if (b != null) {
                    activity.localAdapter.notifyDataSetChanged()
                    val view: TopFadingEdgeRecyclerView =
                        (activity.mBinding as ChatBaseBinding3).localRecycle
                    view.scrollToBottom()
                }
            }

            4 -> {
                if (b != null) {
                    activity.remoteAdapter.notifyDataSetChanged()
                    val view: RecyclerView = (activity.mBinding as ChatBaseBinding3).remoteRecycle
                    view.scrollToBottom()
                }
            }

            10 -> {
                // Recording gets false only when b is not false and remoteVoiceLevel is not false.
                // For example, b=true with a null level passes false, while b=false passes true
                // whatever the level.
                if (b != false && activity.mViewModel.remoteVoiceLevel.value != false) {
                    activity.mViewModel.rtcEngine
                        ?.setRecording(activity.mViewModel, false)
                } else {
                    activity.mViewModel.rtcEngine
                        ?.setRecording(activity.mViewModel, true)
                }
                // The display state is the inverse of b: false gives true, and true or null give
                // false.
                if (b == false) {
                    activity.mViewModel.updateRemoteDisplayState(true)
                } else {
                    activity.mViewModel.updateRemoteDisplayState(false)
                }
            }

            else -> {
                // Kind 11 and above follow the kind 10 rule here, but against localVoiceLevel and
                // the local display state.
                if (b != false && activity.mViewModel.localVoiceLevel.value != false) {
                    activity.mViewModel.rtcEngine
                        ?.setRecording(activity.mViewModel, false)
                } else {
                    activity.mViewModel.rtcEngine
                        ?.setRecording(activity.mViewModel, true)
                }
                if (b == false) {
                    activity.mViewModel.updateLocalDisplayState(true)
                } else {
                    activity.mViewModel.updateLocalDisplayState(false)
                }
            }
        }
    }

    fun invoke(language: TransLanModel) {
        when (kind) {
            5 -> {
                activity.languageContext =
                    ZalvoNiaFreeTalkActivity.createLocalizedContext(activity, language.name)
                // The view model gets only a WeakReference, so it does not keep the localized
                // context alive.
                activity.mViewModel.contextRef = WeakReference(activity.languageContext)
                // While local speech is in progress, the adapter takes the new context through its
                // speaking variant.
                if (activity.isLocalSpeaking) {
                    activity.localAdapter.applyContextWhileSpeaking(activity.languageContext)
                } else {
                    activity.localAdapter.applyContext(activity.languageContext)
                }
            }

            else -> {
                // Every kind other than 5 updates the remote side here, and unlike kind 5 it hands
                // no reference to the view model.
                activity.localizedContext =
                    ZalvoNiaFreeTalkActivity.createLocalizedContext(activity, language.name)
                if (activity.isRemoteSpeaking) {
                    activity.remoteAdapter.applyContextWhileSpeaking(activity.localizedContext)
                } else {
                    activity.remoteAdapter.applyContext(activity.localizedContext)
                }
            }
        }
    }

    fun invoke(voicePrintRes: VoicePrintRes?) {
        when (kind) {
            8 -> {
                // A null result or a null voiceprint opens the greeting activity. An empty
                // voiceprint does nothing, and any other value starts the session.
                if (voicePrintRes?.voiceprint == null) {
                    activity.startActivity(
                        Intent(
                            activity,
                            FaceVoiceGreetingActivity::class.java
                        )
                    )
                } else if (voicePrintRes.voiceprint != "") {
                    activity.mViewModel.startSession()
                }
            }

            else -> {
                // The new result is posted only if it carries a voiceprint and the current value
                // has none, so a voiceprint already stored is never replaced.
                if (voicePrintRes?.voiceprint != null) {
                    val originalRes = activity.mViewModel.voicePrint.value
                    if (originalRes?.voiceprint == null) {
                        activity.mViewModel.voicePrint.postValue(voicePrintRes)
                    }
                }
            }
        }
    }
}

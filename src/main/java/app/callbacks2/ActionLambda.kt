/*
 * Packs many small callbacks into one class: each instance holds a receiver, a branch number and
 * one argument, and invoke picks the branch by that number and casts both stored values to the
 * types that branch expects. Branches cover speech-call transcript handling, search watcher
 * removal, chat message deletion, view-model extras and factories, contact copying,
 * snapshot-observed blocks, preference file paths, GL texture setup, WebRTC signalling and video
 * sink removal. A mismatched number and argument fails at the cast with ClassCastException, and
 * branches without their own return yield Unit.
 */
package app.callbacks2

import ai.braw.aicall.ui.CallAiViewModel
import ai.braw.aicall.ui.CallingViewModel
import ai.braw.aichat.ui.chat.ChatActivity
import ai.braw.aichat.ui.chatsetting.ChatSettingActivity
import ai.braw.common.base.speech.AICallTranscript
import ai.braw.common.model.ContactItem
import ai.braw.libmessagelist.commons.models.ChatMessage
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.opengl.GLES20
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.aicall.ui.CallNoteFragment
import app.aicall.ui.SearchTextWatcher
import app.binder.MessageBinder
import app.binder.data.BindData
import app.binding.CallAiBinding2
import unnamed.ContactManager
import app.click.ClickListener
import app.collection.ItemArray
import app.info.IContactsModule
import unnamed.load
import app.datastore.PreferencesDelegate
import app.gl.GlCheck
import app.livekit.PeerTransport
import app.livekit.PublisherHolder
import app.livekit.SubscriberHolder
import app.livekit.util.ApiConfig
import app.logging.LogLevel
import app.logging.RtcLog
import app.logging.tree.Trees
import observer.StateBinding
import observer.StateOwner
import app.order.ImageConfig
import app.proto.messages.ParticipantRole
import app.snapshot.MutableStateSnapshot
import app.snapshot.ObserverHolder
import app.snapshot.ObservingSnapshot
import app.snapshot.Snapshots
import app.snapshot.StateSnapshot
import ai.braw.businesshours.NoteHistoryAdapter
import app.video.VideoTrackWrapper
import livekit.LivekitRtc.SignalRequest
import livekit.org.webrtc.DataChannel
import livekit.org.webrtc.IceCandidate
import livekit.org.webrtc.SessionDescription
import livekit.org.webrtc.VideoSink
import java.io.File
import java.util.Objects
import kotlin.jvm.internal.Ref

/**
 * Callback that runs one of several actions, chosen by [switchId], on [target] and [value].
 */
class ActionLambda(
    val target: Any?,
    val switchId: Int,
    val value: Any?,
) : () -> Any? {
    /**
     * Casts to generic function and Lazy types are unchecked, so a wrong type argument surfaces
     * only when the value is later used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Numbers with no branch of their own, such as 1, 2, 5 or 21, all fall into else, which
        // treats target as a VideoTrackWrapper.
        when (switchId) {
            0 -> {
                val recognizer = target as AzureSpeechRecognizer
                // Nothing happens until the recognizer's ttsQueue is empty; while it still holds
                // items this branch just returns Unit.
                if (recognizer.ttsQueue.isEmpty()) {
                    if ((value as AICallTranscript).isFinish) {
                        value.setGptTranFinish(true)
                    }
                    val viewModel = recognizer.callingViewModel
                    // Resets the unread counter to 0, then, only when a ring player exists, calls
                    // onAudioMuted with false and the call info's canOriginVoice result.
                    viewModel.unreadCount.setValue(0)
                    val callingViewModel = recognizer.callingViewModel
                    val ringPlayer = callingViewModel.ringPlayer
                    if (ringPlayer != null) {
                        val callInfo = recognizer.callInfo
                        ringPlayer.onAudioMuted(callingViewModel, false, callInfo.canOriginVoice())
                    }
                }
            }
            // Branches 3, 8 and 13 do the same thing: they detach the stored SearchTextWatcher so
            // the EditText stops notifying it of text changes.
            3 -> {
                val editText = target as EditText
                editText.removeTextChangedListener(value as SearchTextWatcher)
            }
            4 -> {
                val chatActivity = target as ChatActivity
                val adapter = chatActivity.adapter
                val message = value as ChatMessage
                // The adapter is updated first, by the id's string form, so the list drops the row
                // before the view model deletes the message by its raw id.
                adapter.deleteById(message.msgId.toString())
                chatActivity.mViewModel.deleteMessage(message.msgId)
            }
            8 -> {
                val editText = target as EditText
                editText.removeTextChangedListener(value as SearchTextWatcher)
            }
            9 -> {
                // An explicit extras provider in target wins whenever it returns non-null; only
                // then does the owner's default apply.
                val creationExtras = (target as (() -> CreationExtras?)?)?.invoke()
                if (creationExtras != null) {
                    return creationExtras
                }
                // Reading the Lazy creates the owner on first access; an owner without a default
                // factory falls through to CreationExtras.Empty.
                val owner =
                    (value as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory
                return owner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            10 -> {
                val owner =
                    (value as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory
                // The owner's default factory is preferred; when the owner has none, the Fragment
                // in target supplies its own default factory, and that factory is returned.
                var factory = owner?.defaultViewModelProviderFactory
                if (factory == null) {
                    factory = (target as Fragment).defaultViewModelProviderFactory
                }
                return factory
            }
            13 -> {
                val editText = target as EditText
                editText.removeTextChangedListener(value as SearchTextWatcher)
            }
            // Kotlin's toString on a null value gives "null", so a null value still yields a
            // message.
            14 -> throw IllegalStateException(value.toString())
            15 -> {
                val oldList = target as ItemArray
                val manager = value as ContactManager
                val size = oldList.size
                // Copies the items in index order into the ContactManager; an empty ItemArray adds
                // nothing.
                for (i in 0 until size) {
                    val item = oldList.get(i)
                    manager.addItem(item)
                }
            }
            16 -> {
                val readObserver = (target as ObserverHolder).readObserver
                val block = value as () -> Any?
                if (readObserver == null) {
                    // With no read observer the block runs directly and no reads are tracked.
                    block()
                } else {
                    val current = Snapshots.current.get() as StateSnapshot?
                    // Observe reads in a nested snapshot while the block runs
                    val snapshot = if (current != null && current !is MutableStateSnapshot) {
                        // A current snapshot that is not mutable can nest directly; a mutable or
                        // missing one is wrapped in a new ObservingSnapshot built on it (or on
                        // null) with the observer.
                        current.takeNestedSnapshot(readObserver)
                    } else {
                        ObservingSnapshot(current as? MutableStateSnapshot, readObserver, null, true, false)
                    }
                    try {
                        // makeCurrent returns the previously current snapshot; the inner finally
                        // restores it even if the block throws, and only after that does the outer
                        // finally dispose the nested snapshot.
                        val previous = snapshot.makeCurrent()
                        try {
                            // The block's result is dropped, so this branch returns Unit.
                            block()
                        } finally {
                            StateSnapshot.restoreCurrent(previous)
                        }
                    } finally {
                        snapshot.dispose()
                    }
                }
            }
            17 -> {
                val referenceToSet = target as Ref.ObjectRef<Any?>
                val clickListener = value as ClickListener
                // The result reaches the caller only through the shared ObjectRef, which it reads
                // after invoke.
                referenceToSet.element = clickListener.current()
            }
            19 -> {
                (target as MessageBinder).bindMessage(value as BindData)
            }
            20 -> {
                val context = target as Context
                val name = (value as PreferencesDelegate).name
                // The application context keeps the path independent of the Context passed in; a
                // name of "settings" gives filesDir/datastore/settings.preferences_pb.
                val appContext = context.getApplicationContext()
                return File(
                    appContext.getFilesDir(),
                    "datastore/${"${name}.preferences_pb"}"
                )
            }
            22 -> {
                val config = target as ImageConfig
                // Sets nearest filtering for minification, linear for magnification and edge
                // clamping on both axes for the texture bound to config.target, so a GL context
                // must be current on this thread.
                GLES20.glTexParameterf(
                    config.target,
                    GLES20.GL_TEXTURE_MIN_FILTER,
                    GLES20.GL_NEAREST.toFloat()
                )
                GLES20.glTexParameterf(
                    config.target,
                    GLES20.GL_TEXTURE_MAG_FILTER,
                    GLES20.GL_LINEAR.toFloat()
                )
                GLES20.glTexParameteri(
                    config.target,
                    GLES20.GL_TEXTURE_WRAP_S,
                    GLES20.GL_CLAMP_TO_EDGE
                )
                GLES20.glTexParameteri(
                    config.target,
                    GLES20.GL_TEXTURE_WRAP_T,
                    GLES20.GL_CLAMP_TO_EDGE
                )
                // One check after all four calls reports a GL error from any of them under the
                // label "glTexParameter".
                GlCheck.check("glTexParameter")
            }
            23 -> {
                val transport = target as PeerTransport
                // Candidates that arrive before the remote description is set, or after close, go
                // into pendingCandidates instead of the peer; the branch returns whichever call's
                // result.
                return if (transport.peer.remoteDescription == null || transport.closed) {
                    transport.pendingCandidates.add(value as IceCandidate)
                } else {
                    transport.peer.addIceCandidate(value as IceCandidate)
                }
            }
            24 -> {
                // The block runs only while the transport is not disposed; after disposal it is
                // skipped and null is returned.
                return if (!(target as PeerTransport).disposed.get()) {
                    (value as () -> Any?).invoke()
                } else {
                    null
                }
            }
            25 -> {
                // A null candidate is ignored entirely.
                val candidate = target as IceCandidate?
                if (candidate != null) {
                    // Logging happens only at VERBOSE level with at least one tree present; either
                    // way the candidate is passed to the room with the PUBLISHER role.
                    if (LogLevel.VERBOSE >= RtcLog.minLevel && Trees.treeCount() > 0) {
                        candidate.toString()
                        Trees.log()
                    }
                    (value as PublisherHolder).room.onCandidate(candidate, ParticipantRole.PUBLISHER)
                }
            }
            26 -> {
                val room = (target as PublisherHolder).room
                val offer = value as SessionDescription
                // The local offer is converted to its proto form and sent through the room as a
                // signal request.
                val sdp = ApiConfig.toProto(offer)
                val request = SignalRequest.newBuilder().setOffer(sdp).build()
                room.send(request)
            }
            27 -> {
                // Returns the handler's result, or null when no onDataChannel handler is set.
                return (target as SubscriberHolder).onDataChannel?.invoke(value as DataChannel)
            }
            28 -> {
                // Unlike branch 25 the candidate is cast without a null check, and it goes to the
                // listener with the SUBSCRIBER role.
                val candidate = value as IceCandidate
                if (LogLevel.VERBOSE >= RtcLog.minLevel && Trees.treeCount() > 0) {
                    Objects.toString(candidate)
                    Trees.log()
                }
                (target as SubscriberHolder).listener.onCandidate(candidate, ParticipantRole.SUBSCRIBER)
            }
            else -> {
                // The bare cast smart-casts target for the lines below and throws for any other
                // receiver type.
                target as VideoTrackWrapper
                // The sink is detached from the room only while connected. The result tells
                // whether the sink was in sinks.
                if (target.isConnected()) target.videoRoom().removeSink(value as VideoSink)
                return target.sinks.remove(value as VideoSink)
            }
        }
        // Reached by every branch that does not return its own value.
        return Unit
    }
}

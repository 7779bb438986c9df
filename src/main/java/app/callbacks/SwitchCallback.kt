/*
 * Routes one-argument callbacks to many unrelated actions, picked by caseIndex, each acting on the
 * object passed as receiver. invoke casts both the argument and the receiver to the types its case
 * expects, so an instance built with a mismatched pair throws ClassCastException when called.
 * Several cases hand off to the typed helpers invoke(String), onIntValue, onList and onBoolean,
 * which branch on caseIndex again and act only for the indices they name. Most cases return Unit,
 * while a few return a value such as an object, a Boolean or a new e1_2 instance. The class keeps
 * no state besides its two constructor values, so an instance repeats the same action on each
 * call.
 */
package app.callbacks

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.widget.ControllableEditText
import ai.braw.contacts.ui.search.SearchContactActivity
import ai.braw.contacts.ui.search.SearchContactViewModel
import ai.braw.libchatinput.ChatInputView
import ai.braw.libchatinput.aireply.AiReplyViewModel
import ai.braw.libchatinput.aireply.common.model.AiReplyBarBean
import ai.braw.libchatinput.aireply.common.model.PromptData
import ai.braw.libchatinput.aireply.toolbar.AiReplyToolbarView
import ai.braw.number.autoreply.vm.AutoReplayViewModel
import ai.braw.number.setting.MessageSignatureActivity
import ai.braw.number.setting.NumSettingCallForwardingActivity
import ai.braw.number.setting.NumSettingVoicemailGreetingActivity
import ai.braw.setting.model.RenameSuccessEvent
import ai.braw.setting.ui.account.RenameActivity
import ai.braw.setting.ui.account.ThirdPlatformAppInfoActivity
import ai.braw.setting.ui.block.AiBlockListActivity
import ai.braw.setting.ui.register.ScenesSelectActivity
import ai.braw.setting.ui.set.AppSettingActivity
import ai.braw.setting.ui.set.CallSettingActivity
import ai.braw.setting.ui.set.CallSettingVm
import aireply.ui.PromptAdapter
import aireply.PromptFragment
import android.content.Context
import android.content.res.Configuration
import android.util.Log
import androidx.camera.lifecycle.c_2
import androidx.compose.ui.platform.e1_2
import androidx.compose.ui.platform.g3_2
import androidx.compose.ui.platform.m0_2
import androidx.compose.ui.platform.p2_2
import androidx.compose.ui.platform.r0_2
import audio.AudioPaths
import camera.CameraRuntime
import camera.ContextUtils
import databinding.ActivityMessageSignatureBinding
import draw.ElementCollector
import events.AppEventBus
import focus.FocusTarget
import focusactions.FocusRequests
import java.io.File
import java.util.ServiceLoader
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import layout.LineKey
import layout.PlaceItem
import layout.PlaceScope
import modifier.NodeElement
import app.info.INumberModule
import nodelayout.LineOwner
import nodelayout.LineTracker
import nodes.NodeSearch
import recorder.RecordConfig
import runtime.MutableValue
import signature.SignatureAdapter
import snapshot.SnapshotState
import snapshot.StateObserver
import utils.LogUtil
import utils.NumberFormatUtil
import utils.PrefsUtil

/**
 * receiver must match the type its case casts to, for example a RenameActivity for caseIndex 14 or
 * a LineTracker for caseIndex 25; caseIndex 1, 9 and 13 and any value not listed fall through to
 * the else branch.
 */
class SwitchCallback(val receiver: Any?, val caseIndex: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        when(caseIndex){
            0 ->{
                onBoolean(o as Boolean)
                return Unit
            }
            2 ->{
                onBoolean(o as Boolean)
                return Unit
            }
            3 ->{
                onIntValue((o as Number).toInt())
                return Unit
            }
            4 ->{
                onList(o as List<*>)
                return Unit
            }
            5 ->{
                invoke(o as String)
                return Unit
            }
            6 ->{
                invoke(o as String)
                return Unit
            }
            7 ->{
                val bean = o as AiReplyBarBean
                val binding = receiver as AiReplyToolbarView
                // The store is updated for the bar's id before the toolbar selects that bar, so
                // selectBar runs after the stored entry has changed.
                binding.controller.store.update(bean.getId(), false)
                binding.selectBar(bean.getId())
                return Unit
            }
            8 ->{
                onList(o as List<*>)
                return Unit
            }
            10 ->{
                invoke(o as String)
                return Unit
            }
            11 ->{
                onList(o as List<*>)
                return Unit
            }
            12 ->{
                val t = receiver as NumSettingCallForwardingActivity
                // The argument is ignored; the subtitle is rebuilt from the user's detail for the
                // activity's target number.
                val targetPhoneNumberDetail = BaseApplication.instance.user.getTargetPhoneNumberDetail(t.getTargetNumber())

                // A null detail, forwarding detail or number, or an empty number, gives an empty
                // subtitle; only a non-empty number is formatted, which is why the later non-null
                // assertion cannot fail. forwardingBar must be set before this runs.
                t.forwardingBar!!.setSubTitleText(if (targetPhoneNumberDetail?.fDetail?.fNum.isNullOrEmpty()) "" else NumberFormatUtil.formatNumber(targetPhoneNumberDetail?.fDetail?.fNum!!))
                return Unit
            }
            14 ->{
                val isSuccess = o as Boolean
                // false does nothing; on true the event is posted before the activity finishes, so
                // listeners get it while the activity is still open.
                if (isSuccess) {
                    AppEventBus.getDefault().post(RenameSuccessEvent())
                    (receiver as RenameActivity).finish()
                }
                return Unit
            }
            15 ->{
                invoke(o as String)
                return Unit
            }
            16 ->{
                onList(o as List<*>)
                return Unit
            }
            17->{
                onIntValue((o as Number).toInt())
                return Unit
            }
            18 ->{
                invoke(o as String)
                return Unit
            }
            19->{
                val substituteName = o as Map<String,String>
                val activity = receiver as CallSettingActivity
                // Values are ignored and only the two listed keys matter; either one triggers
                // refresh, so a map holding both keys refreshes twice and an empty map refreshes
                // nothing.
                substituteName.entries.forEach {
                    if (it.key == "TRANS_LAN_NAME_2") (activity.viewModelLazy.value as CallSettingVm).refresh()
                     else if(it.key == "AUTO_TRANS_NAME_2") (activity.viewModelLazy.value as CallSettingVm).refresh()

                }
                return Unit
            }
            20->{
                val cameraX = o as CameraRuntime
                val provider = c_2.h
                // Writes the runtime and the receiver's application context onto the object read
                // from c_2.h, then returns that same object rather than a new one.
                provider.e = cameraX
                provider.f = ContextUtils.getApplicationContext(receiver as Context)
                return provider
            }

            21->{
                // Ignores the argument and returns the receiver's stored result.
                return (receiver as CameraRuntime).result
            }
            22 -> {
                val observer = receiver as StateObserver
                // While the observer is paused the read is dropped; otherwise it is recorded under
                // the observer's lock, and currentMap must be non-null at that point.
                if (!observer.paused) {
                    synchronized(observer.lock) {
                        observer.currentMap!!.recordRead(o)
                    }
                }
                return Unit
            }
            23->{
                val node = o as FocusTarget
                // Reaching the receiver itself ends the search with false, without requesting
                // focus.
                if(node != receiver as FocusTarget){
                    val nearestAncestor = NodeSearch.findAncestor(node, 1024)
                    val startSearchFromRef =  if(nearestAncestor is FocusTarget) nearestAncestor  else null
                    // If no FocusTarget ancestor is found, error throws IllegalStateException
                    // instead of returning; otherwise the result of the focus request on node is
                    // returned.
                    if (startSearchFromRef == null) {
                        error("Focus search landed at the root.")
                    } else {
                        return  FocusRequests.requestFocus(node)
                    }
                }
                return false
            }
            24->{
                val scope = o as PlaceScope
                PlaceScope.place(scope, receiver as PlaceItem)
                return Unit
            }
            25->{
                val child = o as LineOwner
                // An unplaced child contributes no lines.
                if (child.isPlaced()) {
                    // Dirty alignment lines are recomputed by laying out the child's children
                    // first, so the lineMap read below is current.
                    if (child.getAlignmentLines().dirty) child.layoutChildren()

                    val lines = receiver as LineTracker
                    for ((key, value) in child.getAlignmentLines().lineMap) {
                        // Each of the child's lines is first added at the child's inner
                        // coordinator, with its value converted to Int.
                        LineTracker.addLine(lines, key as LineKey, (value as Number).toInt(), child.getInnerCoordinator())
                    }
                    // walk up from the child's inner coordinator to this owner's, adding the lines of each one
                    var coordinator = child.getInnerCoordinator().parent!!
                    // The loop stops at the owner's inner coordinator, so that coordinator must be
                    // an ancestor of the child's; otherwise parent!! throws once the chain runs
                    // out.
                    while (coordinator != lines.owner.getInnerCoordinator()) {
                        for (key in lines.getLineMap(coordinator).keys) {
                            LineTracker.addLine(lines, key, lines.getPosition(coordinator, key), coordinator)
                        }
                        coordinator = coordinator.parent!!
                    }
                }
                return  Unit
            }
            26->{
                (receiver as ElementCollector).add(o as NodeElement)
                // Returns true after adding, for every element.
                return true
            }
            27->{
                val working = o as g3_2
                val invalidateSnapshot =  receiver as r0_2
                // Reads are observed only when working.b contains the argument itself; otherwise
                // nothing happens.
                if (working in working.b) {
                    invalidateSnapshot.d.snapshotObserver.observeReads(working,invalidateSnapshot.F,m0_2(invalidateSnapshot,working))
                }
                return Unit
            }
            28->{
                // The Configuration is stored as the receiver's value, with the receiver cast
                // first to SnapshotState and then to MutableValue.
                val config = o as Configuration
                (receiver as SnapshotState as MutableValue).setValue(config)
                return Unit
            }
            else->{
                // Ignores the argument and returns a new e1_2 built from the receiver.
                return e1_2(receiver as p2_2)
            }
        }
    }

    /**
     * Only caseIndex 5 and 15 act; any other index returns without effect.
     */
    fun invoke(s: String){
        when(caseIndex){
            5->{
                val view = receiver as ChatInputView
                ChatInputView.chatInputOf(view).setText(s)
                // The selection is set after setText so it falls within the new text; for "hello"
                // the cursor lands at index 5, after the last character.
                ChatInputView.chatInputOf(view).setSelection(s.length)
            }
            15 -> {
                (receiver as ThirdPlatformAppInfoActivity).showAppInfo(s)
            }
        }
    }

    /**
     * Only caseIndex 3 acts, passing the Int to the edit text's onStateChanged.
     */
    fun onIntValue(i: Int){
        when(caseIndex){
            3->{
                (receiver as ControllableEditText).onStateChanged(i)
            }
        }
    }

    /**
     * Only caseIndex 4 and 11 act; any other index returns without effect.
     */
    fun onList(c: List<*>){
        when(caseIndex){
            4->{
                (receiver as SearchContactActivity).apply {
                    val adapter = searchContactAdapter
                    val searchText = (getMViewModel() as SearchContactViewModel).searchText
                    // The adapter takes both the new list and the view model's current search text
                    // before notifyDataSetChanged redraws every row.
                    adapter.contacts = c
                    adapter.searchText = searchText
                    adapter.notifyDataSetChanged()
                }
            }
            // Each call installs a new SignatureAdapter built from the list instead of updating
            // the previous one.
            11->{
                (receiver as MessageSignatureActivity).apply {
                    (getMBinding() as ActivityMessageSignatureBinding).recyclerView.setAdapter(SignatureAdapter(c))
                }
            }
        }
    }

    /**
     * Only caseIndex 0 acts, and the Boolean passed in is not read.
     */
    fun onBoolean(value: Boolean){
        when(caseIndex){
            0->{
                // The callback always receives true, then the pcm path, then the wav path. A
                // missing directory yields a null path. If the directory exists but holds no
                // matching file, the path is also null.
                val playEndVIPCallAudio = RecordConfig.fileName
                // Both folders sit under the app's filesDir, with names taken from AudioPaths.
                val wavDir = File(BaseApplication.instance.filesDir.absolutePath + File.separator + AudioPaths.wavDir)
                val vipFile = if (wavDir.exists()) {
                    // Matching is by suffix, so with fileName "abc" both "abc.wav" and "xabc.wav"
                    // match and the first in listing order wins; the pcm search below works the
                    // same way.
                    wavDir.listFiles().firstOrNull { it.path.endsWith("$playEndVIPCallAudio.wav") }
                } else null
                val pcmDir = File(BaseApplication.instance.filesDir.absolutePath + File.separator + AudioPaths.pcmDir)
                val vipFileOrigin = if (pcmDir.exists()) {
                    pcmDir.listFiles().firstOrNull { it.path.endsWith("$playEndVIPCallAudio.pcm") }
                } else null
                (receiver as Function3<Boolean, String?, String?, Any?>).invoke(true, vipFileOrigin?.path, vipFile?.path)
            }
        }
    }
}

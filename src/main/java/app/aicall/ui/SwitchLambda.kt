/*
 * Routes two-argument callbacks to one of many unrelated handlers, picked by the lambdaId fixed at
 * construction and applied to the captured target. Each branch casts target, p1 and p2 to the
 * types that branch expects, so the id and the argument types must match at every call site. The
 * app branches forward list selections, keyword picks and language choices into screens and view
 * models. The business-hours branch builds a time-picker dialog. Other branches merge change sets
 * with a compare-and-set loop, react to connection-state transitions and count coroutine context
 * elements.
 */
package app.aicall.ui

import adapter.TranscriptAdapter
import ai.braw.aicall.ui.CallAiViewModel
import ai.braw.aicall.ui.SpeechVoiceSetting
import ai.braw.aichat.ui.face_trans.trans.FaceVoiceGreetingActivity
import ai.braw.aichat.ui.face_trans.txt_trans.TxtTransActivity
import ai.braw.common.base.speech.AICallTranscript
import ai.braw.common.model.TimbreItem
import ai.braw.common.model.TransLanModel
import ai.braw.contacts.model.ContactEntity
import ai.braw.contacts.ui.SelectContactActivity
import ai.braw.event.network.NetworkLambda
import ai.braw.libchatinput.aireply.AiReplyViewModel
import ai.braw.libchatinput.aireply.common.model.SmartReplyData
import ai.braw.libchatinput.aireply.smartreply.SmartReplyView
import ai.braw.libchatinput.remote.model.SMSStreamReq
import ai.braw.number.autoreply.vm.AutoReplayViewModel
import ai.braw.number.model.TimeDetails
import ai.braw.number.setting.BusinessHoursSettingActivity
import ai.braw.number.setting.NumSettingVoicemailGreetingActivity
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.AndroidComposeView
import androidx.databinding.DataBindingUtil
import billing.SubscribeProduct
import chatbinding.ActivityFaceVoiceGreetingBinding
import chatbinding.ActivityTxtTransBinding
import com.aiphone.secondphonenumber.R
import common.AppLog
import common.I18n
import common.Languages
import common.TimeFormat
import hours.DayItem
import hours.EndHourAdapter
import app.dialog.DialogCallback
import hoursdialog.PickerTouchListener
import hoursdialog.TimeChangeListener
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import numberbinding.ActivityVoicemailGreetingBinding
import numberbinding.DialogSetTimeBinding
import studio.clapp.wheelpicker.WheelPicker
import subscribe.SubscribeWithGiftPageActivity
import wheel.MinuteAdapter
import wheel.StartHourAdapter
import widget.PopupMenus
import java.util.concurrent.atomic.AtomicReference
import conversation.CallAiFragment

// Shared two-argument callback; lambdaId selects what is done with target.
class SwitchLambda(val target: Any?, val lambdaId: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Most branches return Unit; branch 14 returns the result of c9.a_2 and branch 18 returns an
     * Int, so callers that fold or read the result depend on the id.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Ids with no branch of their own, such as 3, 4, 7, 9 or 11, fall to the subscription
        // branch at the end. A target or argument of another type then fails with
        // ClassCastException.
        return when (lambdaId) {
            1 -> {
                val transcript = p1 as AICallTranscript
                val keyword = p2 as String
                val host = target as CallAiFragment
                val model: CallAiViewModel = host.callAiViewModel
                // The selection is handed to the transcript state first; only then is the panel
                // dismissed, with both flags false.
                model.transcriptState.onKeywordSelected(transcript, keyword)
                host.dismissPanel(false, false)
                Unit
            }
            2 -> {
                val item = p1 as TimbreItem
                val position = (p2 as Number).toInt()
                val setting = target as SpeechVoiceSetting
                val timbre = item.timbre
                // This is a bounds check on the resource list. With 3 entries, position 3 gives 2
                // < 3 and uses defaultRes, while position 2 reads transRes[2]. A negative position
                // is not caught here.
                val res: String = if (setting.mViewModel.transRes.size - 1 < position) {
                    setting.mViewModel.defaultRes
                } else {
                    setting.mViewModel.transRes[position] as String
                }
                setting.previewVoice(timbre, res, null)
                Unit
            }
            5 -> {
                val right = p1 as TransLanModel
                val left = p2 as TransLanModel
                // In the log, p2 is labelled as the remote language and p1 as the local one.
                AppLog.log("AiChatTxtTransActivity", "remoteLanName:" + left.name + ",localLanName:" + right.name)
                val activity = target as TxtTransActivity
                // The right-side choice is always applied; the left-side choice is conditional
                // below.
                activity.onRightLanguageSelected(right)
                val localName = left.localName
                // The left language is taken only when its localName is non-empty, or when it is
                // Languages.DEFAULT. The second case updates the label but not the title view, and
                // any other language leaves the left side unchanged.
                if (localName != null && localName.length != 0) {
                    activity.mViewModel.leftLanguage = left
                    (activity.mBinding as ActivityTxtTransBinding).tvLeftLan.setText(I18n.text(left.i18nName))
                    (activity.mBinding as ActivityTxtTransBinding).tvLeftLanTitle.setText(I18n.text(left.i18nName))
                } else if (left == Languages.DEFAULT) {
                    activity.mViewModel.leftLanguage = left
                    (activity.mBinding as ActivityTxtTransBinding).tvLeftLan.setText(I18n.text(left.i18nName))
                }
                (activity.mBinding as ActivityTxtTransBinding).etResult.visibility = View.VISIBLE
                // Input that is only whitespace trims to empty and takes the clearing path, so no
                // translation request is made for it.
                val text = (activity.mBinding as ActivityTxtTransBinding).etInput.text.toString().trim()
                if (text.length > 0) {
                    activity.startTranslating()
                    activity.mViewModel.translate(text)
                } else {
                    (activity.mBinding as ActivityTxtTransBinding).etResult.text.clear()
                    // Clearing both the source and result values keeps observers in line with the
                    // emptied result field.
                    val vm = activity.mViewModel
                    (vm.sourceText.value as androidx.lifecycle.h0_2).postValue("")
                    (vm.resultText.value as androidx.lifecycle.h0_2).postValue("")
                }
                Unit
            }
            6 -> {
                val entity = p1 as ContactEntity
                val position = (p2 as Number).toInt()
                (target as SelectContactActivity).onContactSelected(true, position, entity)
                Unit
            }
            8 -> {
                val data = p1 as SmartReplyData
                val view = p2 as View
                // Only taps on the insert or switch views act; a tap on any other view id does
                // nothing.
                if (view.id == R.id.tv_insert) {
                    (target as SmartReplyView).mShareViewModel.insertText(data.aiContent)
                } else if (view.id == R.id.tv_switch) {
                    val replyView = target as SmartReplyView
                    replyView.currentReply = data
                    // A null input becomes an empty prompt text, so the smart-reply request is
                    // still sent with the prompt code.
                    val input = replyView.mShareViewModel.inputText.d() as String?
                    val req = SMSStreamReq(data.aiPromptCode, "", input ?: "")
                    replyView.mShareViewModel.requestSmartReply(req, "SmartReply")
                }
                Unit
            }
            10 -> {
                val details = p1 as TimeDetails
                val confirmed = p2 as Boolean
                // A true flag saves the schedule straight away; false opens the editing dialog for
                // this day.
                if (confirmed) {
                    (target as BusinessHoursSettingActivity).mViewModel.businessHoursUpdate()
                } else {
                    val activity = target as BusinessHoursSettingActivity
                    // startTime and endTime are treated as minutes and turned into milliseconds
                    // before formatting. For example, 540 minutes times 60,000 gives 32,400,000
                    // ms.
                    val start = TimeFormat.format(details.startTime * 60 * 1000L)
                    val end = TimeFormat.format(details.endTime * 60 * 1000L)
                    val binding = DataBindingUtil.inflate<DialogSetTimeBinding>(
                        LayoutInflater.from(activity),
                        R.layout.dialog_set_time,
                        null,
                        false
                    )
                    val startHourAdapter = StartHourAdapter()
                    val endHourAdapter = EndHourAdapter()
                    val minuteAdapter = MinuteAdapter()
                    val startHourPicker = binding.startHouse
                    WheelPicker.h(startHourPicker, startHourAdapter)
                    val endHourPicker = binding.endHouse
                    WheelPicker.h(endHourPicker, endHourAdapter)
                    val startMinPicker = binding.startMin
                    // Both minute pickers share one MinuteAdapter, while the two hour pickers each
                    // get their own adapter.
                    WheelPicker.h(startMinPicker, minuteAdapter)
                    val endMinPicker = binding.endMin
                    WheelPicker.h(endMinPicker, minuteAdapter)
                    // Splitting on ":" relies on the formatted text holding hours before the colon
                    // and minutes after it; index 1 would throw if no colon were present.
                    startHourPicker.g(start.split(":")[0])
                    startMinPicker.g(start.split(":")[1])
                    endHourPicker.g(end.split(":")[0])
                    endMinPicker.g(end.split(":")[1])
                    // The holder is created before the dialog exists so that the confirm listener
                    // can reach the dialog once it is stored below.
                    val dialogRef = Ref.ObjectRef<Any?>()
                    binding.btnConfirm.setOnClickListener(ClickListenerLambda(details, binding, activity, dialogRef, 2))
                    // One listener instance is shared by all four pickers.
                    val valueListener = TimeChangeListener(binding, activity, details)
                    endHourPicker.setOnValueChangedListener(valueListener)
                    endMinPicker.setOnValueChangedListener(valueListener)
                    startHourPicker.setOnValueChangedListener(valueListener)
                    startMinPicker.setOnValueChangedListener(valueListener)
                    val adapter = activity.mBusinessHouseListAdapter
                    // dayOfWeek is taken as 1-based, so day 1 reads adapter item 0. A value
                    // outside the list range would throw.
                    val dayIndex = details.dayOfWeek - 1
                    binding.tvTitle.setText(
                        I18n.text((adapter.items[dayIndex] as DayItem).dayName) + ", " + start + "-" + end
                    )
                    val root = binding.root
                    // The dialog reference is filled only after the confirm listener was attached;
                    // a click handled before this line would see a null element.
                    dialogRef.element = kotlin.jvm.internal.j_2.k(activity, root, 0, 0, DialogCallback.INSTANCE, 252)
                    // Each picker gets its own index, 0 to 3, in the order start hour, end hour,
                    // start minute, end minute.
                    startHourPicker.setOnTouchListener(PickerTouchListener(0))
                    endHourPicker.setOnTouchListener(PickerTouchListener(1))
                    startMinPicker.setOnTouchListener(PickerTouchListener(2))
                    endMinPicker.setOnTouchListener(PickerTouchListener(3))
                }
                Unit
            }
            12 -> {
                val applied = p1 as Set<*>
                val observer = target as d8.y_2
                // This is a lock-free merge. The outer loop reloads the pending value when another
                // thread has replaced it. The inner loop retries compareAndSet only while the
                // value read is still the same.
                while (true) {
                    val pending = observer.b as AtomicReference<Any?>
                    val old = pending.get()
                    // An empty slot takes the applied set as it is. An existing Set is combined
                    // with it through ol.h0_2.H, and an existing List is combined through
                    // ol.h0_2.G and km.u_2.G0. Any other value throws after the "Unexpected
                    // notification" call.
                    val merged: Collection<*> = if (old == null) {
                        applied
                    } else if (old is Set<*>) {
                        ol.h0_2.H(arrayOf(old, applied)) as Collection<*>
                    } else {
                        if (old !is List<*>) {
                            v7.d0_2.a("Unexpected notification")
                            throw NullPointerException()
                        }
                        km.u_2.G0(ol.h0_2.G(applied) as Iterable<*>, old as Collection<*>) as Collection<*>
                    }
                    do {
                        if (pending.compareAndSet(old, merged)) {
                            // The check on the observer runs only after a successful swap, so
                            // NetworkLambda with id 13 is passed to observer.a at most once per
                            // merge.
                            if (d8.y_2.a(observer)) {
                                observer.a.invoke(NetworkLambda(observer, 13))
                            }
                            return Unit
                        }
                    } while (pending.get() === old)
                }
                Unit
            }
            13 -> {
                val composer = p1 as v7.n
                // Only the bits in 0xb are compared. For example, p2 = 2 gives 2 and can take the
                // early path, while p2 = 3 gives 3 and always calls a(composer, 8).
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val impl = composer as v7.x_2
                    // The early return happens only when impl.n() is also true; otherwise the
                    // content call below still runs.
                    if (impl.n()) {
                        impl.D()
                        return Unit
                    }
                }
                (target as AbstractComposeView).a(composer, 8)
                Unit
            }
            14 -> {
                val owner = target as AndroidComposeView
                val inputService = c9.d0_2(owner)
                val textInputService = androidx.compose.ui.platform.x0_2.a.invoke(inputService) as c9.z
                // Unlike most branches, this value is returned to the caller rather than Unit.
                c9.a_2(textInputService, inputService)
            }
            15 -> {
                val newState = p1 as ol.a_2
                val oldState = p2 as ol.a_2
                // An update to the same state does nothing, so repeated notifications are ignored.
                if (newState !== oldState) {
                    when (newState) {
                        ol.a_2.CONNECTED -> {
                            // Reaching CONNECTED from DISCONNECTED schedules ll.s_2, while coming
                            // from RECONNECTING schedules ll.z. Both mark the engine CONNECTED
                            // first and run the task through engine.m with scope engine.l.
                            if (oldState === ol.a_2.DISCONNECTED) {
                                if (am.j_2.DEBUG.compareTo(am.h_2.a) >= 0 && qq.a_2.d() > 0) {
                                    qq.a_2.a()
                                }
                                val listener = (target as io.livekit.android.room.a_2).d
                                // A missing listener skips the state change and the scheduled
                                // task.
                                if (listener != null) {
                                    val engine = listener as ol.l2_2
                                    engine.r(ol.a2_2.CONNECTED)
                                    val task = ll.s_2(engine)
                                    val scope: lp.b0_2 = engine.l
                                    engine.m.b(task, scope)
                                }
                            } else if (oldState === ol.a_2.RECONNECTING) {
                                if (am.j_2.DEBUG.compareTo(am.h_2.a) >= 0 && qq.a_2.d() > 0) {
                                    qq.a_2.a()
                                }
                                val listener = (target as io.livekit.android.room.a_2).d
                                if (listener != null) {
                                    val engine = listener as ol.l2_2
                                    engine.r(ol.a2_2.CONNECTED)
                                    val task = ll.z(engine)
                                    val scope: lp.b0_2 = engine.l
                                    engine.m.b(task, scope)
                                }
                            } else if (oldState === ol.a_2.RESUMING) {
                                (target as io.livekit.android.room.a_2).d
                            }
                        }
                        ol.a_2.DISCONNECTED -> {
                            if (am.j_2.DEBUG.compareTo(am.h_2.a) >= 0 && qq.a_2.d() > 0) {
                                qq.a_2.a()
                            }
                            // k() runs only on a direct CONNECTED to DISCONNECTED change, not when
                            // leaving RECONNECTING or RESUMING.
                            if (oldState === ol.a_2.CONNECTED) {
                                (target as io.livekit.android.room.a_2).k()
                            }
                        }
                        else -> {
                        }
                    }
                }
                Unit
            }
            16 -> {
                val newState = p1 as ol.a2_2
                val oldState = p2 as ol.a2_2
                if (newState !== oldState) {
                    when (newState) {
                        ol.a2_2.CONNECTING -> {
                            val engine = target as ol.l2_2
                            val audio = engine.f as il.l_2
                            // On CONNECTING, the queue is cleared and the mode-1 task posted only
                            // when audio.j is null, but engine.h.start() runs either way.
                            if (audio.j == null) {
                                val handler: Handler = audio.k
                                // Removing every pending message first, then posting at the front,
                                // means the new task runs before any work queued earlier.
                                handler.removeCallbacksAndMessages(null)
                                handler.postAtFrontOfQueue(il.f_2(audio, 1))
                            }
                            engine.h.start()
                        }
                        ol.a2_2.DISCONNECTED -> {
                            val engine = target as ol.l2_2
                            val audio = engine.f as il.l_2
                            val handler: Handler = audio.k
                            // On DISCONNECTED, the reset to mode 0 always happens, without the
                            // null check used when connecting.
                            handler.removeCallbacksAndMessages(null)
                            handler.postAtFrontOfQueue(il.f_2(audio, 0))
                            engine.h.stop()
                        }
                        else -> {
                        }
                    }
                }
                Unit
            }
            17 -> {
                val newValue = p1 as tl.t0_2
                val oldValue = p2 as tl.t0_2
                // Only a real change of value is forwarded, wrapped in ll.h0_2 together with the
                // owner.
                if (newValue !== oldValue) {
                    val owner = target as tl.w0_2
                    val dispatcher = owner.a
                    dispatcher.a.b(ll.h0_2(owner, newValue))
                }
                Unit
            }
            18 -> {
                val count = (p1 as Number).toInt()
                // This branch works as a fold step: count is the running total and element is one
                // context entry.
                val element = p2 as nm.h_2
                val key = element.key
                val collectElement = (target as pp.a0_2).b.p(key)
                // For the lp.z.b key, the element is walked up through its parents, skipping
                // qp.u_2 instances, to the first job that is either the collector's job or not a
                // qp.u_2. The walk stops with null at the root.
                if (key === lp.z.b) {
                    val collectJob = collectElement as lp.f1_2?
                    var emissionParent: lp.f1_2? = null
                    var job = element as lp.f1_2?
                    while (job != null) {
                        if (job === collectJob || job !is qp.u_2) {
                            emissionParent = job
                            break
                        }
                        job = job.parent
                    }
                    // An emission whose resolved parent differs from the collector's job fails at
                    // once with the message below.
                    if (emissionParent !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                emissionParent + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // The count rises only when the collector has a job, so two null jobs match
                    // without adding to it.
                    return if (collectJob != null) count + 1 else count
                }
                // For any other key, a matching element adds one. A mismatch returns
                // Int.MIN_VALUE, which drives the running total negative, so the caller can see
                // it.
                if (element !== collectElement) Int.MIN_VALUE else count + 1
            }
            else -> {
                val product = p1 as SubscribeProduct
                val position = (p2 as Number).toInt()
                val activity = target as SubscribeWithGiftPageActivity
                // The selected product is stored before the trial check, so onTrialChanged sees
                // the new selection.
                activity.selectedProduct = product
                val trial = activity.hasFreeTrial(product)
                // The comparison must run before the checkbox is updated on the next statement.
                // Checking afterwards would always match and onTrialChanged would never be called.
                if (trial != activity.binding.cbFreeTrial.isChecked) {
                    activity.onTrialChanged(position, trial)
                }
                activity.binding.cbFreeTrial.isChecked = trial
                val binding = activity.binding
                // The title follows the trial flag: the free-trial title when true, the normal
                // subtitle when false.
                val title = if (trial) activity.getString(R.string.ai_call_title_ft)
                else activity.getString(R.string.ai_call_subtitle)
                binding.tvTitle.setText(title)
                Unit
            }
        }
    }
}

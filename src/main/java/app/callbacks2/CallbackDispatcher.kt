/*
 * Routes one untyped callback argument to one of many behaviours chosen by the integer kind. The
 * captured target, holder and extra values are cast to whatever that behaviour expects.
 * invoke(Any?) is the entry point: it casts the argument and either handles kinds 9 and 17 itself
 * or forwards to a typed overload (Boolean, String, Throwable, View, Int or Map), which switches
 * on kind again. The kind and the three captured values have to match at construction, because a
 * mismatch only shows up as a ClassCastException when the callback fires.
 */
package app.callbacks2

import app.analytics.EventRouter

import ai.braw.aicall.model.PreIntentSelectOption
import ai.braw.aicall.ui.CallAiViewModel
import ai.braw.aicall.ui.CallingActivity
import ai.braw.aicall.ui.CallingViewModel
import ai.braw.aicall.ui.pre_info.AICallPreFillInfoActivity
import ai.braw.aicall.widget.AiCallSettingCallingV2
import ai.braw.aicall.widget.AiCallSettingNewCalling
import ai.braw.aichat.db.TableFaceTranslationMessage
import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaActivity
import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel
import ai.braw.common.base.adapter.BaseViewHolder
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.speech.AICallTranscript
import ai.braw.common.base.speech.ISpeechRecognize
import ai.braw.common.model.AISubInfo
import ai.braw.common.model.CallInfo
import ai.braw.common.model.InstInfoValidationFormat
import ai.braw.common.model.SpeechTranslationInfo
import ai.braw.common.model.UserInstInfoData
import ai.braw.common.widget.AIEditText
import ai.braw.contacts.ui.AddContactVm
import ai.braw.setting.model.BlockNumberModel
import analytics.Analytics
import android.app.Dialog
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.viewModelScope
import blocklist.BlockNumberAdapter
import blocklist.BlockNumberHolder
import callbinding.ActivityCallingBinding
import app.databinding.NumberListBinding
import callbinding.SettingCallingV2Binding
import callbinding.SettingNewCallingBinding
import callui.CallTransController
import app.aicall.ui.TranslateTranscriptCoroutine
import com.aiphone.secondphonenumber.R
import facebinding.ActivityNewZalvoNiaBinding
import facebinding.ZalvoNiaSubBinding
import facebinding.ItemZalvoNiaMessageBinding
import zalvonia.ZalvoNiaActions
import zalvonia.ZalvoNiaFullScreenDialog
import app.brarimex.ZalvoNiaMessageAdapter
import zalvonia.ZalvoNiaMessageMenu
import zalvonia.ZalvoNiaMode
import helpers.copyText
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.callUndeliveredElementCatchingException
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import listeners.ClickDispatcher
import livekit.LivekitModels
import livekit.LivekitRtc
import upload.UrlHelper
import util.LanguageUtils
import app.logging2.Logger2 as LogUtils
import util.PhoneNumberHelper
import util.PrefUtils
import util.ViewAnimUtils
import app.util.getStringRes
import widgetbinding.EditTextLayoutBinding
import app.util.getPreference
import app.util.getDataStore2

/**
 * Single-argument callback shared by several screens; [kind] selects which behaviour runs
 * and [target], [holder] and [extra] carry the captured values for that behaviour.
 */
class CallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val holder: Any?,
    @JvmField val extra: Any?,
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * Fixes kind 2 with the transcript as target, the model as holder and the string as extra, the
     * layout the String overload reads when it launches the translation coroutine.
     */
    constructor(model: CallingViewModel, transcript: AICallTranscript, s: String) : this(2, transcript, model, s)

    /**
     * Fixes kind 7 with the callback as target, the list binding as holder and the call info as
     * extra, matching the casts in the kind 7 branch of the String overload.
     */
    constructor(info: CallInfo, callback: (String) -> Unit, binding: NumberListBinding) : this(7, callback, binding, info)

    /**
     * Kinds 3 and 6 reach the non-V2 settings branch, because onSettingsChanged singles out only
     * kind 5. Kind 8 reaches onIndex, where only kind 0 has a branch, so it does nothing. Kind 10
     * reaches the full-screen branch of the Boolean overload, 13 the URL branch of the String
     * overload and 14 the block-list branch of onClick. Any unlisted kind, such as 4 or 16, goes
     * to the Throwable overload's default branch.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            // The argument is read as a Number and truncated with toInt, so any boxed numeric type
            // is accepted.
            0 -> onIndex((o as Number).toInt())
            1 -> invoke(o as Boolean?)
            2 -> invoke(o as String?)
            3 -> onSettingsChanged(o as Map<*, *>)
            5 -> onSettingsChanged(o as Map<*, *>)
            6 -> onSettingsChanged(o as Map<*, *>)
            7 -> invoke(o as String?)
            8 -> onIndex((o as Number).toInt())
            9 -> {
                // Kind 9 handles a subscription lookup result. The loading dialog is dismissed
                // first whether or not info arrived.
                val info = o as AISubInfo?
                val activity = target as NewZalvoNiaActivity
                activity.loading?.dismiss()
                // On success the subscription layout is shown with info.showText and extra
                // receives only the productId. On null the no-subscription layout is shown and the
                // retry button gets a ClickDispatcher built with the same activity, binding and
                // callback, so extra is passed on rather than invoked.
                if (info != null) {
                    val dialogBinding = holder as ZalvoNiaSubBinding
                    dialogBinding.layoutSubInfo.visibility = View.VISIBLE
                    dialogBinding.layoutNoSub.visibility = View.GONE
                    dialogBinding.tvSubInfo.text = info.showText
                    (extra as (Any?) -> Unit).invoke(info.productId)
                } else {
                    val dialogBinding = holder as ZalvoNiaSubBinding
                    dialogBinding.layoutSubInfo.visibility = View.GONE
                    dialogBinding.layoutNoSub.visibility = View.VISIBLE
                    val callback = extra as (Any?) -> Unit
                    dialogBinding.btnRetry.setOnClickListener(ClickDispatcher(11, activity, dialogBinding, callback))
                }
            }
            10 -> invoke(o as Boolean?)
            11 -> onClick(o as View)
            12 -> invoke(o as String?)
            13 -> invoke(o as String?)
            14 -> onClick(o as View)
            15 -> invoke(o as Throwable?)
            17 -> {
                // Kind 17 fills a LiveKit AddTrackRequest builder: size, source, layers from
                // extra, then one or two simulcast codecs.
                val builder = o as LivekitRtc.AddTrackRequest.Builder
                val track = target as tl.v_2
                // Width comes from field a and height from field b of two separate calls to
                // track.j().
                val dimensions = track.j()
                builder.setWidth(dimensions.a)
                val dimensions1 = track.j()
                builder.setHeight(dimensions1.b)
                val optionsRef = holder as Ref.ObjectRef<rl.p0_2>
                // An explicit source on the options object wins. Without one, track.k().a picks
                // SCREEN_SHARE when true and CAMERA otherwise.
                val source = optionsRef.element.B?.toProto()
                    ?: if (track.k().a) LivekitModels.TrackSource.SCREEN_SHARE else LivekitModels.TrackSource.CAMERA
                builder.setSource(source)
                builder.addAllLayers(extra as List<Nothing>)
                val codecBuilder = LivekitRtc.SimulcastCodec.newBuilder()
                codecBuilder.setCodec(optionsRef.element.d)
                // The main codec is tagged with the id of the track's n. The backup codec added
                // below gets an empty cid instead.
                codecBuilder.setCid(track.n.id())
                val codec = codecBuilder.build()
                builder.addSimulcastCodecs(codec)
                val options = optionsRef.element
                val backupCodec = options.A
                // The backup is considered only when options.A and its a field are both non-null.
                // Equal codec strings leave one simulcast entry; differing ones give two.
                if (backupCodec?.a != null) {
                    // A backup codec is only announced when it differs from the main one.
                    if (options.d != backupCodec.a) {
                        val backupBuilder = LivekitRtc.SimulcastCodec.newBuilder()
                        backupBuilder.setCodec(optionsRef.element.A!!.a)
                        backupBuilder.setCid("")
                        val backup = backupBuilder.build()
                        builder.addSimulcastCodecs(backup)
                    }
                }
            }
            18 -> invoke(o as Throwable?)
            else -> invoke(o as Throwable?)
        }
    }

    /**
     * Kind 1 is an earphone-mode toggle for the calling screen; kind 10 is a full-screen toggle
     * for the NewZalvoNiaActivity screen.
     */
    fun invoke(value: Boolean?) {
        when (kind) {
            1 -> {
                // The BooleanRef holds the last applied state, so a repeated value is a no-op.
                // value must be non-null whenever it differs from that state.
                if ((target as Ref.BooleanRef).element != value) {
                    target.element = value!!
                    val activity = holder as CallingActivity
                    // Entering earphone mode clears the pending route and the route held in extra,
                    // posts speakerOn false and always shows the earphone tip.
                    if (value) {
                        activity.pendingRoute = null
                        (extra as Ref.ObjectRef<Any?>).element = null
                        activity.callingModel().speakerOn.postValue(false)
                        (activity.mBinding as ActivityCallingBinding).ivSpeaker.setImageResource(R.drawable.icon_call_earphone)
                        (activity.mBinding as ActivityCallingBinding).tvSpeaker.setText(R.string.earphone)
                        (activity.mBinding as ActivityCallingBinding).tvModeTip.visibility = View.VISIBLE
                        (activity.mBinding as ActivityCallingBinding).tvModeTip.text =
                            activity.getString(R.string.earphone_mode)
                    } else {
                        (activity.mBinding as ActivityCallingBinding).ivSpeaker.setImageResource(R.drawable.selector_call_speaker)
                        (activity.mBinding as ActivityCallingBinding).tvSpeaker.setText(R.string.speaker)
                        val binding = activity.mBinding as ActivityCallingBinding
                        // These reads happen before the postValue(false) at the end of this
                        // branch, and postValue delivers asynchronously anyway, so the tip
                        // reflects the earlier speaker and mute values.
                        val speaker = activity.callingModel().speakerOn.value
                        val mute = activity.callingModel().muteOn.value
                        // Speaker takes priority over mute: speaker true with mute true shows the
                        // speaker tip. If either value is null and the other is not true, no
                        // branch runs and the tip keeps its previous state.
                        if (speaker == false && mute == false) {
                            binding.tvModeTip.visibility = View.GONE
                        } else if (speaker == true) {
                            binding.tvModeTip.visibility = View.VISIBLE
                            binding.tvModeTip.text = activity.getString(R.string.speaker_is_on)
                        } else if (mute == true) {
                            binding.tvModeTip.visibility = View.VISIBLE
                            binding.tvModeTip.text = activity.getString(R.string.mute_mode_is_on)
                        }
                        // Leaving earphone mode also clears the route state and forces speakerOn
                        // false, the same as entering it.
                        activity.pendingRoute = null
                        (extra as Ref.ObjectRef<Any?>).element = null
                        activity.callingModel().speakerOn.postValue(false)
                    }
                }
            }
            else -> {
                val activity = target as NewZalvoNiaActivity
                // Bars hide only in LISTEN or CHAT_FREELY mode.
                val freeAsr = (activity.mViewModel as NewZalvoNiaViewModel).let { vm ->
                    vm.mode.value == ZalvoNiaMode.LISTEN || vm.mode.value == ZalvoNiaMode.CHAT_FREELY
                }
                // value must be non-null here. A true value outside those two modes falls through
                // to the restore path below.
                if (value!! && freeAsr) {
                    val binding = activity.mBinding as ActivityNewZalvoNiaBinding
                    // The IntRef values in holder and extra are the offsets passed to the bottom
                    // and top bar animations respectively.
                    ViewAnimUtils.fadeSlideIn(binding.bottomViewFix, (holder as Ref.IntRef).element)
                    ViewAnimUtils.fadeSlideIn(binding.topView, (extra as Ref.IntRef).element)
                    binding.closeFull.visibility = View.VISIBLE
                    activity.messageAdapter().notifyDataSetChanged()
                    return
                }
                val binding = activity.mBinding as ActivityNewZalvoNiaBinding
                // Bars are restored only if the bottom bar is currently GONE, so repeated calls
                // just refresh the adapter. ZalvoNiaActions(activity, 0) runs when the bottom
                // animation ends.
                if (binding.bottomViewFix.visibility == View.GONE) {
                    ViewAnimUtils.fadeSlideUp(
                        binding.bottomViewFix,
                        (holder as Ref.IntRef).element,
                        endAction = ZalvoNiaActions(activity, 0)
                    )
                    ViewAnimUtils.fadeSlideUp(binding.topView, (extra as Ref.IntRef).element)
                    binding.closeFull.visibility = View.GONE
                }
                // The adapter is refreshed on both paths so items redraw for the current
                // full-screen state.
                activity.messageAdapter().notifyDataSetChanged()
            }
        }
    }

    /**
     * Kind 11 puts a message row into listening state; kind 14 toggles a block-number row's
     * selection.
     */
    fun onClick(view: View) {
        when (kind) {
            11 -> {
                val adapter = target as ZalvoNiaMessageAdapter
                // The mode change is posted, so observers see LISTEN after this click handler
                // returns, while the message edits below apply immediately.
                adapter.viewModel.mode.postValue(ZalvoNiaMode.LISTEN)
                val data = holder as TableFaceTranslationMessage
                data.displayType = 3
                data.message = getStringRes(R.string.face_trans_voice_start)
                // The context for clearing the last message's translation comes from the clicked
                // row's content layout, taken from the BaseViewHolder in extra.
                adapter.clearLastMessageTrans(((extra as BaseViewHolder<*>).binding as ItemZalvoNiaMessageBinding).layoutContent.context)
                adapter.viewModel.updateRecordState(false)
            }
            else -> {
                // Clicks outside edit mode are ignored.
                val adapter = target as BlockNumberAdapter
                if (adapter.editMode) {
                    val item = holder as BlockNumberModel
                    // The model flag is flipped first and then mirrored onto the row's select
                    // icon, so the icon always shows the model's new value. onSelectChanged runs
                    // only when set.
                    item.selected = !item.selected
                    (extra as BlockNumberHolder).binding.ivSelect.isSelected = item.selected
                    (adapter.onSelectChanged as (() -> Unit)?)?.invoke()
                }
            }
        }
    }

    /**
     * Only kind 0 acts here; kind 8 arrives too but matches no branch.
     */
    fun onIndex(position: Int) {
        when (kind) {
            0 -> {
                val controller = target as CallVoiceController
                val vm = holder as CallingViewModel
                val info = extra as CallInfo
                // Speaker output is requested exactly when the call info reports that the original
                // voice cannot be used.
                controller.onSpeakerChanged(vm, !info.canOriginVoice())
                val listener: ISpeechRecognize? = vm.speechRecognize
                if (listener is UserJoinSpeechRecognizer) {
                    // The index is passed as its decimal text, for example 3 becomes "3".
                    // Recognizers of any other type are not told.
                    listener.onUserJoin(position.toString())
                }
            }
        }
    }

    fun invoke(value: String?) {
        when (kind) {
            2 -> {
                val vm = holder as CallingViewModel
                // Launching in viewModelScope ties the translation to the view model's lifetime.
                // value must be non-null.
                vm.viewModelScope.launch(
                    block = TranslateTranscriptCoroutine(vm, target as AICallTranscript, extra as String, value!!, null)
                )
            }
            7 -> {
                val info = extra as CallInfo
                // Both parts are parsed from the same raw number and stored on the call info
                // before the callback runs, so the callback and the re-bound list rows see the new
                // local number and area code.
                info.localNumber = PhoneNumberHelper.getNationalNumber(value!!).toString()
                info.localAreaCode = PhoneNumberHelper.getAreaCode(value).toString()
                (target as (Any?) -> Unit).invoke(value)
                (holder as NumberListBinding).rvNumbers.adapter?.notifyDataSetChanged()
            }
            12 -> {
                val editText = target as AIEditText
                // Nothing happens while the AIEditText has fixed text.
                if (editText.fixedText.length == 0) {
                    // The delete icon is hidden for null or empty text. For other text it is shown
                    // only when canShowDel allows; otherwise it keeps its current visibility.
                    if (value.isNullOrEmpty()) {
                        (holder as EditTextLayoutBinding).ivDelete.visibility = View.GONE
                    } else if (AIEditText.canShowDel(editText)) {
                        (holder as EditTextLayoutBinding).ivDelete.visibility = View.VISIBLE
                    }
                    val appEdit = extra as AppCompatEditText
                    // The equality check avoids setting identical text again, which would also
                    // move the cursor.
                    if (value != appEdit.text.toString()) {
                        appEdit.setText(value)
                    }
                }
            }
            else -> {
                // Kind 13 finishes a thumbnail upload.
                val urlRef = target as Ref.ObjectRef<Any?>
                val resolved = UrlHelper.resolveUrl((holder as Ref.ObjectRef<*>).element as String)
                // The resolved URL is stored in the shared ref before being posted, so later code
                // reading urlRef sees the same value that thumbUrl receives.
                urlRef.element = resolved
                val vm = extra as AddContactVm
                LogUtils.log(vm.tag, "uploadThumb url=$resolved")
                vm.thumbUrl.postValue(urlRef.element)
                // Loading is hidden only after the URL has been posted.
                vm.showLoading.postValue(false)
            }
        }
    }

    /**
     * Kind 15 shuts down a channel; kind 18 and the default branch report a single undelivered
     * element.
     */
    fun invoke(e: Throwable?) {
        when (kind) {
            15 -> {
                (target as (Throwable?) -> Unit).invoke(e)
                val channel = (holder as xi.p_2).c as Channel<Any?>
                channel.close(e)
                // Hand every element still queued to the undelivered-element callback.
                while (true) {
                    // On a closed channel tryReceive returns each buffered element and then fails,
                    // which getOrNull turns into null and ends the loop.
                    val element = channel.tryReceive().getOrNull() ?: break
                    (extra as (Any?, Throwable?) -> Unit).invoke(element, e)
                }
            }
            18 -> {
                // Nothing is reported when target is the very instance np.i_2.l.
                if (target !== np.i_2.l) {
                    val onUndeliveredElement = (holder as np.g).b as (Any?) -> Unit
                    val context: CoroutineContext = (extra as sp.g).a
                    // A non-null result means the undelivered-element callback failed. It is
                    // reported through handleCoroutineException on the context from extra's a
                    // field rather than thrown.
                    val exception = onUndeliveredElement.callUndeliveredElementCatchingException(target, null)
                    if (exception != null) {
                        handleCoroutineException(context, exception)
                    }
                }
            }
            else -> {
                // In the default branch target is the callback, holder is the element and extra is
                // the context, in a different order from kind 18.
                val onUndeliveredElement = target as (Any?) -> Unit
                val context = extra as CoroutineContext
                val exception = onUndeliveredElement.callUndeliveredElementCatchingException(holder, null)
                if (exception != null) {
                    handleCoroutineException(context, exception)
                }
            }
        }
    }

    /**
     * Kind 5 updates the AiCallSettingCallingV2 screen; kinds 3 and 6 update
     * AiCallSettingNewCalling.
     */
    fun onSettingsChanged(changed: Map<*, *>) {
        when (kind) {
            5 -> {
                val host = target as AiCallSettingCallingV2
                val binding = holder as SettingCallingV2Binding
                val dialog = extra as Ref.ObjectRef<*>
                // Each changed key is handled independently and unknown keys are skipped. The
                // three language keys re-read their value from the data store instead of using
                // entry.value.
                for (entry in changed.entries) {
                    when (entry.key as String) {
                        "AUTO_TRANS_NAME_2" -> {
                            // With a null callInfo the assignment is skipped, but the event,
                            // refresh and dialog dismissal still run.
                            host.callInfo?.tranLastLang = getDataStore2(BaseApplication.instance).getPreference("AUTO_TRANS_NAME_2", "OFF")
                            // Auto-translate defaults to "OFF" and is formatted with false; the
                            // two language keys default to an empty string and use true.
                            val lang = LanguageUtils.formatLang(getDataStore2(BaseApplication.instance).getPreference("AUTO_TRANS_NAME_2", "OFF"), false)
                            EventRouter.instance.trackSimpleEvent("call_speech_to_text_trans_lan", mapOf("source" to Analytics.source, "language" to lang))
                            host.refreshView()
                            (dialog.element as Dialog?)?.dismiss()
                        }
                        "TRANS_LAN_NAME_2" -> {
                            // Changing the other side's language also clears the last chosen
                            // timbre.
                            host.callInfo?.remoteLastLang = getDataStore2(BaseApplication.instance).getPreference("TRANS_LAN_NAME_2", "")
                            host.callInfo?.speechTranslation?.lastTimbreItem = null
                            val lang = LanguageUtils.formatLang(getDataStore2(BaseApplication.instance).getPreference("TRANS_LAN_NAME_2", ""), true)
                            binding.tvOtherLang.text = lang
                            EventRouter.instance.trackSimpleEvent("call_trans_speech_other_lan", mapOf("source" to Analytics.source, "language" to lang))
                            host.refreshView()
                            (dialog.element as Dialog?)?.dismiss()
                        }
                        "TRANS_LOCAL_LAN_NAME_2" -> {
                            host.callInfo?.localLastLang = getDataStore2(BaseApplication.instance).getPreference("TRANS_LOCAL_LAN_NAME_2", "")
                            val lang = LanguageUtils.formatLang(getDataStore2(BaseApplication.instance).getPreference("TRANS_LOCAL_LAN_NAME_2", ""), true)
                            binding.tvMyLang.text = lang
                            EventRouter.instance.trackSimpleEvent("call_trans_speech_me_lan", mapOf("source" to Analytics.source, "language" to lang))
                            host.refreshView()
                            (dialog.element as Dialog?)?.dismiss()
                        }
                        "SPEECH_TRANS_NAME_2" -> {
                            entry.value as SpeechTranslationInfo
                            // The V2 screen only refreshes for a speech translation change, while
                            // the other screen passes the new info to updateSpeechTranslation.
                            host.refreshView()
                        }
                    }
                }
            }
            else -> {
                // Same key handling as kind 5, but refreshView runs before the analytics event
                // here.
                val host = target as AiCallSettingNewCalling
                val binding = holder as SettingNewCallingBinding
                val dialog = extra as Ref.ObjectRef<*>
                for (entry in changed.entries) {
                    when (entry.key as String) {
                        "AUTO_TRANS_NAME_2" -> {
                            host.callInfo?.tranLastLang = getDataStore2(BaseApplication.instance).getPreference("AUTO_TRANS_NAME_2", "OFF")
                            host.refreshView()
                            val lang = LanguageUtils.formatLang(getDataStore2(BaseApplication.instance).getPreference("AUTO_TRANS_NAME_2", "OFF"), false)
                            EventRouter.instance.trackSimpleEvent("call_speech_to_text_trans_lan", mapOf("source" to Analytics.source, "language" to lang))
                            (dialog.element as Dialog?)?.dismiss()
                        }
                        "TRANS_LAN_NAME_2" -> {
                            host.callInfo?.remoteLastLang = getDataStore2(BaseApplication.instance).getPreference("TRANS_LAN_NAME_2", "")
                            host.callInfo?.speechTranslation?.lastTimbreItem = null
                            val lang = LanguageUtils.formatLang(getDataStore2(BaseApplication.instance).getPreference("TRANS_LAN_NAME_2", ""), true)
                            binding.tvOtherLang.text = lang
                            host.refreshView()
                            EventRouter.instance.trackSimpleEvent("call_trans_speech_other_lan", mapOf("source" to Analytics.source, "language" to lang))
                            (dialog.element as Dialog?)?.dismiss()
                        }
                        "TRANS_LOCAL_LAN_NAME_2" -> {
                            host.callInfo?.localLastLang = getDataStore2(BaseApplication.instance).getPreference("TRANS_LOCAL_LAN_NAME_2", "")
                            val lang = LanguageUtils.formatLang(getDataStore2(BaseApplication.instance).getPreference("TRANS_LOCAL_LAN_NAME_2", ""), true)
                            binding.tvMyLang.text = lang
                            host.refreshView()
                            EventRouter.instance.trackSimpleEvent("call_trans_speech_me_lan", mapOf("source" to Analytics.source, "language" to lang))
                            (dialog.element as Dialog?)?.dismiss()
                        }
                        "SPEECH_TRANS_NAME_2" -> {
                            // The change's own value is used here, not a data-store read, and a
                            // value of any other type fails the cast.
                            val info = entry.value as SpeechTranslationInfo
                            host.updateSpeechTranslation(host.mBinding, host.callInfo, info)
                        }
                    }
                }
            }
        }
    }
}

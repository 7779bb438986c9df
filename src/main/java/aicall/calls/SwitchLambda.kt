/*
 * Routes one callback object to one of many unrelated behaviours, chosen by kind, with first and
 * second holding captured state whose types depend on that kind. The one-argument invoke is the
 * entry point: it casts its argument for the kind and either does the work inline or forwards to
 * onIndex, onState, onResult or the String and Throwable overloads of invoke, which switch on kind
 * again. Kinds 1, 18 and 19 return a Boolean, kind 27 returns a newly built value, and the rest
 * return Unit. Callers must pair each kind with matching first, second and argument types, because
 * a mismatched type raises ClassCastException at the cast that expects it.
 */
package aicall.calls

import ai.braw.aicall.help.VideosForegroundService
import ai.braw.aicall.model.CallVideoInfo
import ai.braw.aicall.record.CallRecordItem
import ai.braw.aicall.record.CallRecordPersonInfoActivity
import ai.braw.aicall.ui.CallAiViewModel
import ai.braw.aicall.ui.CallingActivity
import ai.braw.aicall.ui.video.ALSurfaceViewRenderer
import ai.braw.aicall.ui.video.ALTextureViewRenderer
import ai.braw.aicall.ui.video.LivekitVideoActivity
import ai.braw.aichat.db.TableFaceTranslationMessage
import ai.braw.aichat.model.TransResult
import ai.braw.aichat.ui.chat.ChatActivity
import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaActivity
import ai.braw.aichat.ui.photo_trans.CalsaToActivity
import ai.braw.aichat.ui.photo_trans.CalsaToViewModel
import ai.braw.aiphone.ui.MainActivity
import ai.braw.aiphone.widget.AIBottomNavigationViewUpDown
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.speech.AICallTranscript
import ai.braw.common.base.speech.TtsPlayStartInfo
import ai.braw.common.base.speech.TtsStartIndex
import ai.braw.common.model.ContactItem
import ai.braw.common.model.SpeechTranslationInfo
import ai.braw.common.model.TransLanModel
import ai.braw.contacts.model.ContactEntity
import ai.braw.contacts.ui.AiContactInfoActivity
import ai.braw.contacts.ui.SelectContactActivity
import ai.braw.libmessagelist.commons.models.ChatMessage
import ai.braw.number.setting.BusinessHoursSettingActivity
import ai.braw.setting.ui.login.LoginViewModel
import aichat.AiChatImpl
import analytics.AnalyticsUtil
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import ble.IpPhoneBle
import bindings.DialogToAddBleEarphoneBinding
import calling.LanguageUpdateTask
import calling.RetryClickSpan
import calling.SpeechTranslationTask
import app.aicall.ui.SummaryFragment
import calling.TranscriptDialog
import calling.TranslateFragment
import chat.ResendMessageTask
import com.aiphone.secondphonenumber.R
import ui.layout.CommonUtils
import contact.DeleteContactTask
import databinding.ActivityInteractionBinding
import databinding.ActivityLivekitVideoBinding
import databinding.CallVideosEndDialogBinding
import dialogs.ViewDialog
import app.guide.NoOpCallback
import zalvonia.RecordState
import zalvonia.RemoteFullScreenPop
import helper.AppHelper
import hours.BusinessHoursOption
import java.util.ServiceLoader
import java.util.Stack
import java.util.concurrent.CancellationException
import jp.o_2
import km.u_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import live.LivekitHelper
import drarevio.m0_2
import main.GuideDialogCallback
import main.MainClickListener
import app.info.IAiChat
import app.info.ISubModule
import notification.NotificationHelper
import numberbinding.ActivityBusinessHoursSettingBinding
import calsato.PreloadTtsTask
import popup.BottomDialog
import app.callrecord.CallRecordFragment
import record.DeleteRecordTask
import tab.TabSwitchRunnable
import text.TextFormatter
import tl.n1_2
import tools.CommonTools
import unnamed.DialogClickListener
import unnamed.Helpers
import unnamed.SubModuleImpl
import utils.CallLanguageUtils
import utils.LogUtils
import utils.ResUtils
import utils.SpUtils
import v7.i0_2
import v7.s1_2
import video.CallTimerTask
import video.VideoRunnable
import video.VideoUiTask

/**
 * One-argument callback shared by several screens; [kind] selects which behaviour runs.
 */
class SwitchLambda(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Reached from kinds 9 and 21. Whatever the kind, it formats the String held in first with
     * TextFormatter and resumes the Continuation held in second with that text, so the suspended
     * caller receives the formatted value.
     */
    fun invoke(s: String) {
        when (kind) {
            else -> {
                val text = TextFormatter.format(first as String)
                @Suppress("UNCHECKED_CAST")
                (second as Continuation<String>).resume(text)
            }
        }
    }

    /**
     * Dispatches on kind. Kinds not listed here, such as 2, 7 or anything above 28, fall to the
     * else branch and treat the argument as a Throwable. Example: kind 5 with argument 3 goes to
     * onState(3), while kind 1 with a TtsPlayStartInfo yields true or false.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                onIndex((p1 as Number).toInt())
                Unit
            }
            1 -> {
                // True only when the playing result id matches the transcript in first and a start
                // index is present with an equal index. Example: both ids equal and both indexes 3
                // gives true, and a null start index gives false whatever the ids.
                val info = p1 as TtsPlayStartInfo
                val startIndex = second as TtsStartIndex?
                info.resultId == (first as AICallTranscript).resultId &&
                    startIndex != null && info.index == startIndex.index
            }
            3 -> {
                onViewClick(p1 as View)
                Unit
            }
            4 -> {
                // Applies a map of changed preference keys to the call's translation settings.
                // first is a shared timestamp holder and second is the calling screen.
                val map = p1 as Map<*, *>
                val lastTime = first as Ref.LongRef
                val activity = second as CallingActivity
                // Ignore updates that arrive within 500 ms of the previous one
                if (System.currentTimeMillis() - lastTime.element < 500L) {
                    // The throttle is checked once per map, and lastTime is stamped before any
                    // key is inspected.
                    return Unit
                }
                // Example: with the last stamp at 10,000 ms, a call at 10,300 ms gives 300 < 500,
                // so the map is dropped and the stamp stays. A call at 10,600 ms is processed and
                // the stamp becomes 10,600. Keys in a dropped map are lost, not queued.
                lastTime.element = System.currentTimeMillis()
                // A speech translation entry only stores the new info and launches
                // SpeechTranslationTask. Each of the three language keys triggers a full refresh
                // below, so a map holding two of them refreshes twice, launching
                // LanguageUpdateTask and calling speechTranslation twice. Any other key is
                // skipped.
                for (entry in map.entries) {
                    if (entry.key == "SPEECH_TRANS_NAME_2") {
                        val info = entry.value as SpeechTranslationInfo
                        activity.getCallViewModel().transConfig.speechTranslation = info
                        activity.lifecycleScope.launch(m0_2.c, block = SpeechTranslationTask(activity, null))
                        continue
                    }
                    if (entry.key != "TRANS_LAN_NAME_2" && entry.key != "AUTO_TRANS_NAME_2" &&
                        entry.key != "TRANS_LOCAL_LAN_NAME_2"
                    ) {
                        continue
                    }
                    if (entry.key == "TRANS_LAN_NAME_2") {
                        // Each key rereads its own stored preference rather than using the map
                        // value. The automatic translation key defaults to "OFF", while the two
                        // language keys default to an empty string.
                        activity.getCallViewModel().transConfig.remoteLastLang =
                            Helpers.getPref(BaseApplication.Companion, "TRANS_LAN_NAME_2", "") as String
                    }
                    if (entry.key == "AUTO_TRANS_NAME_2") {
                        activity.getCallViewModel().transConfig.tranLastLang =
                            Helpers.getPref(BaseApplication.Companion, "AUTO_TRANS_NAME_2", "OFF") as String
                    }
                    if (entry.key == "TRANS_LOCAL_LAN_NAME_2") {
                        activity.getCallViewModel().transConfig.localLastLang =
                            Helpers.getPref(BaseApplication.Companion, "TRANS_LOCAL_LAN_NAME_2", "") as String
                    }
                    // These values are read after the field above is updated, so the display names
                    // and codes reflect the key just applied.
                    val remoteLanguage: TransLanModel? = activity.getCallViewModel().transConfig.remoteLanguage
                    val localLanguage: TransLanModel? = activity.getCallViewModel().transConfig.localLanguage
                    val transLanguage = activity.getCallViewModel().transConfig.transLanguage
                    activity.getCallViewModel().transLanguageName.i(
                        CallLanguageUtils.getLanguageNameForCurrentLocale(transLanguage, false)
                    )
                    activity.getCallViewModel().selectLanguage = transLanguage
                    activity.getCallViewModel().remoteLanguage.i(remoteLanguage?.name)
                    activity.getCallViewModel().localLanguage =
                        CallLanguageUtils.getLanguageNameForCurrentLocale(localLanguage?.name, true)
                    val model = activity.getCallViewModel()
                    // A null language falls back to the name "en" before its code is looked up.
                    model.remoteLanguageCode = CallLanguageUtils.getLanguageCode(remoteLanguage?.name ?: "en")
                    val model1 = activity.getCallViewModel()
                    model1.localLanguageCode = CallLanguageUtils.getLanguageCode(localLanguage?.name ?: "en")
                    activity.lifecycleScope.launch(m0_2.c, block = LanguageUpdateTask(activity, null))
                    activity.getCallViewModel().speechTranslation()
                }
                Unit
            }
            5 -> {
                onState(p1 as Int?)
                Unit
            }
            6 -> {
                onIndex((p1 as Number).toInt())
                Unit
            }
            8 -> {
                onState(p1 as Int?)
                Unit
            }
            9 -> {
                invoke(p1 as String)
                Unit
            }
            10 -> {
                onResult(p1 as Boolean)
                Unit
            }
            11 -> {
                // Handles a remaining-seconds tick. Zero or less stops recording. Below the credit
                // threshold, the add-credit dialog is shown at most once per dip, tracked by the
                // BooleanRef in second. At or above the threshold, the flag is cleared. Example
                // with threshold 60: 59 shows the dialog, 58 does not, 70 clears the flag, and 50
                // shows it again.
                val seconds = p1 as Long
                val activity = first as NewZalvoNiaActivity
                if (seconds <= 0L) {
                    activity.mViewModel.recordState.i(RecordState.STOP)
                } else {
                    val showAddCreditTime = activity.mViewModel.creditConfig.showAddCreditTime
                    if (seconds < showAddCreditTime) {
                        val shown = second as Ref.BooleanRef
                        if (!shown.element) {
                            // first() throws NoSuchElementException when no ISubModule provider is
                            // registered. The result is then cast to SubModuleImpl.
                            val subModule = ServiceLoader.load(ISubModule::class.java).first()
                            (subModule as SubModuleImpl).showAddCreditDialog(
                                activity, 3, seconds.toInt(), null, NoOpCallback
                            )
                            shown.element = true
                        }
                    } else {
                        (second as Ref.BooleanRef).element = false
                    }
                }
                Unit
            }
            12 -> {
                onResult(p1 as Boolean)
                Unit
            }
            13 -> {
                onIndex((p1 as Number).toInt())
                Unit
            }
            14 -> {
                // The Triple carries a success flag and the two texts for the translation result
                // in second. When the flag is false, nothing changes.
                val result = p1 as Triple<*, *, *>
                if (result.first as Boolean) {
                    val mViewModel = (first as CalsaToActivity).mViewModel
                    val transResult = second as TransResult
                    transResult.oriTextTimber = result.second as String?
                    transResult.transTextTimber = result.third as String?
                    val s = CalsaToViewModel.getCacheFileName(transResult.oriText)
                    val s2 = CalsaToViewModel.getCacheFileName(transResult.transText)
                    val cacheDir = BaseApplication.instance.cacheDir
                    val iterable = CalsaToViewModel.getCacheFiles(cacheDir) as Iterable<*>
                    // Collects the cache entries for which o_2.W0 is true against either cache
                    // name, derived from the original or the translated text.
                    val list = ArrayList<Any?>()
                    for (o2 in iterable) {
                        val name = o2 as String
                        if (!o_2.W0(name, s, false) && !o_2.W0(name, s2, false)) {
                            continue
                        }
                        list.add(o2)
                    }
                    val size = list.size
                    val tag = mViewModel.tag
                    // Only a count of exactly two skips preloading. Zero, one, or three or more
                    // matches all go on to create synthesizers for both texts. Example: a single
                    // matching file still leads to both synthesizers being created.
                    if (size == 2) {
                        LogUtils.warn(tag, "TheCacheFileAlreadyExists")
                    } else {
                        val kmsRes = BaseApplication.instance.getKMSRes()
                        val provider = mViewModel.speechSynthesizerProvider
                        val synthesizer = CommonTools.createSynthesizer(provider, kmsRes, transResult.oriTextTimber)
                        val synthesizer1 = CommonTools.createSynthesizer(provider, kmsRes, transResult.transTextTimber)
                        // Preloading starts only when both synthesizers exist. The launched job is
                        // stored in preloadJob, replacing any earlier reference held there.
                        if (synthesizer != null && synthesizer1 != null) {
                            mViewModel.preloadJob = mViewModel.viewModelScope.launch(
                                m0_2.c,
                                block = PreloadTtsTask(mViewModel, synthesizer, transResult, synthesizer1, s, s2, null)
                            )
                        } else {
                            LogUtils.error(tag, "preLoadTTSFile failed")
                        }
                    }
                }
                Unit
            }
            15 -> {
                onIndex((p1 as Number).toInt())
                Unit
            }
            16 -> {
                // Fills the builder passed in from the update in first and the ValueAnimator in
                // second. The "zoom" value and update.b are copied only when update.a is not NaN.
                val builder = p1 as m3.b
                val update = first as m3.c_2
                if (!update.a.isNaN()) {
                    val zoom = (second as ValueAnimator).getAnimatedValue("zoom") as Float
                    val flag = update.b
                    builder.a = zoom
                    builder.b = flag
                }
                // update.c takes precedence over update.d. Whichever branch runs sets one of
                // builder.c and builder.d to a point built from "panX" and "panY", nulls the
                // other, and sets builder.e to false. When both are null, builder c, d, e and f
                // keep their earlier values.
                if (update.c != null) {
                    val animator = second as ValueAnimator
                    val panX = animator.getAnimatedValue("panX") as Float
                    val panY = animator.getAnimatedValue("panY") as Float
                    val point = j3.a_2(panX, panY)
                    val flag = update.f
                    builder.d = null
                    builder.c = point
                    builder.e = false
                    builder.f = flag
                } else if (update.d != null) {
                    val animator = second as ValueAnimator
                    val panX = animator.getAnimatedValue("panX") as Float
                    val panY = animator.getAnimatedValue("panY") as Float
                    val point = j3.d_2(panX, panY)
                    val flag = update.f
                    builder.d = point
                    builder.c = null
                    builder.e = false
                    builder.f = flag
                }
                // g, h and i are copied on every call, regardless of the branches above.
                val g1 = update.g
                val h2 = update.h
                builder.g = g1
                builder.h = h2
                builder.i = update.i
                Unit
            }
            17 -> {
                onViewClick(p1 as View)
                Unit
            }
            18 -> {
                // Matches a contact item against the entity in first and the number in second.
                // Both the id and the stored number must be equal, so a null number in second
                // matches only an item whose dbNumber is null.
                val item = p1 as ContactItem
                item.contactId == (first as ContactEntity).id && item.dbNumber == second as String?
            }
            // Accepts every argument without inspecting it.
            19 -> true
            20 -> {
                // The dialog is read from the ObjectRef at call time, so it can be assigned after
                // this instance is created. A null element just skips dismissal.
                val option = p1 as BusinessHoursOption
                val dialog = (first as Ref.ObjectRef<*>).element as BottomDialog?
                dialog?.dismiss()
                val activity = second as BusinessHoursSettingActivity
                (activity.mBinding as ActivityBusinessHoursSettingBinding).itemBusinessHours.tvRightContent.text =
                    ResUtils.getString(option.textRes)
                // The row label shows the chosen option's text, and then the view model is
                // notified through businessHoursUpdate.
                activity.getVm().businessHoursUpdate()
                Unit
            }
            21 -> {
                invoke(p1 as String)
                Unit
            }
            22 -> {
                // Starts the intent sender from the result with request code 2, which the Activity
                // in first later receives as an activity result.
                val signInResult = p1 as ue.f_2
                try {
                    val activity = first as Activity
                    val intentSender = signInResult.a.intentSender
                    activity.startIntentSenderForResult(intentSender, 2, null, 0, 0, 0, null)
                } catch (e: IntentSender.SendIntentException) {
                    // On a send failure, the exception message goes to toastText and oneTapStarted
                    // is reset to false, so the view model no longer records the attempt as
                    // started.
                    val viewModel = second as LoginViewModel
                    viewModel.toastText.i(e.message)
                    viewModel.oneTapStarted = false
                    LogUtils.error("LoginActivity", "Couldn't start One Tap UI: " + e.localizedMessage)
                }
                Unit
            }
            23 -> {
                invoke(p1 as Throwable?)
                Unit
            }
            24 -> {
                invoke(p1 as Throwable?)
                Unit
            }
            25 -> {
                invoke(p1 as Throwable?)
                Unit
            }
            // Passes the argument to t on the object in first, where a null argument throws
            // NullPointerException at the !! check. It then adds the argument to the collection in
            // second when one was supplied.
            26 -> {
                (first as i0_2).t(p1!!)
                @Suppress("UNCHECKED_CAST")
                val set = second as w7.b<Any>?
                set?.add(p1)
                Unit
            }
            27 -> {
                // The argument is only type-checked. The built value depends on the request in
                // second alone.
                p1 as Function1<*, *>
                val request = second as b9.l_2
                val fontWeight = request.a
                val fontStyle = request.b
                val typeface: Typeface
                // Style 0 with a weight equal to b9.h_2.c reuses Typeface.DEFAULT. Any other
                // combination calls Typeface.create with the weight's a value, and italic is set
                // only for style 1. Example: style 1 gives an italic face at that weight.
                if (CommonTools.isSameValue(fontStyle, 0) && fontWeight == b9.h_2.c) {
                    typeface = Typeface.DEFAULT
                } else {
                    val italic = CommonTools.isSameValue(fontStyle, 1)
                    typeface = Typeface.create(Typeface.DEFAULT, fontWeight.a, italic)
                }
                b9.m_2(typeface, true)
            }
            28 -> {
                val finalResult = p1 as b9.n
                val cache = first as jq.i_2
                val request = second as b9.l_2
                // The lock on cache.a serialises this with other users of that lock. A result
                // whose b flag is true is passed to b together with the request; otherwise only
                // the request is passed to c.
                synchronized(cache.a) {
                    if ((finalResult as b9.m_2).b) {
                        cache.b_2.b(request, finalResult)
                    } else {
                        cache.b_2.c(request)
                    }
                }
                Unit
            }
            else -> {
                invoke(p1 as Throwable?)
                Unit
            }
        }
    }

    /**
     * Completion handler for kinds 23, 24 and 25, and for every kind that reaches the else branch
     * of the main dispatch. cause is the completing Throwable, or null on normal completion.
     */
    fun invoke(e1: Throwable?) {
        var cause = e1
        when (kind) {
            23 -> {
                val clock = first as v7.g
                val awaiterRef = second as Ref.ObjectRef<*>
                // Under the lock on clock.b, removes the awaiter held in the ObjectRef from
                // clock.d. An unset reference throws UninitializedPropertyAccessException instead
                // of removing anything.
                synchronized(clock.b) {
                    val awaiters = clock.d
                    val awaiter = awaiterRef.element
                        ?: throw UninitializedPropertyAccessException(
                            "lateinit property awaiter has not been initialized"
                        )
                    awaiters.remove(awaiter as v7.f_2<*>)
                }
            }
            24 -> {
                val owner = first as v7.d1_2
                val continuation = second as lp.h_2<*>
                // Removes the continuation in second from owner.d under the lock on owner.c. If
                // the continuation is absent, the list is unchanged.
                synchronized(owner.c) {
                    (owner.d as MutableList<*>).remove(continuation)
                }
            }
            25 -> {
                val recomposer = first as v7.y1_2
                val throwable = second as Throwable?
                synchronized(recomposer.b_2) {
                    // The close cause is the throwable in second, with any non-cancellation cause
                    // attached as suppressed. Example: if second holds T and cause is an
                    // IOException, T carries the IOException. A CancellationException cause adds
                    // nothing, and a null second leaves d null whatever the cause.
                    var closeCause: Throwable? = null
                    if (throwable != null) {
                        if (cause != null) {
                            if (cause is CancellationException) {
                                cause = null
                            }
                            if (cause != null) {
                                throwable.addSuppressed(cause)
                            }
                        }
                        closeCause = throwable
                    }
                    recomposer.d = closeCause
                    // The ShutDown state is set in the same locked block that stores d, so anyone
                    // holding that lock sees both together.
                    recomposer.o.value = s1_2.ShutDown
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val completer = first as k9.i_2<Any?>
                // A CancellationException sets d and cancels the future in b with interruption,
                // and a, b and c are cleared only when cancel returns true. Any other cause goes
                // to completer.b. Normal completion passes h() of the object in second to
                // completer.a.
                if (cause != null) {
                    if (cause is CancellationException) {
                        completer.d = true
                        val future = completer.b
                        if (future != null && future.b.cancel(true)) {
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    } else {
                        completer.b(cause)
                    }
                } else {
                    completer.a((second as lp.h0_2<*>).h())
                }
            }
        }
    }

    /**
     * For kind 0, shows the transcript dialog with tag "Transcript" only when the index is above
     * zero, so 0 or a negative index shows nothing.
     */
    fun onIndex(index: Int) {
        when (kind) {
            0 -> {
                if (index > 0) {
                    (first as TranscriptDialog).show(second as FragmentManager, "Transcript")
                }
            }
        }
    }

    fun onViewClick(view: View) {
        when (kind) {
        }
    }

    /**
     * Used by kinds 5 and 8 for call-state changes of the video screen, with the ObjectRef in
     * first keeping the last state seen. A repeated state does nothing except for 3, where the
     * remote track is rebound. A new state is stored first and then handled.
     */
    fun onState(state: Int?) {
        when (kind) {
            else -> {
                @Suppress("UNCHECKED_CAST")
                val lastState = first as Ref.ObjectRef<Int?>
                // Example: for states 3 then 3, the first shows the call UI and starts the timer,
                // and the second only reattaches the callee's track to a renderer.
                if (lastState.element == state) {
                    if (state == 3) {
                        val activity = second as LivekitVideoActivity
                        val model = activity.getVm()
                        val calleeUserId = activity.getVm().videoInfo.calleeUserId
                        val renderer: ALTextureViewRenderer = (activity.mBinding as ActivityLivekitVideoBinding).renderer
                        val rendererMe: ALSurfaceViewRenderer = (activity.mBinding as ActivityLivekitVideoBinding).rendererMe
                        val helper = model.liveHelper
                        val tracks = helper.remoteTracks
                        // When isSwapped is true, the callee's track goes to rendererMe; otherwise
                        // it goes to renderer. A missing track for calleeUserId turns both calls
                        // into no-ops through the safe call.
                        if (helper.isSwapped) {
                            (tracks[calleeUserId] as n1_2?)?.h(rendererMe)
                            (tracks[calleeUserId] as n1_2?)?.f(rendererMe)
                        } else {
                            (tracks[calleeUserId] as n1_2?)?.h(renderer)
                            (tracks[calleeUserId] as n1_2?)?.f(renderer)
                        }
                    }
                } else {
                    lastState.element = state
                    when (state) {
                        // State 11 shares the video only when the video info sets needShare. State
                        // 10 is recorded without further action.
                        11 -> {
                            val activity = second as LivekitVideoActivity
                            if (activity.getVm().videoInfo.needShare) {
                                activity.getVm().shareVideo(activity)
                            }
                        }
                        10 -> {
                        }
                        3 -> {
                            val activity = second as LivekitVideoActivity
                            (activity.mBinding as ActivityLivekitVideoBinding).layoutWaiting.visibility = View.GONE
                            (activity.mBinding as ActivityLivekitVideoBinding).tvWaiting.visibility = View.GONE
                            (activity.mBinding as ActivityLivekitVideoBinding).ivWaiting.visibility = View.GONE
                            (activity.mBinding as ActivityLivekitVideoBinding).rendererMe.visibility = View.VISIBLE
                            (activity.mBinding as ActivityLivekitVideoBinding).layoutBottom.visibility = View.VISIBLE
                            // VideoRunnable runs on the activity's handler after hideDelay.
                            activity.handler.postDelayed(VideoRunnable(activity, 2), activity.hideDelay)
                            val model = activity.getVm()
                            val callSeconds = model.callSeconds
                            val seconds = callSeconds.d() as Int?
                            // -1 means the call timer has not been started yet
                            if (seconds != null && seconds == -1) {
                                // Setting 0 before launching CallTimerTask means a later state 3
                                // sees 0 rather than -1, so it does not start a second timer.
                                callSeconds.l(0)
                                model.viewModelScope.launch(block = CallTimerTask(model, null))
                            }
                            activity.lifecycleScope.launch(block = VideoUiTask(activity, null))
                            val application = activity.application
                            val intent = Intent(application, VideosForegroundService::class.java)
                            intent.putExtra("LIVE_KIT_TYPE", 1)
                            activity.application.startForegroundService(intent)
                        }
                        4 -> {
                            // State 4 ends the call. Recording is stopped when the helper is a
                            // LivekitHelper with a gain processor, and the screen then finishes,
                            // first showing a summary dialog when the call has a positive
                            // duration.
                            val activity = second as LivekitVideoActivity
                            (activity.getVm().liveHelper as? LivekitHelper)?.gainProcessor?.stopRecording()
                            val companion = BaseApplication.Companion
                            val activityStack: Stack<Activity> = companion.instance.activityStack
                            // The dialog is hosted by the activity at index size - 2, just below
                            // the top of the stack; with size 3, that is index 1. With fewer than
                            // two entries, the stack is passed to u_2.B0 instead.
                            val lastActivity: Activity = if (activityStack.size >= 2) {
                                activityStack[activityStack.size - 2]
                            } else {
                                u_2.B0(activityStack) as Activity
                            }
                            // A null or zero duration skips the dialog and only finishes. Example:
                            // 125 seconds shows formatDuration(125) in the dialog.
                            val seconds = activity.getVm().callSeconds.d() as Int?
                            if (seconds != null && seconds > 0) {
                                // Writing a fresh CallVideoInfo under VIDEO_CREATE_CODE_v2
                                // replaces the stored video info before the dialog appears.
                                SpUtils.put(SpUtils.get(companion.instance), "VIDEO_CREATE_CODE_v2", CallVideoInfo())
                                val binding = DataBindingUtil.inflate<CallVideosEndDialogBinding>(
                                    LayoutInflater.from(lastActivity),
                                    R.layout.call_videos_end_dialog,
                                    null,
                                    false
                                )
                                binding.tvDuration.text = CommonTools.formatDuration(seconds)
                                val shareType = activity.getVm().videoInfo.shareType
                                val isWhatsapp = shareType == "com.whatsapp"
                                val shareText: TextView = binding.tvShare
                                val shareIcon: ImageView = binding.ivShare
                                // The share type string picks one of three icon and label pairs.
                                // Any unrecognised or null value uses the generic pair.
                                if (isWhatsapp) {
                                    shareIcon.setImageResource(R.drawable.icon_call_end_whatsapp)
                                    shareText.text = ResUtils.getString(R.string.video_call_share_whatsapp)
                                } else if (shareType == "com.tencent.mm") {
                                    shareIcon.setImageResource(R.drawable.icon_call_end_wechat)
                                    shareText.text = ResUtils.getString(R.string.video_call_share_wechat)
                                } else {
                                    shareIcon.setImageResource(R.drawable.icon_call_end_other)
                                    shareText.text = ResUtils.getString(R.string.video_call_share_other)
                                }
                                val root = binding.root
                                val dialog = ViewDialog(lastActivity, root)
                                dialog.show()
                                // The confirm button gets a DialogClickListener for this dialog.
                                // finish() is called right after show(), without waiting for the
                                // button.
                                binding.tvConfirm.setOnClickListener(DialogClickListener(dialog, 2))
                                activity.finish()
                            } else {
                                activity.finish()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * For kind 10, resends the ChatMessage in second through ResendMessageTask on the chat view
     * model's scope, but only when the flag is true. A false flag does nothing.
     */
    fun onResult(z: Boolean) {
        when (kind) {
            10 -> {
                if (z) {
                    val mViewModel = (first as ChatActivity).mViewModel
                    val message = second as ChatMessage
                    LogUtils.info("AiChat.ChatViewModel", "tagSendMessage reSend chatMessage=$message")
                    mViewModel.viewModelScope.launch(block = ResendMessageTask(mViewModel, message, null))
                }
            }
        }
    }
}

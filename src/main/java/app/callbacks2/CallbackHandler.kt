/*
 * Routes a single incoming value to one of many screen, adapter or view-model updates, chosen by
 * the integer tag fixed at construction. The receiver `liveDataLike2` is cast to whatever type
 * that tag expects, so a mismatched tag and receiver pair throws ClassCastException on first use.
 * The untyped entry point casts the argument and either handles it inline or forwards it to a
 * typed helper: Boolean, String, list, filter or settings-map. Each helper switches on the same
 * tag again to pick its receiver. Nothing is mutable here, so every call on one instance takes the
 * same branch.
 */
package app.callbacks2

import app.util.getValue
import ai.braw.aicall.ui.AICallSettingActivity
import ai.braw.aicall.ui.SpeechVoiceSetting
import ai.braw.aicall.ui.pre_info.AICallIntentCategoryActivity
import ai.braw.aicall.ui.pre_info.AICallPreFillInfoActivity
import ai.braw.aicall.ui.trycall.TryCallChooseLang
import ai.braw.aicall.ui.trycall.TryCallViewModel
import ai.braw.aicall.widget.AiCallSettingNew
import ai.braw.aichat.helper.imagepreview.activity.CustomLargerAct
import ai.braw.aichat.helper.imagepreview.status.LargerStatus
import ai.braw.aichat.ui.chatbot.ChatBotViewModel
import ai.braw.aichat.ui.chatsetting.ChatBroadCastListContactActivity
import ai.braw.aichat.ui.face_trans.history.ZalvoNiaHistoryActivity
import ai.braw.aichat.ui.face_trans.history_detail.ZalvoNiaHistoryDetailActivity
import ai.braw.aichat.ui.inbox.model.FilterData
import ai.braw.aichat.ui.member_management.MemberManagementActivity
import ai.braw.aichat.ui.photo_trans.CalsaToViewModel
import ai.braw.aichat.ui.right_detail.LanveTorActivity
import ai.braw.aichat.ui.search.SearchConversationActivity
import ai.braw.aichat.ui.search.SearchConversationViewModel
import ai.braw.aiphone.guide.InputInvitationCodeActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.speech.AICallTranscript
import ai.braw.common.model.BizCategory
import ai.braw.common.model.CommonOnlyCodeResponse
import ai.braw.common.model.SpeechTranslationInfo
import ai.braw.common.model.TransLanModel
import ai.braw.common.widget.DialogInfo
import ai.braw.libmessagelist.view.ExpandableTextView
import ai.braw.businesshours.CallRecognizeAdapter
import android.app.Activity
import android.view.LayoutInflater
import androidx.emoji2.text.c_2
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.aicall.ui.SetDefaultTimbre
import app.aicall.ui.SummaryFragment
import app.analytics.EventRouter
import app.binding.IntentSelectionBinding
import app.binding.KeypadBaseBinding
import app.binding.ListDialogBaseBinding
import app.binding.PreFillInfoBaseBinding
import app.binding.SettingsBindingBase
import app.ble.callbacks.MeFragment2
import app.chat.coroutines.VoicemailTextDialog
import app.dialog.DialogHelper
import app.brarimex.ZalvoNiaMessageAdapter
import app.brarimex.ZalvoNiaSpeechHandler
import app.inbox.InboxAdapter
import app.misc.callbacks.LargerImageController
import app.ui.actions.TaskDispatcher
import app.ui.binding2.ChatHistoryBaseBinding
import app.ui.binding2.FilterTagsBinding
import app.ui.binding2.ListBaseBinding2
import app.ui.binding2.SearchBaseBinding
import app.logging2.Logger2
import app.util.getDataStore2
import app.util.getPreference
import app.util.getStringRes
import com.aiphone.secondphonenumber.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import transition.BackTransitionPhase
import transition.TransitionDirection
import transition.TransitionPhase
import unnamed.concatInt
import app.util.getDisplayName

/**
 * One-argument callback whose work is chosen by [transitionState3] and applied to [liveDataLike2].
 */
class CallbackHandler(
    val liveDataLike2: Any,
    val transitionState3: Int
) : Lambda<Any>(1), Function1<Any?, Any> {

    /**
     * Applies a map of changed preference keys. Tag 1 targets AICallSettingActivity; any other
     * tag, which in practice is 10 from invoke, targets AiCallSettingNew. Entries are handled in
     * the map's iteration order, and keys other than the four matched ones are ignored.
     */
    fun onSettingsChanged(changes: Map<String, Any?>) {
        when (transitionState3) {
            1 -> {
                val setting = liveDataLike2 as AICallSettingActivity
                for ((key, value) in changes) {
                    when (key) {
                        "SPEECH_TRANS_NAME_2" -> {
                            // The value under this key must be a SpeechTranslationInfo; null or
                            // any other type throws here.
                            val speechInfo = value as SpeechTranslationInfo
                            val mBinding = setting.mBinding as SettingsBindingBase
                            val callInfo = setting.mCallInfo
                            // The buttons are refreshed before the new info is written into
                            // mCallInfo, so updateVoiceButtons still sees the previous
                            // speechTranslation on the call info.
                            setting.updateVoiceButtons(mBinding, callInfo, speechInfo)
                            val d2 = setting.mCallInfo
                            d2.speechTranslation = speechInfo
                        }
                        "AUTO_TRANS_NAME_2" -> {
                            val d2 = setting.mCallInfo
                            // The map value is not used; the language is re-read from storage, so
                            // a missing entry yields "OFF".
                            d2.tranLastLang = getValue(
                                BaseApplication.Companion,
                                "AUTO_TRANS_NAME_2",
                                "OFF"
                            ) as String
                            setting.refreshVoiceViews()
                        }
                        "TRANS_LOCAL_LAN_NAME_2" -> {
                            val d2 = setting.mCallInfo
                            val companion = BaseApplication.Companion
                            // Stores the raw stored code, which is empty when nothing is saved.
                            // The label below is built from the same key via getPreference on the
                            // data store, not via getValue.
                            d2.localLastLang = getValue(
                                companion,
                                "TRANS_LOCAL_LAN_NAME_2",
                                ""
                            ) as String
                            val localLang = getDisplayName(
                                getPreference(
                                    getDataStore2(companion.getInstance()),
                                    "TRANS_LOCAL_LAN_NAME_2",
                                    ""
                                ) as String,
                                true
                            )
                            val binding = setting.mBinding as SettingsBindingBase
                            binding.localLanguageText.setText(localLang)
                            val binding2 = setting.mBinding as SettingsBindingBase
                            // Translation enablement is re-evaluated after the label text changes
                            // and before the voice views refresh, so the refresh reflects the new
                            // enable state.
                            setting.updateSpeechTranslationEnable()
                            setting.refreshVoiceViews()
                        }
                        "TRANS_LAN_NAME_2" -> {
                            val d2 = setting.mCallInfo
                            val companion = BaseApplication.Companion
                            // Same sequence as the local-language key, but for the remote side,
                            // with one extra step at the end.
                            d2.remoteLastLang = getValue(
                                companion,
                                "TRANS_LAN_NAME_2",
                                ""
                            ) as String
                            val remoteLang = getDisplayName(
                                getPreference(
                                    getDataStore2(companion.getInstance()),
                                    "TRANS_LAN_NAME_2",
                                    ""
                                ) as String,
                                true
                            )
                            val binding3 = setting.mBinding as SettingsBindingBase
                            binding3.remoteLanguageText.setText(remoteLang)
                            val binding4 = setting.mBinding as SettingsBindingBase
                            setting.updateSpeechTranslationEnable()
                            setting.refreshVoiceViews()
                            val d3 = setting.mCallInfo
                            // Only a remote-language change launches SetDefaultTimbre. It runs in
                            // the activity's lifecycleScope, so the coroutine is cancelled when
                            // that lifecycle is destroyed.
                            setting.lifecycleScope.launch(block = SetDefaultTimbre(d3, setting))
                        }
                    }
                }
            }
            else -> {
                // In this path callInfo is nullable, so each write to it is guarded, while the
                // view updates still run when it is null.
                val acsn = liveDataLike2 as AiCallSettingNew
                for ((key, value) in changes) {
                    when (key) {
                        "SPEECH_TRANS_NAME_2" -> {
                            val speechInfo = value as SpeechTranslationInfo
                            val binding = acsn.binding
                            // As in the activity path, the titles are updated before
                            // speechTranslation is assigned.
                            acsn.updateTitles(binding, acsn.callInfo, speechInfo)
                            val callInfo2 = acsn.callInfo
                            if (callInfo2 != null) {
                                callInfo2.speechTranslation = speechInfo
                            }
                            // In every branch of this path the change listener runs last, after
                            // the data and views are updated; a null listener is skipped.
                            val changeCallback0 = acsn.changeCallSettingCallback
                            if (changeCallback0 != null) {
                                changeCallback0.invoke()
                            }
                        }
                        "AUTO_TRANS_NAME_2" -> {
                            val callInfo3 = acsn.callInfo
                            if (callInfo3 != null) {
                                callInfo3.tranLastLang = getValue(
                                    BaseApplication.Companion,
                                    "AUTO_TRANS_NAME_2",
                                    "OFF"
                                ) as String
                            }
                            acsn.updateLanguageViews()
                            val eventRouter = EventRouter.instance
                            val eventSource = EventRouter.state
                            // The stored value is read a second time for analytics; getDisplayName
                            // is given false here, unlike the true used for the visible labels.
                            val autoTransLang = getValue(
                                BaseApplication.Companion,
                                "AUTO_TRANS_NAME_2",
                                "OFF"
                            ) as String
                            eventRouter.trackSimpleEvent(
                                "call_speech_to_text_trans_lan",
                                mapOf(
                                    "source" to eventSource,
                                    "language" to getDisplayName(autoTransLang, false)
                                )
                            )
                            val changeCallback = acsn.changeCallSettingCallback
                            if (changeCallback != null) {
                                changeCallback.invoke()
                            }
                        }
                        "TRANS_LOCAL_LAN_NAME_2" -> {
                            val callInfo4 = acsn.callInfo
                            if (callInfo4 != null) {
                                callInfo4.localLastLang = getValue(
                                    BaseApplication.Companion,
                                    "TRANS_LOCAL_LAN_NAME_2",
                                    ""
                                ) as String
                            }
                            // The display name comes from getValue, so the label and the analytics
                            // event carry the same text.
                            val localDisplayName = getDisplayName(
                                getValue(
                                    BaseApplication.Companion,
                                    "TRANS_LOCAL_LAN_NAME_2",
                                    ""
                                ) as String,
                                true
                            )
                            val binding2 = acsn.binding
                            binding2.firstTitle.setText(localDisplayName)
                            // Listeners are notified of the speech change before the language
                            // views are redrawn.
                            acsn.notifySpeechInfoChanged()
                            acsn.updateLanguageViews()
                            val eventRouter2 = EventRouter.instance
                            val eventSource2 = EventRouter.state
                            eventRouter2.trackSimpleEvent(
                                "call_trans_speech_me_lan",
                                mapOf(
                                    "source" to eventSource2,
                                    "language" to localDisplayName
                                )
                            )
                            val changeCallback2 = acsn.changeCallSettingCallback
                            if (changeCallback2 != null) {
                                changeCallback2.invoke()
                            }
                        }
                        "TRANS_LAN_NAME_2" -> {
                            val callInfo5 = acsn.callInfo
                            if (callInfo5 != null) {
                                callInfo5.remoteLastLang = getValue(
                                    BaseApplication.Companion,
                                    "TRANS_LAN_NAME_2",
                                    ""
                                ) as String
                            }
                            val remoteDisplayName = getDisplayName(
                                getValue(
                                    BaseApplication.Companion,
                                    "TRANS_LAN_NAME_2",
                                    ""
                                ) as String,
                                true
                            )
                            val binding3 = acsn.binding
                            binding3.secondTitle.setText(remoteDisplayName)
                            acsn.notifySpeechInfoChanged()
                            acsn.updateLanguageViews()
                            val callInfo6 = acsn.callInfo
                            if (callInfo6 != null) {
                                // Only the remote-language key requests a sync, and only when
                                // callInfo exists.
                                acsn.requestSpeechTranslationSync(callInfo6)
                            }
                            val eventRouter3 = EventRouter.instance
                            val eventSource3 = EventRouter.state
                            eventRouter3.trackSimpleEvent(
                                "call_trans_speech_other_lan",
                                mapOf(
                                    "source" to eventSource3,
                                    "language" to remoteDisplayName
                                )
                            )
                            val changeCallback3 = acsn.changeCallSettingCallback
                            if (changeCallback3 != null) {
                                changeCallback3.invoke()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns Unit for every tag except 9, which returns a Boolean. Most casts of p1 throw on null
     * or on the wrong type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        when (transitionState3) {
            0 -> {
                // Tag 0: logs each received buffer's size. If the remote-muted flag is set, the
                // next buffer clears it, so the second log line appears once per muted period.
                val data = p1 as ByteArray
                Logger2.debug(concatInt("emote:", data.size))
                val track = liveDataLike2 as AgoraAudioEngine
                if (track.remoteMuted) {
                    Logger2.debug(concatInt("one_elephant==>remote:", data.size))
                    track.remoteMuted = false
                }
            }
            // Tags 1 and 10 share the settings handler; the receiver type is decided inside it.
            1 -> onSettingsChanged(p1 as Map<String, Any?>)
            // Tags 3, 7 and 28 forward to the Boolean overload, and a null p1 throws at the cast.
            3 -> invoke(p1 as Boolean)
            5 -> invoke(p1 as String)
            6 -> {
                // Tag 6 decides whether the confirm button continues to the pre-fill step or
                // places the call directly.
                val bizCategory = p1 as BizCategory
                val activity = liveDataLike2 as AICallIntentCategoryActivity
                val inputTypes = bizCategory.inputTypes
                // A null or empty inputTypes string skips straight to the direct-call setup at the
                // end of this branch.
                if (inputTypes != null && inputTypes.length != 0) {
                    val formats = activity.callInfo?.callPreIntentData?.instInfoValidationFormats
                    // A null format list still gets parsed, and with no formats to match it ends
                    // in direct call. An empty list goes to direct call without parsing.
                    if (formats == null || !formats.isEmpty()) {
                        // Gson throws JsonSyntaxException on malformed text, and a JSON null
                        // yields null types, which also ends in direct call.
                        val types: List<String>? = Gson().fromJson(
                            bizCategory.inputTypes ?: "",
                            object : TypeToken<List<String>>() {}.type
                        )
                        if (types != null) {
                            var hasFormat = false
                            // The loop does not stop early; one matching type is enough. Example:
                            // types [x, y] and formats whose infoType values are y and z give
                            // hasFormat true, so the button shows Continue.
                            for (type in types) {
                                val format = activity.callInfo?.callPreIntentData?.instInfoValidationFormats
                                    ?.firstOrNull { fmt -> fmt.infoType == type }
                                if (format != null) {
                                    hasFormat = true
                                }
                            }
                            if (hasFormat) {
                                // Clearing isDirectCall and passing 0 as the left icon removes the
                                // call icon for the continue step.
                                activity.isDirectCall = false
                                (activity.mBinding as IntentSelectionBinding).confirmButton
                                    .setAiphone_text(activity.getString(R.string.btn_continue))
                                (activity.mBinding as IntentSelectionBinding).confirmButton.setLeftIcon(0)
                                return Unit
                            }
                        }
                        // Reached when the parsed types are null or none of them has a validation
                        // format.
                        activity.isDirectCall = true
                        (activity.mBinding as IntentSelectionBinding).confirmButton
                            .setLeftIcon(R.drawable.call_pre_left_call)
                        (activity.mBinding as IntentSelectionBinding).confirmButton
                            .setAiphone_text(activity.getString(R.string.confirm_to_call))
                        return Unit
                    }
                }
                activity.isDirectCall = true
                (activity.mBinding as IntentSelectionBinding).confirmButton
                    .setLeftIcon(R.drawable.call_pre_left_call)
                (activity.mBinding as IntentSelectionBinding).confirmButton
                    .setAiphone_text(activity.getString(R.string.confirm_to_call))
            }
            7 -> invoke(p1 as Boolean)
            // Tag 8 stores the chosen model as the default translation language.
            8 -> (liveDataLike2 as TryCallChooseLang).defaultTransLan = p1 as TransLanModel
            // Tag 9 reports whether the given name equals the view model's local language name.
            9 -> return (p1 as String) == (liveDataLike2 as TryCallViewModel).localLanName
            10 -> onSettingsChanged(p1 as Map<String, Any?>)
            // Tags 11 and 12 share applyVisibility, which picks its receiver by tag.
            11 -> applyVisibility(p1 as Boolean)
            12 -> applyVisibility(p1 as Boolean)
            13 -> {
                // Tag 13 branches on the ordinal. A null phase gives a null ordinal, which matches
                // no branch, so nothing happens.
                val phase = p1 as TransitionPhase?
                // branches follow the declaration order of the preview states
                when (phase?.ordinal) {
                    // For ordinals 0 to 3 the pager ignores swipes; ordinals 4 and 5 allow them
                    // again.
                    0, 1, 2, 3 -> {
                        val binding = (liveDataLike2 as CustomLargerAct).binding
                        (binding.viewPager as ViewPager2).setUserInputEnabled(false)
                    }
                    4, 5 -> {
                        val binding = (liveDataLike2 as CustomLargerAct).binding
                        (binding.viewPager as ViewPager2).setUserInputEnabled(true)
                    }
                    // Ordinal 6 re-enables swiping, then closes the screen.
                    6 -> {
                        val act = liveDataLike2 as CustomLargerAct
                        val binding = act.binding
                        (binding.viewPager as ViewPager2).setUserInputEnabled(true)
                        act.finish()
                        // Passing zero animations right after finish suppresses the default window
                        // exit animation.
                        act.overridePendingTransition(0, 0)
                    }
                }
            }
            14 -> {
                // Tag 14 reacts only to BACK_PREPARE; every other value is ignored.
                if (p1 == BackTransitionPhase.BACK_PREPARE) {
                    val controller = liveDataLike2 as LargerImageController
                    // While a transition is already running, the back state is set to BACK_NOME
                    // instead of starting a second exit.
                    if (LargerImageController.isInTransition()) {
                        LargerStatus.backState.l(BackTransitionPhase.BACK_NOME)
                    } else {
                        val view = controller.currentView()
                        val duration = controller.currentDuration()
                        val targetView = controller.targetView
                        val containerTarget = LargerImageController.findTargetView(controller.container)
                        // The exit runs from the current view with its own duration toward the
                        // controller's target view and the target found in the container.
                        controller.startExitTransition(
                            TransitionDirection.EXIT,
                            1.0f,
                            view,
                            duration,
                            targetView,
                            containerTarget
                        )
                    }
                }
            }
            // Tags 15, 16, 17, 25 and 26, like tag 5 above, go to the String overload. Only 17 has
            // its own case there; the others reach its dialog branch.
            15 -> invoke(p1 as String)
            16 -> invoke(p1 as String)
            17 -> invoke(p1 as String)
            // Tags 18, 19, 20 and 27 go to onListLoaded, which receives a possibly null list.
            18 -> onListLoaded(p1 as List<*>?)
            19 -> onListLoaded(p1 as List<*>?)
            20 -> onListLoaded(p1 as List<*>?)
            // Tag 21 ignores p1 and sends a charge status of false for the adapter's current
            // conversation.
            21 -> ZalvoNiaSpeechHandler.sendChargeStatus(
                (liveDataLike2 as ZalvoNiaMessageAdapter).viewModel.currentConversation(),
                false
            )
            // Tags 22 and 23 share onFilterSelected.
            22 -> onFilterSelected(p1 as FilterData)
            23 -> onFilterSelected(p1 as FilterData)
            24 -> {
                Logger2.info("MemberManagementActivity", "userInfo changed")
                // Tag 24 ignores p1 and rebinds the member info after logging.
                MemberManagementActivity.bindMemberInfo(liveDataLike2 as MemberManagementActivity)
            }
            25 -> invoke(p1 as String)
            26 -> invoke(p1 as String)
            27 -> onListLoaded(p1 as List<*>?)
            28 -> invoke(p1 as Boolean)
            else -> {
                // transitionState3 == 29
                val value = p1 as CommonOnlyCodeResponse?
                if (value != null && value.code == 1) {
                    val productId = value.productId
                    // With a non-empty productId, c_2.L is given the subscription period, or 1
                    // when it is null, and the screen finishes. Otherwise routeAfterCode(false)
                    // runs and the screen stays open.
                    if (productId != null && productId.length != 0) {
                        val activity = liveDataLike2 as InputInvitationCodeActivity
                        val period = value.subscriptionPeriod
                        c_2.L(activity, period ?: 1)
                        activity.finish()
                    } else {
                        val activity = liveDataLike2 as InputInvitationCodeActivity
                        activity.routeAfterCode(false)
                    }
                }
            }
        }
        return Unit
    }

    /**
     * For tag 11, true shows the list and false hides it; 0 and 8 are View.VISIBLE and View.GONE.
     * For any other tag z is not read, and the activity finishes unless it is already finishing.
     */
    fun applyVisibility(z: Boolean) {
        when (transitionState3) {
            11 -> (liveDataLike2 as ListDialogBaseBinding).listView.setVisibility(
                if (z) 0 else 8
            )
            else -> {
                val activity = liveDataLike2 as Activity
                if (!activity.isFinishing()) activity.finish()
            }
        }
    }

    /**
     * In every branch a false argument does nothing.
     */
    fun invoke(z: Boolean) {
        when (transitionState3) {
            3 -> {
                if (z) {
                    val setting = liveDataLike2 as SpeechVoiceSetting
                    // The loading flag is cleared and previews are collected only when
                    // showLoading.d() returns true. A repeated true signal after loading is off
                    // has no effect.
                    if (setting.callSettingViewModel.showLoading.d() == true) {
                        setting.callSettingViewModel.showLoading.postValue(false)
                        setting.collectPreviews()
                    }
                }
            }
            7 -> {
                if (z) {
                    // Tag 7 builds one input view per required info type inside contentRoot.
                    val activity = liveDataLike2 as AICallPreFillInfoActivity
                    val inflater = LayoutInflater.from(activity)
                    val binding = (activity.mBinding as PreFillInfoBaseBinding).contentRoot
                    val inputTypes = activity.callInfo?.callPreIntentData?.selectCategory?.inputTypes
                    // A null or empty inputTypes string yields null here, which selects the
                    // show-all-formats path below.
                    val categoryFormats: List<String>? = if (inputTypes != null && inputTypes.length > 0) {
                        Gson().fromJson(
                            activity.callInfo?.callPreIntentData?.selectCategory?.inputTypes ?: "",
                            object : TypeToken<List<String>>() {}.type
                        )
                    } else null
                    // With no category list, every validation format gets a view, in its own
                    // order. Otherwise views follow the category order and take the first format
                    // per type, skipping types with no format. Example: category [b, a] with
                    // formats a, b, c creates b then a, and c is omitted.
                    if (categoryFormats == null || categoryFormats.isEmpty()) {
                        activity.callInfo?.callPreIntentData?.instInfoValidationFormats?.forEach { format ->
                            activity.createInputView(inflater, binding, format)
                        }
                    } else {
                        for (type in categoryFormats) {
                            activity.callInfo?.callPreIntentData?.instInfoValidationFormats?.firstOrNull { fmt ->
                                fmt.infoType == type
                            }?.let { activity.createInputView(inflater, binding, it) }
                        }
                    }
                }
            }
            else -> {
                if (z) {
                    // Any other tag, which is 28 from invoke, refreshes the user info when z is
                    // true.
                    val me = liveDataLike2 as MeFragment2
                    me.updateUserInfo()
                }
            }
        }
    }

    /**
     * Tag 2 sets the keypad tip text. Tag 5 ignores s and runs onSearchReset if one is set. Tag 17
     * logs the error and marks generation finished. All other tags go to the error-dialog branch.
     */
    fun invoke(s: String) {
        when (transitionState3) {
            2 -> (liveDataLike2 as KeypadBaseBinding).keypadTipeText.setText(s)
            5 -> (liveDataLike2 as CallRecognizeAdapter).onSearchReset?.invoke()
            17 -> {
                Logger2.error("AiChat.ChatBotViewModel", "loadAiContent [error] err=$s")
                (liveDataLike2 as ChatBotViewModel).isGenerating.postValue(false)
            }
            else -> {
                // An empty string shows no dialog.
                if (s.length > 0) {
                    val activity = liveDataLike2 as LanveTorActivity
                    val errorText = getStringRes(R.string.net_error_server)
                    val cancel = getStringRes(R.string.cancel)
                    val tryAgain = getStringRes(R.string.try_again)
                    // The dialog offers cancel on the left and try again on the right, and the
                    // dispatcher built from the activity is handed to the helper along with it.
                    val dialogInfo = DialogInfo(
                        content = errorText,
                        rightText = tryAgain,
                        leftText = cancel
                    )
                    DialogHelper.showHintDialogWithoutView(
                        activity,
                        dialogInfo,
                        TaskDispatcher(activity, 5),
                        4
                    )
                }
            }
        }
    }

    /**
     * Tag 18 replaces the contact list. Tag 19 appends history. Other tags, 20 and 27 from invoke,
     * replace the search results.
     */
    @Suppress("UNCHECKED_CAST")
    fun onListLoaded(list: List<*>?) {
        when (transitionState3) {
            18 -> {
                val contactAdapter = (liveDataLike2 as ChatBroadCastListContactActivity).contactAdapter
                if (contactAdapter != null) {
                    // When the adapter is not yet created, the list is dropped.
                    contactAdapter.updateDatas(list as List<Nothing>)
                }
            }
            19 -> {
                // A non-empty list is appended to the existing history rather than replacing it; a
                // null or empty list makes listLayout visible instead.
                if (list != null && list.isNotEmpty()) {
                    val activity = liveDataLike2 as ZalvoNiaHistoryActivity
                    val adapter = activity.historyAdapter
                    adapter.items.addAll(list as List<Nothing>)
                    adapter.notifyDataSetChanged()
                } else {
                    (liveDataLike2 as ZalvoNiaHistoryActivity).mBinding.let {
                        (it as ListBaseBinding2).listLayout.setVisibility(0)
                    }
                }
            }
            else -> {
                // A null list throws at the cast below.
                val activity = liveDataLike2 as SearchConversationActivity
                val adapter = activity.searchConversationAdapter
                val items = list as List<Nothing>
                val query = (activity.mViewModel as SearchConversationViewModel).query
                // Items and keyword are set before the single notify, so rebound rows see both.
                adapter.items = items
                adapter.keyword = query
                adapter.notifyDataSetChanged()
                (activity.mBinding as SearchBaseBinding).cancelText.setVisibility(
                    if (items.isEmpty()) 0 else 8
                )
            }
        }
    }

    /**
     * Tag 22 records the filter on the adapter, then on the fragment's view model.
     */
    fun onFilterSelected(filterData: FilterData) {
        when (transitionState3) {
            22 -> {
                val inboxAdapter = liveDataLike2 as InboxAdapter
                inboxAdapter.selectedFilter = filterData
                val clickListener = inboxAdapter.clickListener
                val mViewModel = clickListener.fragment.mViewModel
                // setValue is the main-thread LiveData setter. The value is set before
                // filterInboxItems so the filtering uses the new filter.
                mViewModel.selectedFilter.setValue(filterData)
                mViewModel.filterInboxItems()
            }
            else -> (liveDataLike2 as FilterTagsBinding).filterTags.selectTag(filterData)
        }
    }
}

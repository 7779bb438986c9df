/*
 * Builds and drives the main in-call screen: it borrows the call's view model from the
 * CallingActivity on the application's activity stack, then binds a bottom-anchored transcript
 * list, a three-column dial pad, a text input with quick replies and, for a CallingViewModel, the
 * pre-intent and translation bottom view. Nearly all behaviour comes from LiveData observers
 * wrapped in FunctionObserver and tied to the view lifecycle, plus listener objects built with
 * this fragment so they can call back into its public methods. Callbacks that must remember a
 * value between events share it through Ref holders made in onViewCreated. Everything that touches
 * binding needs onCreateView to have run first; if no view model is found, onViewCreated stops
 * early and the lateinit input fields stay unset.
 */
package conversation

import ai.braw.businesshours.DialKeyboardAdapter
import ai.braw.businesshours.QuickReplyAdapter
import ai.braw.businesshours.CallRecognizeAdapter as TranscriptAdapter
import ai.braw.aicall.model.PreIntentMessage
import ai.braw.aicall.ui.CallAiViewModel
import ai.braw.aicall.ui.CallingActivity
import ai.braw.aicall.ui.CallingViewModel
import ai.braw.aicall.widget.PreIntentTranslateBottomView
import ai.braw.aicall.widget.speechLayout
import ai.braw.aicall.widget.translateButton
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.AiCallConfig
import ai.braw.common.model.CallPreIntentData
import ai.braw.common.model.TransLanModel
import ai.braw.common.widget.TagChoose
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.subscribe.MultiModeAdapter
import app.callbacks2.KeypadStatusTextObserver
import app.binding.CallAiBinding2
import app.binding.KeypadBaseBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.chatinput.FunctionObserver
import aicall.callbacks.IgnoreBooleanResult
import aicall.callbacks.BottomViewStateObserver as TranslateBottomViewLambda
import aicall.callbacks.TranslateViewUpdater
import app.util.LogTags
import app.util.ViewUtils
import com.aiphone.secondphonenumber.R
import app.aicall.ui.CallKeyboardLayoutListener as KeyboardLayoutListener
import app.aicall.ui.VoiceHintRunnable
import app.aicall.ui.ViewModelUpdater
import app.aicall.ui.TranscriptScrollListener
import app.aicall.ui.SendClickListener
import app.aicall.ui.PreIntentPushHandler
import app.aicall.ui.IntentHintUpdater
import app.aicall.ui.IgnoreIntAction
import app.aicall.ui.ExpandAnimationListener
import app.aicall.ui.CallingDismissAction
import app.aicall.ui.CallUiStateHandler
import app.aicall.ui.CallAiUiObserver
import app.aicall.ui.CallAiUiBinder
import app.aicall.ui.CallAiClickListener
import app.aicall.ui.TranscriptSearchHitAction
import app.util.getDisplayName

/** AI通时界面的信息。是通时的主要的界面。 */
class CallAiFragment : Fragment() {
    /**
     * Plain flag with no default behaviour attached here; it starts false.
     */
    var isKeyboardShown: Boolean = false
    /**
     * Assigned only by setupInputViews, which returns early in live mode or without a view model,
     * so reading this field directly then throws; the quickReplyAdapter getter checks
     * isInitialized first.
     */
    lateinit var languageAdapter: QuickReplyAdapter
    /**
     * Null until onViewCreated finds a CallingActivity; because the instance is retained, a value
     * already set survives activity recreation and the lookup is skipped.
     */
    var viewModel: CallAiViewModel? = null
    /**
     * hideQuickReplyLayout resumes auto play only while this is true.
     */
    var isVisibleForSpeech: Boolean = false
    var tipController: (() -> Unit)? = null
    /**
     * Set in onViewCreated only after a view model is found; clearInput throws if called before
     * that.
     */
    lateinit var inputMethodManager: InputMethodManager
    /**
     * Created in onCreateView; every view access in this class goes through it, so none of them
     * may run before the view exists.
     */
    lateinit var binding: CallAiBinding2
    /**
     * Built by setupInputViews from the remote language and used as the text field's hint.
     */
    var hintText: String = ""
    var shouldRefreshOnResume: Boolean = true

    companion object {
        /**
         * The class's simple name, used as the fragment's tag; tag below returns the same value.
         */
        val TAG: String = CallAiFragment::class.java.simpleName
        val tag: String get() = TAG
    }

    /**
     * Only VISIBLE counts as shown; both INVISIBLE and GONE report false.
     */
    fun isKeypadVisible(): Boolean {
        return binding.placeholder.keypad.visibility == View.VISIBLE
    }

    /**
     * Logs the message and passes it unchanged to the translate bottom view, which does the
     * drawing.
     */
    fun showIntentIdentifyView(message: PreIntentMessage) {
        LogTags.logDebug("dana", "showIntentIdentifyView info = $message.")
        binding.translateView.showPreIntent(message)
    }

    /** Hides the tip panel after a delay when it holds any tips. */
    fun hideTipPanelDelayed() {
        // An empty panel schedules nothing; each call made while the panel has children posts
        // another 5000 ms runnable, so several calls queue several hides.
        if (binding.tipPanel.childCount > 0) {
            binding.tipPanel.postDelayed(VoiceHintRunnable(this, 1), 5000L)
        }
    }

    /**
     * retainInstance keeps this object, with its viewModel field, across activity recreation,
     * which is why onViewCreated only looks the view model up while it is null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_conversation, container, false)
        // Binding expressions that read LiveData observe it with the fragment's own lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Wires the whole screen in one pass: view model lookup, transcript list, live-mode tags,
     * bottom-view observers, input views, dial pad, screen-state observers, the pre-intent voice
     * hint and the DTMF hint.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Takes the first CallingActivity in the stack; if there is none, viewModel stays null and
        // the return below skips all setup.
        if (viewModel == null) {
            val activity: Activity? =
                BaseApplication.instance.activityStack.firstOrNull { it is CallingActivity }
            if (activity is CallingActivity) {
                this.viewModel = activity.getCallViewModel()
            }
        }

        // Without a view model nothing is bound: no listeners, no observers, and
        // inputMethodManager and languageAdapter remain uninitialized.
        val callAiViewModel: CallAiViewModel = this.viewModel ?: return
        binding.viewModel = callAiViewModel
        inputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // With reverseLayout, adapter position 0 is drawn at the bottom and the list fills upward
        // from there.
        val linearLayoutManager: LinearLayoutManager =
            LinearLayoutManager(requireActivity()).apply {
                orientation = LinearLayoutManager.VERTICAL
                reverseLayout = true
            }
        binding.chatList.layoutManager = linearLayoutManager
        val transcriptAdapter: TranscriptAdapter = callAiViewModel.transcriptAdapter
        binding.chatList.adapter = transcriptAdapter
        transcriptAdapter.onNewItemAdded = TranscriptListScrollAction(callAiViewModel, binding)
        // Starts false; the same holder object is shared with the scroll listener so its state
        // persists between scroll events.
        val isUserScrolling = Ref.BooleanRef()
        binding.chatList.addOnScrollListener(
            TranscriptScrollListener(isUserScrolling, this, callAiViewModel, binding)
        )
        // With no item animator, changes to transcript rows appear at once without change
        // animations.
        binding.chatList.itemAnimator = null
        // Live mode hides the dim view and the input area; the tag row is shown only when the view
        // model has messages.
        if (callAiViewModel.liveMode) {
            binding.dimView.isVisible = false
            binding.rootLayout.isVisible = false
            val buttonData = callAiViewModel.messageList
            if (buttonData.isNotEmpty()) {
                binding.tagChoose.isVisible = true
                val binder: CallAiUiBinder = CallAiUiBinder(callAiViewModel, this, 2)
                val tagChoose: TagChoose = binding.tagChoose
                tagChoose.tags = buttonData
                // Only the first spacing tags are shown when there are more: with 7 tags and a
                // spacing of 5, five show and moreView is visible; with exactly 5, all show and
                // moreView is gone.
                if (buttonData.size > tagChoose.spacing) {
                    tagChoose.binding.moreView.visibility = View.VISIBLE
                    tagChoose.viewModel =
                        MultiModeAdapter(
                            buttonData.take(tagChoose.spacing),
                            binder
                        )
                } else {
                    tagChoose.binding.moreView.visibility = View.GONE
                    tagChoose.viewModel =
                        MultiModeAdapter(buttonData, binder)
                }
                // The adapter is set after the branch so the list always uses whichever
                // MultiModeAdapter was just chosen.
                tagChoose.binding.tagList.adapter = tagChoose.viewModel
            }
        }
        binding.rightPanel.setOnClickListener(
            TranscriptTopClickListener(this, callAiViewModel)
        )
        binding.contentBinding.actionButton.setOnClickListener(
            CallAiClickListener(callAiViewModel, 3)
        )
        transcriptAdapter.onSearchHit = TranscriptSearchHitAction(this, callAiViewModel)
        transcriptAdapter.onSearchReset = CallingDismissAction(this, 3)
        // The local language's display name is stored on the view model; a null language still
        // reaches getDisplayName as a null name.
        val transLanModel: TransLanModel? = callAiViewModel.callInfo.localLanguage
        callAiViewModel.lastTranslation =
            getDisplayName(
                transLanModel?.name,
                true,
            )
        // Everything up to the end of this block needs the CallingViewModel type and runs only for
        // it.
        if (callAiViewModel is CallingViewModel) {
            val callingViewModel: CallingViewModel = callAiViewModel
            val lifecycleOwner: LifecycleOwner = viewLifecycleOwner
            val translateBottomView: PreIntentTranslateBottomView = binding.translateView
            translateBottomView.viewModel = callingViewModel
            // Collection runs in the view lifecycle's scope, so it ends when this view is
            // destroyed.
            lifecycleOwner.lifecycleScope.launch {
                translateBottomView.collectMessages()
            }
            callingViewModel.durationTimerLive.observe(
                lifecycleOwner,
                FunctionObserver(
                    18,
                    IgnoreBooleanResult
                )
            )
            val aiCallConfig: AiCallConfig = callingViewModel.aiCallConfig
            // The bottom view's idle threshold comes from the server config's delay time, read
            // once here; later config changes are not picked up.
            translateBottomView.idleThreshold = aiCallConfig.messageFormServerDelayTime
            // The speech layout shows only when speech translation is open, and its indicator is
            // refreshed only in that case.
            translateBottomView.mBinding.speechLayout.isVisible =
                callingViewModel.callInfo.isOPenSpeechTranslation()
            if (translateBottomView.mBinding.speechLayout.isVisible) {
                translateBottomView.refreshIndicator()
            }
            val logTag = translateBottomView.logTag
            // These three logs only record config values; they change no state.
            LogTags.log(
                logTag,
                "mCallAiViewModel!!.aiCallConfig.messageFormServerDelayTime = " +
                        translateBottomView.idleThreshold
            )
            LogTags.log(
                logTag,
                "mCallAiViewModel!!.aiCallConfig.showWarningTipTime = " +
                        aiCallConfig.showWarningTipTime
            )
            LogTags.log(
                logTag,
                "mCallAiViewModel!!.aiCallConfig.ttsUnPlayTimeConfig = " +
                        aiCallConfig.ttsUnPlayTimeConfig
            )
            // changeLan is observed again further down for the hint timing, so each language
            // change reaches both observers.
            BaseApplication.instance.changeLan.observe(
                lifecycleOwner,
                FunctionObserver(18, TranslateBottomViewLambda(callingViewModel, translateBottomView))
            )
            callingViewModel.muteState.observe(
                lifecycleOwner,
                FunctionObserver(18, TranslateBottomViewLambda(translateBottomView, callingViewModel, 1))
            )
            callingViewModel.ttsRemainingDuration.observe(
                lifecycleOwner,
                FunctionObserver(18, TranslateViewUpdater(translateBottomView, 3))
            )
            callingViewModel.isSpeakingLive.observe(
                lifecycleOwner,
                FunctionObserver(18, TranslateBottomViewLambda(translateBottomView, callingViewModel, 2))
            )
            callingViewModel.summaryData.observe(
                lifecycleOwner,
                FunctionObserver(18, TranslateBottomViewLambda(translateBottomView, callingViewModel, 3))
            )
            callingViewModel.speakingStatus.observe(
                lifecycleOwner,
                FunctionObserver(18, TranslateViewUpdater(translateBottomView, 4))
            )
            callingViewModel.sourceAudioLang.observe(
                lifecycleOwner,
                FunctionObserver(18, TranslateViewUpdater(translateBottomView, 5))
            )
            callingViewModel.gptTransResult.observe(
                lifecycleOwner,
                FunctionObserver(18, TranslateViewUpdater(translateBottomView, 2))
            )
        }
        // Called after the bottom-view wiring; in live mode it returns at once, so live mode gets
        // no text input listeners.
        setupInputViews()
        requireActivity()
        val keypadBaseBinding: KeypadBaseBinding = binding.placeholder
        keypadBaseBinding.sendKeyImage.run {
            setOnClickListener(CallAiClickListener(callAiViewModel, 4))
        }
        // Three columns: twelve keys, for example, fill four rows.
        val gridLayoutManager: GridLayoutManager = GridLayoutManager(requireContext(), 3)
        val recyclerView: RecyclerView = keypadBaseBinding.keypadList
        recyclerView.layoutManager = gridLayoutManager
        val keypadCallback = KeypadInputTypeSelector(
            keypadBaseBinding,
            callAiViewModel
        )
        val patternLanguage = callAiViewModel.keypadKeys
        recyclerView.adapter =
            DialKeyboardAdapter(patternLanguage, keypadCallback, IgnoreIntAction)
        // The status text observer updates the keypad binding only.
        callAiViewModel.statusText.observe(
            viewLifecycleOwner,
            FunctionObserver(9, KeypadStatusTextObserver(keypadBaseBinding))
        )

        // Starts null; CallUiStateHandler receives this holder so it can keep the last keypad
        // state between deliveries.
        val lastKeypadStateRef = Ref.ObjectRef<Any?>()
        if (callAiViewModel is CallingViewModel) {
            // Error delivery exists only on CallingViewModel, so other view models get no error
            // observer.
            callAiViewModel.errorLive.observe(
                viewLifecycleOwner,
                FunctionObserver(9, CallAiUiObserver(this, 2))
            )
        }
        callAiViewModel.keypadState.observe(
            viewLifecycleOwner,
            FunctionObserver(9, CallUiStateHandler(this, lastKeypadStateRef, callAiViewModel))
        )
        // The display name goes into a holder shared with the transMode handler below, so that
        // handler starts from this initial value.
        val transLanguage: String? = callAiViewModel.callInfo.transLanguage
        val transLanguageRef = Ref.ObjectRef<Any?>()
        transLanguageRef.element = getDisplayName(transLanguage, false)
        // When speech translation is already on, the translation is refreshed and the remote
        // language's name is shown as a toast.
        if (callAiViewModel.isSpeechTranslationOn()) {
            callAiViewModel.refreshTranslation()
            this.showRemoteLanguageTip()
        } else if (transLanguageRef.element != "OFF") {
            val selectedLanguage: String = transLanguageRef.element as String
            viewModel?.isSpeechTranslationOn()
        }
        // Registered after the initial translation check above, so that check runs first.
        callAiViewModel.transMode.observe(
            viewLifecycleOwner,
            FunctionObserver(9, CallUiStateHandler(transLanguageRef, callAiViewModel, this))
        )
        callAiViewModel.sourceAudioLang.observe(
            viewLifecycleOwner,
            FunctionObserver(9, ViewModelUpdater(callAiViewModel, 2))
        )
        callAiViewModel.optInfo.observe(
            viewLifecycleOwner,
            FunctionObserver(9, CallAiUiObserver(this, 3))
        )
        callAiViewModel.displayMode.observe(
            viewLifecycleOwner,
            FunctionObserver(9, CallAiUiBinder(callAiViewModel, this, 1))
        )
        // Starts null and is shared with the unread-count observer across deliveries.
        val lastUnreadRef = Ref.ObjectRef<Any?>()
        callAiViewModel.unreadCount.observe(
            viewLifecycleOwner,
            FunctionObserver(9, SummaryStubStateObserver(lastUnreadRef, this))
        )
        // The hint is recomputed before showTransmitHint is observed, so the first value delivered
        // to the observer already reflects it.
        callAiViewModel.updateTransmitHint()
        // Seeded with the current time before observing; LiveData hands an existing value to a new
        // observer straight away, so the first call can already compare against this time.
        val lastHintTimeRef = Ref.LongRef()
        lastHintTimeRef.element = System.currentTimeMillis()
        BaseApplication.instance.changeLan.observe(
            viewLifecycleOwner,
            FunctionObserver(9, LanguageSettingsObserver(lastHintTimeRef, callAiViewModel, this))
        )
        callAiViewModel.showTransmitHint.observe(
            viewLifecycleOwner,
            FunctionObserver(9, CallAiUiObserver(this, 4))
        )
        callAiViewModel.keypadInput.observe(
            viewLifecycleOwner,
            FunctionObserver(9, IntentHintUpdater(this))
        )
        callAiViewModel.isLoading.observe(
            viewLifecycleOwner,
            FunctionObserver(9, CallAiUiBinder(callAiViewModel, this))
        )
        (viewModel as? CallingViewModel)?.pendingTranscripts2?.observe(
            viewLifecycleOwner,
            FunctionObserver(9, CallAiUiObserver(this, 0))
        )
        callAiViewModel.viewState.observe(
            viewLifecycleOwner,
            FunctionObserver(9, PreIntentPushHandler(callAiViewModel, this) as (Any?) -> Unit)
        )
        (viewModel as? CallingViewModel)?.isSpeakingLive?.observe(
            viewLifecycleOwner,
            FunctionObserver(9, CallAiUiObserver(this, 1))
        )

        // The voice hint path needs all four: call pre-intent data present, whitelist flag true,
        // microphone status 0 and non-empty preset contents.
        val callPreIntentData: CallPreIntentData? = callAiViewModel.callInfo.callPreIntentData
        if (callPreIntentData != null &&
            callPreIntentData.isOrganizationWhitelist == true &&
            callAiViewModel.callInfo.callPreIntentData?.instNumberBase?.microphoneStatus == 0 &&
            !callAiViewModel.callInfo.preSettingContents.isNullOrEmpty()
        ) {
            val paused: Boolean = callAiViewModel is CallingViewModel
            // Only a CallingViewModel has isPaused; for other view models the pause is skipped but
            // recording is still marked changed.
            if (paused) {
                (callAiViewModel as CallingViewModel).isPaused = true
            }
            callAiViewModel.onRecordingChanged(true)
            // Example: first call with autoRemoteTts false gives enabled false, so the voice hint
            // is posted; first call with autoRemoteTts true posts nothing.
            val enabled: Boolean =
                (callAiViewModel.callInfo.callPreIntentData?.isFirstCall == true) &&
                        callAiViewModel.callInfo.speechTranslation.autoRemoteTts
            if (!enabled) {
                // Posting to the tip panel runs the hint after the current layout work, once the
                // views exist on screen.
                binding.tipPanel.post(VoiceHintRunnable(this, 0))
            }
        }
        val view = binding.dtmfBinding.hintView as TextView
        // The string resource holds HTML markup, which fromHtml renders into styled text for the
        // hint.
        view.text = Html.fromHtml(getString(R.string.call_dtmf_enter_hint))
        val imageView = binding.dtmfBinding.iconView as ImageView
        imageView.setOnClickListener(CallActionClickListener(this, 0))
    }

    /**
     * Animates the keypad area between its full height and 1 px; closing also stamps
     * lastSpeechTime on a CallingViewModel.
     */
    fun animatePlaceholder(isCloseAnim: Boolean) {
        if (isCloseAnim) {
            val callAiViewModel: CallingViewModel? = viewModel as? CallingViewModel
            callAiViewModel?.lastSpeechTime = System.currentTimeMillis()
        }
        // The overlay is hidden at the start of both directions, not when the animation ends.
        binding.overlayView.visibility = View.GONE
        val keypadTipeLayout: MarginLayoutParams =
            binding.placeholder.keypad.layoutParams as MarginLayoutParams
        val intDpToPx: Int = ViewUtils.intDpToPx(BaseApplication.instance, 260)
        ViewUtils.intDpToPx(BaseApplication.instance, 180)
        // Closing runs from the full height down to 1 and opening from 1 up to the full height, so
        // the same listener handles both directions.
        val valueAnimator: ValueAnimator =
            if (isCloseAnim) ValueAnimator.ofInt(intDpToPx, 1) else ValueAnimator.ofInt(
                1,
                intDpToPx
            )
        // 300 ms with deceleration, so the motion slows as it nears the end.
        valueAnimator.duration = 300L
        valueAnimator.interpolator = DecelerateInterpolator()
        binding.dividerView.layoutParams
        // The listener receives the keypad's margin params and applies each animated value to the
        // layout.
        valueAnimator.addUpdateListener(
            ExpandAnimationListener(
                isCloseAnim,
                this,
                keypadTipeLayout,
                1,
            )
        )
        valueAnimator.start()
    }

    /**
     * Wires the text input: hint, focus and click listeners, quick reply list, keypad button, text
     * watcher and send button. Runs once per created view.
     */
    fun setupInputViews() {
        val callAiViewModel: CallAiViewModel = viewModel ?: return
        if (callAiViewModel.liveMode) {
            return
        }
        // The name falls back from the translation name to the plain name to English; a null
        // remote language gives the English string.
        val remoteLanguage: TransLanModel? = callAiViewModel.callInfo.remoteLanguage
        val resources: Resources = BaseApplication.instance.resources
        val i18nName: String = resources.getString(
            remoteLanguage?.translationI18nName ?: remoteLanguage?.i18nName ?: R.string.english
        )
        hintText = getString(R.string.text_to_voice_in, i18nName)
        // Null unless the view model is a CallingViewModel; the text watcher and the send listener
        // both receive this same list.
        val pendingTtsItems = (viewModel as? CallingViewModel)?.pendingTtsItems
        // Each call adds a new layout listener to the root view, which onCreateView has just
        // created.
        binding.getRoot().viewTreeObserver.addOnGlobalLayoutListener(KeyboardLayoutListener(this, 0))
        binding.editText.onFocusChangeListener = EditFocusListener(this, 0)
        binding.editText.setOnClickListener(CallActionClickListener(this, 2))
        binding.quickReplyButton.setOnClickListener(CallActionClickListener(this, 3))
        binding.translateView.mBinding.translateButton.setOnClickListener(CallActionClickListener(this, 4))
        // The send button starts unselected.
        binding.sendButton.isSelected = false
        binding.quickReplyList.layoutManager = LinearLayoutManager(requireContext())
        // Both holders start null and are shared by the quick-reply callback and the send
        // listener, so a reply picked in the list is visible to the send click.
        val selectedReplyRef = Ref.ObjectRef<String?>()
        val replyTextRef = Ref.ObjectRef<String?>()
        languageAdapter = QuickReplyAdapter(
            callAiViewModel,
            QuickReplySelectCallback(replyTextRef, selectedReplyRef, this, callAiViewModel, 0)
        )
        binding.quickReplyList.adapter = languageAdapter
        binding.chatList.setOnClickListener(CallActionClickListener(this, 5))
        callAiViewModel.transcriptAdapter.onCancel = CallingDismissAction(this, 0)
        binding.keypadButton.setOnClickListener(CallActionClickListener(this, 6))
        binding.editText.hint = hintText
        val editText: TextView = binding.editText
        editText.addTextChangedListener(InputTextWatcher(this, 0, pendingTtsItems))
        binding.sendButton.setOnClickListener(
            SendClickListener(this, callAiViewModel, replyTextRef, selectedReplyRef, pendingTtsItems)
        )
    }

    /**
     * Closes the quick reply list; auto play resumes only when speech is visible and isAutoPlay
     * holds true, and a null value counts as false.
     */
    fun hideQuickReplyLayout() {
        binding.quickReplyLayout.visibility = View.GONE
        if (isVisibleForSpeech) {
            if (viewModel?.isAutoPlay?.value == true) {
                viewModel?.resumeAutoPlay()
            }
        }
    }

    /**
     * Shows the remote language's name as a toast; nothing happens when there is no view model or
     * no name.
     */
    fun showRemoteLanguageTip() {
        val callAiViewModel: CallAiViewModel = viewModel ?: return
        val remoteLanguage: TransLanModel? = callAiViewModel.callInfo.remoteLanguage
        if (remoteLanguage?.i18nName != null) {
            val i18nName: Int? = callAiViewModel.callInfo.remoteLanguage?.i18nName
            ViewUtils.showToast(i18nName!!)
        }
    }

    /**
     * Closes the last open pending TTS entry with the typed text; nothing changes when the field
     * is empty, the view model is not a CallingViewModel, or no entry is open.
     */
    fun finishLastMessage() {
        val content: CharSequence =
            binding.editText.text.toString()
        if (content.length > 0) {
            val pendingTtsItems = (viewModel as? CallingViewModel)?.pendingTtsItems
            if (pendingTtsItems != null) {
                // An entry counts as open when endTime is absent or null; with entries [endTime
                // set, no endTime], the second is the one updated.
                val lastOpenItem = pendingTtsItems.lastOrNull { it["endTime"] == null }
                if (lastOpenItem != null) {
                    // The end time, the content and isSend 0 are written into the same map object,
                    // so holders of the list see the change.
                    lastOpenItem["endTime"] = System.currentTimeMillis()
                    lastOpenItem["content"] = content
                    lastOpenItem["isSend"] = 0
                }
            }
        }
    }

    /** The call languages changed (LanguageSettingsObserver): the hints naming them are redrawn. */
    fun refreshLanguage() {
        // Both the view model's hint and the bottom view's idle indicator are refreshed.
        viewModel?.updateTransmitHint()
        binding.translateView.showIdleIndicator()
    }

    /** Speech translation is on while the languages changed: it restarts with the new ones. */
    fun restartSpeechTranslation() {
        (viewModel as? CallingViewModel)?.startTranslation()
    }

    /** Set to absorb the next display-mode change (CallUiStateHandler kind 0). */
    var skipNextChange: Boolean = false

    /** Run when the panel asks to close the call page (CallingDismissAction's last kind). */
    var dismissCall: () -> Unit = {}

    /** The quick-reply list's adapter, once the input views are set up. */
    val quickReplyAdapter: QuickReplyAdapter?
        get() = if (::languageAdapter.isInitialized) languageAdapter else null

    /** Shows or hides the input area (rootLayout, the text input with its buttons). */
    fun setInputVisible(visible: Boolean) {
        // isVisible maps false to GONE, so the hidden area takes no space in the layout.
        binding.rootLayout.isVisible = visible
    }

    /** Speech (true) or typed input (false): the input area is hidden while speech is the input. */
    fun setInputMode(speech: Boolean) {
        // The flag is inverted: speech input means the text area is hidden.
        setInputVisible(!speech)
    }

    /** Shows or hides the dial pad (the included keypad). */
    fun setKeypadVisible(visible: Boolean) {
        // Hiding uses GONE, so isKeypadVisible then reports false.
        binding.placeholder.keypad.isVisible = visible
    }

    /** Lays the page out again after its panels changed. */
    fun refreshLayout() {
        // Only requests a new layout pass; it does not rebind any data.
        binding.getRoot().requestLayout()
    }

    /** Clears the tip and sheet panels. */
    fun resetPanels() {
        // Both panels lose all their child views; a hide already posted on the tip panel is not
        // cancelled.
        binding.tipPanel.removeAllViews()
        binding.sheetPanel.removeAllViews()
    }

    /** Redraws the panels: the tip panel hides after its delay and the page is laid out again. */
    fun refreshPanels() {
        // The delayed hide is scheduled only if the tip panel still has children.
        hideTipPanelDelayed()
        refreshLayout()
    }

    /** A pre-intent message arrived: the bottom view shows it (showIntentIdentifyView). */
    fun handlePreIntent(message: PreIntentMessage) {
        showIntentIdentifyView(message)
    }

    /** Whether the pre-intent bottom view is hidden (then no intent is shown). */
    fun isPreIntentHidden(): Boolean = !binding.translateView.isVisible

    /** Redraws the pre-intent bottom view's indicator. */
    fun refreshPreIntentUi() {
        binding.translateView.refreshIndicator()
    }

    /**
     * The pre-intent task ended: when it ended by handing the call to a person (getHuman), the
     * tip panel shows that, and hides after its delay.
     */
    fun showAddedInstInfoTips(info: ai.braw.aicall.model.PreIntentMessage24) {
        // Returns unless the finish type is FINISH_TYPE_GET_HUMAN, so any other ending shows
        // nothing.
        if (info.finishType != ai.braw.aicall.model.PreIntentMessage24.FINISH_TYPE_GET_HUMAN) return
        val tip = TextView(requireContext())
        // Title and subtitle share one TextView, separated by a newline.
        tip.text = getString(R.string.pre_intent_tips_get_human_title) + "\n" +
            getString(R.string.pre_intent_tips_get_human_subtitle)
        // Adding the view first makes childCount at least 1, so the hide that follows is always
        // scheduled 5000 ms later.
        binding.tipPanel.addView(tip)
        hideTipPanelDelayed()
    }

    /** Set when the voice hint closes while auto play is off: the reply is to be spoken. */
    var isTtsOn: Boolean = false

    /** Whether the dial pad shows (isKeypadVisible()). */
    val isKeypadShown: Boolean
        get() = isKeypadVisible()

    /** resetPanels under the name the voice hint's listener calls. */
    fun resetInputState() = resetPanels()

    /** refreshPanels under the name the voice hint's listener calls. */
    fun updateStatus() = refreshPanels()

    /** setInputMode under the name the voice hint's listener calls. */
    fun setVoiceMode(speech: Boolean) = setInputMode(speech)

    /**
     * The call dialog's dismiss action (CallPagerAdapter sets it to the dialog's
     * DismissCallAiDialogAction).
     */
    @JvmField
    var callback: (() -> Any)? = null

    /** The typed input is done with: the field loses its focus and the keyboard hides. */
    fun clearInput() {
        // Clears focus first, then hides the keyboard using the text field's window token.
        binding.inputText.clearFocus()
        inputMethodManager.hideSoftInputFromWindow(binding.inputText.windowToken, 0)
    }

    /** A picked quick reply ends the reply choice: the quick-reply list closes (hideQuickReplyLayout). */
    fun stopCall() {
        // Closes only the quick-reply list; auto play then resumes under hideQuickReplyLayout's
        // conditions.
        hideQuickReplyLayout()
    }
}

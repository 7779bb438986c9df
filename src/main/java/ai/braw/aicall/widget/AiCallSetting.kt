/*
 * Builds the in-call settings panel: it inflates its layout into itself, reads the remote, local
 * and auto-translate language codes from shared preferences and shows their display names. Button
 * taps, switch changes and language picks are not acted on here but passed to the
 * OnSpeechInfoChangeListener given through setOnSpeechInfoChange; until one is set they do
 * nothing. updateHintSpans redraws the hint and toggles the auto-translate row, and it runs at
 * start, on each switch change and whenever the app-wide changeLan LiveData emits. The language
 * observer follows the view's attach and detach.
 */
package ai.braw.aicall.widget

import app.analytics.EventRouter

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.CallInfo
import analytics.EventReporter
import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import callback.OnSpeechInfoChangeListener
import com.aiphone.secondphonenumber.R
import com.aiphone.secondphonenumber.databinding.AicallViewAisetingBinding
import app.info.ISetting
import util.LanguageUtil
import util.SpUtil
import util.UiUtil
import java.util.ServiceLoader
import app.util.showToast

class AiCallSetting @JvmOverloads @SuppressLint("RestrictedApi") constructor(
    context: Context, attrs: AttributeSet? = null, defTypeValue: Int = defaultFlag
) : FrameLayout(context, attrs, defTypeValue) {
    /**
     * first() throws when ServiceLoader finds no ISetting implementation, so the view cannot be
     * built without one.
     */
    private val setting = ServiceLoader.load(ISetting::class.java).first()
    private var callInfo: CallInfo? = null
    private var speechInfoChangeListener: OnSpeechInfoChangeListener? = null
    private lateinit var mBinding: AicallViewAisetingBinding
    /**
     * Kept so the same observer can be registered again on attach and removed on detach; it stays
     * null when init found no lifecycle owner.
     */
    private var lanObserver: Observer<Any?>? = null

    companion object {
        const val defaultFlag = 0
    }

    /**
     * Reads the saved auto-translate code, defaulting to "OFF" when none is stored, and shows its
     * display name as the item subtitle; called at init and after every language change.
     */
    fun refreshAutoTrans() {
        // 自动翻译
        val defValue = SpUtil.get(SpUtil.getPrefs(BaseApplication.instance), "AUTO_TRANS_NAME_2", "OFF") as String
        val transLanName = LanguageUtil.getDisplayName(defValue, false)
        mBinding.autoTransItem.setSubTitleText(transLanName)
    }

    init {
        // Inflated without a parent and then added by hand, so the binding root becomes the only
        // child of this FrameLayout.
        val viewBinding = DataBindingUtil.inflate<AicallViewAisetingBinding>(
            LayoutInflater.from(getContext()), R.layout.aicall_view_aiseting, null, false
        )
        this.removeAllViews()
        this.mBinding = viewBinding

        this.addView(viewBinding.root)

        // The switch is made visible only when the reported call state is "start"; otherwise it
        // keeps the visibility from the layout.
        if (EventReporter.callState == "start") {
            mBinding.translateSwitch.isVisible = true
        }

        // AIAssistant
        mBinding.assistantButton.setOnClickListener {
            // A user who is not logged in is sent to the login flow instead of the assistant
            // dialog.
            if (setting.isLogin()) {
                EventRouter.instance.trackSimpleEvent("call_detail_aa_click", mapOf("item" to "chat_ai"))
                AIAssistantDialog(this.context).show()
            } else {
                setting.handleLogin()
            }
        }

        mBinding.forwardButton.setOnClickListener {
            // The integer selects which dialog the listener opens: 1 here, 2 for the
            // auto-translate item.
            speechInfoChangeListener?.forwardCallDialog(1)
        }
        // Both names fall back to the display name of "en-US" when nothing is stored.
        val remoteName = LanguageUtil.getDisplayName(
            SpUtil.get(SpUtil.getPrefs(BaseApplication.instance), "TRANS_LAN_NAME_2", "en-US") as String, true
        )
        val localName = LanguageUtil.getDisplayName(
            SpUtil.get(SpUtil.getPrefs(BaseApplication.instance), "TRANS_LOCAL_LAN_NAME_2", "en-US") as String, true
        )

        mBinding.remoteLanText.text = remoteName
        mBinding.remoteLanItem.setSubTitleText(remoteName)
        mBinding.localLanText.text = localName

        // 文本翻译
        mBinding.autoTransItem.setOnClickListener {
            speechInfoChangeListener?.forwardCallDialog(2)
        }

        refreshAutoTrans()

        mBinding.translationHint.text =
            getContext().getString(R.string.speech_translation_hint, localName, remoteName)

        mBinding.translateSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                if (isChecked) {
                    this.speechInfoChangeListener?.translate()
                } else {
                    this.speechInfoChangeListener?.stopTranslate()
                }
            }
            // Uses the texts shown now rather than the names read at init, so a language changed
            // later is reflected.
            updateHintSpans(
                viewBinding,
                viewBinding.remoteLanText.text.toString(),
                viewBinding.localLanText.text.toString()
            )
        }

        updateHintSpans(mBinding, remoteName, localName)

        viewBinding.localLanButton.setOnClickListener {
            // Lists every name in BaseApplication.nameToLan; choosing the name already shown does
            // nothing.
            showListDialogWeak(options = BaseApplication.nameToLan.keys.toList(), onItemClicked = { _, name ->
                val next = viewBinding.localLanText.text.toString()
                if (next != name) {
                    // The chosen local name is checked against the current remote text; an
                    // unsupported pair only shows a toast, and a name missing from nameToLan is
                    // sent as "en-US".
                    if (BaseApplication.checkTranListCanUsedWithoutNorm(name, viewBinding.remoteLanText.text.toString(), false)) {
                        // 更新客户原语言
                        speechInfoChangeListener?.updateUserLanguage(BaseApplication.nameToLan[name] ?: "en-US", true)
                    } else {
                        showToast(R.string.unsupported_translation)
                    }
                }
            })
        }

        // Setting a listener makes the content area clickable, so taps on it are consumed here and
        // do nothing.
        mBinding.contentLayout.setOnClickListener {

        }
        // With no lifecycle owner no language observer exists, and the attach and detach hooks
        // then have nothing to handle.
        val owner = UiUtil.findLifecycleOwner(getContext())
        if (owner != null) {
            // Only this view's own observer is registered; it is removed when the view is detached,
            // so recreating the view does not leave stale observers.
            val changeLan = BaseApplication.instance.changeLan
            val observer = Observer<Any?> {
                // 界面语言变化后刷新文案
                refreshAutoTrans()
                updateHintSpans(
                    viewBinding,
                    viewBinding.remoteLanText.text.toString(),
                    viewBinding.localLanText.text.toString()
                )
            }
            lanObserver = observer
            changeLan.observe(owner, observer)
        }
    }

    /**
     * Registers the stored observer again after a re-attach, because detaching removed it.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val owner = UiUtil.findLifecycleOwner(getContext()) ?: return
        lanObserver?.let { BaseApplication.instance.changeLan.observe(owner, it) }
    }

    override fun onDetachedFromWindow() {
        lanObserver?.let { BaseApplication.instance.changeLan.removeObserver(it) }
        super.onDetachedFromWindow()
    }

    /**
     * Two separate span objects are needed because a span instance can cover only one range of a
     * Spannable at a time.
     */
    private val foregroundSpanSpeech = ForegroundColorSpan(BaseApplication.instance.getColor(R.color.white))
    private val foregroundSpanRemote = ForegroundColorSpan(BaseApplication.instance.getColor(R.color.white))

    /**
     * Rebuilds the hint from the string resource and, only while the switch is checked, colors the
     * first occurrence of the local name and the next occurrence of the remote name after it; with
     * the switch off the hint stays plain.
     */
    fun updateHintSpans(binding: AicallViewAisetingBinding, remoteName: String, localName: String) {
        val hint = getContext().getString(R.string.speech_translation_hint, localName, remoteName)
        val spannableString = SpannableString(hint)
        if (binding.translateSwitch.isChecked) {
            // 查找本地语言名的位置并设置颜色
            val transNameStart = hint.indexOf(localName)
            if (transNameStart != -1) {
                val transNameEnd = transNameStart + localName.length
                spannableString.setSpan(foregroundSpanSpeech, transNameStart, transNameEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            // 查找对方语言名的位置并设置颜色
            val remoteStart = hint.indexOf(remoteName, transNameStart + localName.length)
            if (remoteStart != -1) {
                val remoteEnd = remoteStart + remoteName.length
                spannableString.setSpan(foregroundSpanRemote, remoteStart, remoteEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        binding.translationHint.text = spannableString
        // Equal names hide both auto-translate views; any difference shows them again.
        if (remoteName == localName) {
            mBinding.autoTransLayout.isVisible = false
            mBinding.autoTransItem.isVisible = false
        } else {
            mBinding.autoTransLayout.isVisible = true
            mBinding.autoTransItem.isVisible = true
        }
    }

    fun getView(): AicallViewAisetingBinding = mBinding

    fun setCallInfo(callInfo: CallInfo) {
        this.callInfo = callInfo
    }

    fun setOnSpeechInfoChange(onSpeechInfoChange: OnSpeechInfoChangeListener) {
        speechInfoChangeListener = onSpeechInfoChange
    }
}

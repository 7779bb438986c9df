/*
 * Renders an in-call translation settings panel: the remote, local and translation languages,
 * switches for sending original voice and for automatic remote speech, voice-template labels, and
 * entries for playback delay and volume. Assigning callInfo fills the switches from its
 * speechTranslation and rebinds listeners that change that same object and save it through
 * ISetting in an IO coroutine. refreshTransLanguage and applySpeechTitles repaint the labels from
 * callInfo, and applySpeechTitles ends by calling setSpeechTranslationVisible to show either the
 * playback rows or the footer. The constructor wires dialogs, activity launches, a touch-driven
 * width animation and an app-wide language observer, and most of these handlers read callInfo.
 */
package ai.braw.aicall.widget

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.CallInfo
import ai.braw.common.model.SpeechTranslationInfo
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import aicall.callbacks.LayoutSlideListener
import com.aiphone.secondphonenumber.R
import app.binding.SettingsLayoutBinding
import java.util.ServiceLoader.load
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.info.ISetting
import app.util.findAppCompatActivity
import app.util.getColorRes
import app.util.getDisplayName
class AiCallSettingNewCalling : FrameLayout {

    val binding: SettingsLayoutBinding
    /**
     * Holds the first ISetting implementation that ServiceLoader finds; first() throws if none is
     * registered, so construction fails in that case.
     */
    val settings: ISetting = load(ISetting::class.java).first()

    /**
     * Each non-null assignment rebuilds the switch states and listeners, while assigning null only
     * stores the value and leaves the views as they were.
     */
    var callInfo: CallInfo? = null
        set(value) {
            field = value
            value?.let { info ->
                binding.localSwitch.setOnCheckedChangeListener(null)
                binding.switchTwo.setOnCheckedChangeListener(null)
                binding.switchThree.setOnCheckedChangeListener(null)
                // The switch is the inverse of the flag: checked means original voice is not
                // transmitted, and a missing speechTranslation or a null flag also leaves it
                // checked.
                binding.localSwitch.isChecked =
                    info.speechTranslation?.transmitOriginalVoice != true
                binding.localSwitch.setOnCheckedChangeListener { _, checked ->
                    info.speechTranslation?.let {
                        // The shared SpeechTranslationInfo is changed inside the IO coroutine, and
                        // then the whole object is passed to editSpeechTranslation.
                        CoroutineScope(Dispatchers.IO).launch {
                            it.transmitOriginalVoice = !checked
                            settings.editSpeechTranslation(it)
                        }
                    }
                }
                // This switch is also inverted: switchTwo is checked whenever remote original
                // voice is not open, including when speechTranslation is null.
                binding.switchTwo.isChecked =
                    info.speechTranslation?.isOpenRemoteOriginalVoice() != true
                // Only an explicit false turns this switch off; a null autoRemoteTts or a missing
                // speechTranslation leaves switchThree checked.
                binding.switchThree.isChecked =
                    info.speechTranslation?.autoRemoteTts != false
                // While automatic remote speech is off, the remote original-voice switch is
                // disabled and its title is greyed.
                if (!binding.switchThree.isChecked) {
                    binding.switchTwo.isEnabled = false
                    binding.titleTwo.setTextColor(getColorRes(R.color.text_sub))
                }
                binding.switchTwo.setOnCheckedChangeListener { _, checked ->
                    info?.speechTranslation?.let {
                        CoroutineScope(Dispatchers.IO).launch {
                            it.setIsOpenRemoteOriginalVoice(!checked)
                            settings.editSpeechTranslation(
                                it,
                            )
                        }
                    }
                }
                // Besides saving autoRemoteTts, toggling this switch enables or disables switchTwo
                // and recolours its title, which keeps the same rule as the initial state above.
                binding.switchThree.setOnCheckedChangeListener { _, checked ->
                    info?.speechTranslation?.let {
                        CoroutineScope(Dispatchers.IO).launch {

                            it.autoRemoteTts = checked
                            settings.editSpeechTranslation(
                                it
                            )
                        }
                    }
                    if (checked) {
                        binding.switchTwo.isEnabled = true
                        binding.titleTwo.setTextColor(getColorRes(R.color.black))
                    } else {
                        binding.switchTwo.isEnabled = false
                        binding.titleTwo.setTextColor(getColorRes(R.color.text_sub))
                    }
                }
                // A callTypeFinish of -1 hides both icons, and any other value leaves their
                // visibility unchanged.
                if (info.callTypeFinish == -1) {
                    binding.iconB.visibility = GONE
                    binding.iconC.visibility = GONE
                }
                binding.textOne.text =
                    getDisplayName(info.remoteLang, withLabel = true)
                binding.otherTitle.text =
                    getDisplayName(info.localLang, withLabel = true)
                refreshTransLanguage()
                applySpeechTitles(binding, info, info.speechTranslation)
            }
        }

    val view get() = binding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @SuppressLint("RestrictedApi")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // The layout is inflated without a parent. Inside apply, removeAllViews and addView
        // resolve to this FrameLayout, so any existing children are dropped and the binding root
        // becomes its only child.
        binding = DataBindingUtil.inflate<SettingsLayoutBinding>(
            LayoutInflater.from(getContext()),
            R.layout.aicall_view_aiseting_new_calling,
            null,
            false
        ).apply {
            removeAllViews()// 清空之前的视图
            addView(root)
        }
        // The click handlers and the language observer below share this variable, so opening a new
        // chooser or changing the app language first dismisses the dialog that was opened last.
        var lastChooseDialog: DialogFragment? = null
        binding.containerTwo.setOnClickListener {
            lastChooseDialog?.dismissAllowingStateLoss()
            // The chooser preselects the current translation language and falls back to AUTO when
            // callInfo or its transLanguage is null. Picking a language opens the
            // TransLanguageDialog singleton and also stores it in AIcallSubActivity.dialogTran.
            val new = WidgetTrans.Builder()
                .setTitle(context.getString(R.string.translate_language))
                .setOpen(true)
                .setLanguage(callInfo?.transLanguage ?: LanguageTranslate.AUTO.value)
                .setClickListener(object : WidgetTrans.ClickListener {
                    override fun selected() {
                        (context as? FragmentActivity)?.run {
                            TransLanguageDialog.get().showFragment(this)
                            AIcallSubActivity.dialogTran = TransLanguageDialog.get()
                        }
                    }

                    override fun closed() {

                    }
                }).newInstance()
            // If the context is not a FragmentActivity, the handler returns here, so no dialog is
            // shown and lastChooseDialog keeps its old value.
            new.showFragment((context as? FragmentActivity) ?: return@setOnClickListener)
            lastChooseDialog = new
        }
        binding.otherContainer.setOnClickListener {
            lastChooseDialog?.dismissAllowingStateLoss()
            // This single-choice chooser preselects the remote language, or English when it is
            // unknown. It is stored in lastChooseDialog even when the context cannot show it.
            val new = ChoosePhoneLanDialog.Builder()
                .setChooseType(ChoosePhoneLanDialog.ChooseType.Single)
                .setLanguage(callInfo?.remoteLang ?: LanguageForeign.ENGLISH.value)
                .newInstance()
            (context as? FragmentActivity)?.let {
                new.showFragment(it)
            }
            lastChooseDialog = new
        }
        binding.containerFive.setOnClickListener {
            // The local variable shadows the property, so the fallback to SipCoreManager's current
            // call never overwrites callInfo. The hard cast below requires the context to be a
            // FragmentActivity.
            var callInfo = callInfo
            if (callInfo == null) callInfo = SipCoreManager.getInstance().getCurrentCallInfo(context)
            NumberInfoDialog.Builder()
                .setCallInfo(callInfo)
                .newInstance()
                .let { it.showFragment(context as FragmentActivity) }
        }

        binding.footerIcon.setOnClickListener {
            // The icon does nothing until speechTranslation exists, and the haptic tick fires only
            // while the footer is showing. The toggle reads containerThree: when it is visible,
            // the playback rows are hidden and the footer is shown, and the other way round.
            callInfo?.speechTranslation?.let {
                if (binding.footerLayout.visibility == View.VISIBLE) {
                    binding.footerIcon.performHapticFeedback(
                        HapticFeedbackConstants.VIRTUAL_KEY,
                        HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                    )
                }
                setSpeechTranslationVisible(!(binding.containerThree.visibility == View.VISIBLE))
            }
        }
        // 播放延迟设置
        binding.containerThree.setOnClickListener {
            context.startActivity(Intent(context, SettingPlayVoiceDelayActivity::class.java))
        }
        // 播放音量设置
        binding.containerFour.setOnClickListener {
            context.startActivity(Intent(context, SettingPlayVoiceVolumeActivity::class.java))
        }

        // Both scroll views share this listener: a press collapses otherLayout and a release
        // expands it again. Down and up events are consumed, so the views' own touch handling
        // never receives them, and every other action returns false and reaches that handling.
        val voiceOnTouchListener = object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        binding.otherLayout.let {
                            animateLayoutWidth(this@AiCallSettingNewCalling, it, isCollapsed = true)
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        // The click is raised here because consuming ACTION_UP stops the view from
                        // raising it on its own.
                        v?.performClick()
                        binding.otherLayout.let {
                            animateLayoutWidth(this@AiCallSettingNewCalling, it, isCollapsed = false)
                        }
                    }

                    else -> return false // 不处理其他事件
                }
                return true
            }
        }
        binding.otherScrollView.setOnTouchListener(voiceOnTouchListener)
        binding.localScrollView.setOnTouchListener(voiceOnTouchListener)

        // The flag is saved as isAutoTrans, and the info object itself is not changed.
        // applySpeechTitles sets switchA while this listener stays attached, so a repaint that
        // changes its checked state also runs this save.
        binding.switchA.setOnCheckedChangeListener { buttonView, isChecked ->
            callInfo?.speechTranslation?.let {
                CoroutineScope(Dispatchers.IO).launch {
                    settings.editSpeechTranslation(
                        it
                        , isAutoTrans = isChecked)
                }
            }
        }
        // 切换语言后刷新显示
        val activity = context.findAppCompatActivity()
        // The observer is bound to the activity's lifecycle and reads callInfo when the change
        // arrives, so it shows the call that was assigned last. If the context yields no
        // AppCompatActivity, nothing is observed.
        if (activity != null) {
            BaseApplication.instance.changeLan.observe(activity) {
                lastChooseDialog?.dismissAllowingStateLoss()
                binding.textOne.text =
                    getDisplayName(callInfo?.remoteLang, withLabel = true)
                binding.otherTitle.text =
                    getDisplayName(callInfo?.localLang, withLabel = true)
                refreshTransLanguage()
            }
        }
    }

    /**
     * A transLanguage of "OFF" hides the translation row and its divider and greys textTwo. Any
     * other value, including null, shows them with textTwo in the main colour. In both cases
     * textTwo is labelled and then the speech titles are repainted.
     */
    fun refreshTransLanguage() {
        binding.apply {
            if (callInfo?.transLanguage == "OFF") {
                tranLayout.visibility = View.GONE
                tranDivider.visibility = View.GONE
                textTwo.setTextColor(getColorRes(R.color.text_sub))
            } else {
                tranLayout.visibility = View.VISIBLE
                tranDivider.visibility = View.VISIBLE
                textTwo.setTextColor(getColorRes(R.color.main))
            }
            textTwo.text =
                getDisplayName(callInfo?.transLanguage, withLabel = false)
            applySpeechTitles(
                binding = binding,
                callInfo = callInfo,
                info = callInfo?.speechTranslation
            )
        }
    }

    // 播放设置各标题刷新
    fun applySpeechTitles(
        binding: SettingsLayoutBinding,
        callInfo: CallInfo?,
        info: SpeechTranslationInfo?
    ) {
        // switchA is checked only when autoRemoteTts is exactly true. It comes from this view's
        // own binding, while every other view below comes from the binding parameter.
        this.binding.switchA.setChecked(info?.autoRemoteTts == true)

        val footerTextOne = binding.footerTextOne
        // Only the exact string "Male" gives the blue style; any other template, or null info,
        // gives plum. When info is null, the text falls back to the male string resource.
        if (info?.voiceTemplate == "Male") {
            footerTextOne.setText(info.getShowTitle(callInfo?.remoteLanguage, withLabel = false))
            footerTextOne.setTextColor(getColorRes(R.color.text_blue))
            footerTextOne.setBackgroundResource(R.drawable.bg_color_blue_r4)
        } else {
            footerTextOne.setText(
                info?.getShowTitle(callInfo?.remoteLanguage, withLabel = false)
                    ?: context.getString(R.string.male)
            )
            footerTextOne.setTextColor(getColorRes(R.color.text_plum))
            footerTextOne.setBackgroundResource(R.drawable.bg_color_plum_r4)
        }
        val footerTextTwo = binding.footerTextTwo
        // An explicit false for autoRemoteTts greys this label whatever the template. True or null
        // uses the same blue-for-"Male", otherwise-plum rule as footerTextOne, keyed on
        // voiceTemplateOther and the local language.
        if (info?.autoRemoteTts == false) {
            footerTextTwo.setText(info.getShowTitle(callInfo?.localLanguage, withLabel = true))
            footerTextTwo.setTextColor(getColorRes(R.color.text_sub))
            footerTextTwo.setBackgroundResource(R.drawable.bg_color_gray_r4)
        } else {
            if (info?.voiceTemplateOther == "Male") {
                footerTextTwo.setText(info.getShowTitle(callInfo?.localLanguage, withLabel = true))
                footerTextTwo.setTextColor(getColorRes(R.color.text_blue))
                footerTextTwo.setBackgroundResource(R.drawable.bg_color_blue_r4)
            } else {
                footerTextTwo.setText(
                    info?.getShowTitle(callInfo?.localLanguage, withLabel = true)
                        ?: context.getString(R.string.male)
                )
                footerTextTwo.setTextColor(getColorRes(R.color.text_plum))
                footerTextTwo.setBackgroundResource(R.drawable.bg_color_plum_r4)
            }
        }

        val localTitle = binding.localTitle
        // The title is green only when transmitOriginalVoice is true; false, null or missing info
        // gives grey.
        if (info?.transmitOriginalVoice == true) {
            localTitle.setTextColor(getColorRes(R.color.main))
            localTitle.setBackgroundResource(R.drawable.bg_color_green_r4)
        } else {
            localTitle.setTextColor(getColorRes(R.color.text_sub))
            localTitle.setBackgroundResource(R.drawable.bg_color_gray_r4)
        }
        val tranTitle = binding.tranTitle
        // The same green-or-grey rule applies here to the remote original-voice flag.
        if (info?.isOpenRemoteOriginalVoice() == true) {
            tranTitle.setTextColor(getColorRes(R.color.main))
            tranTitle.setBackgroundResource(R.drawable.bg_color_green_r4)
        } else {
            tranTitle.setTextColor(getColorRes(R.color.text_sub))
            tranTitle.setBackgroundResource(R.drawable.bg_color_gray_r4)
        }
        // Only an explicit false from isOPenSpeechTranslation hides the playback rows, and a null
        // callInfo keeps them visible. Each repaint therefore replaces any state set through
        // footerIcon.
        if (callInfo?.isOPenSpeechTranslation() == false) {
            setSpeechTranslationVisible(false)
        } else setSpeechTranslationVisible(true)
    }

    /**
     * 设置播放设置相关 的view
     */
    fun setSpeechTranslationVisible(visible: Boolean) {
        // The two states exclude each other: either the delay and volume rows are shown with their
        // dividers, or the footer is shown alone.
        binding.apply {
            if (visible) {
                containerThree.visibility = View.VISIBLE
                dividerOne.visibility = View.VISIBLE
                containerFour.visibility = View.VISIBLE
                dividerTwo.visibility = View.VISIBLE
                footerLayout.visibility = View.GONE
            } else {
                containerThree.visibility = View.GONE
                dividerOne.visibility = View.GONE
                containerFour.visibility = View.GONE
                dividerTwo.visibility = View.GONE
                footerLayout.visibility = View.VISIBLE
            }
        }
    }

    fun setOnSpeechInfoChange(onSpeechInfoChange: (SpeechTranslationInfo?) -> Unit) {
        // 当前未使用该回调
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * The animation runs between the header's current width and 1 over animationTime ms with
         * deceleration. Collapsing runs from 1 up to the width, expanding runs from the width down
         * to 1, and LayoutSlideListener applies each value. For a 600 px header, a press runs from
         * 1 to 600 over 300 ms. Because the width is read at call time, before layout it is 0 and
         * the run covers only 0 to 1.
         */
        fun animateLayoutWidth(
            aiCallSetting: AiCallSettingNewCalling,
            layout: ConstraintLayout,
            isCollapsed: Boolean = false,
            animationTime: Long = 300,
        ) {
            val binding = aiCallSetting.binding
            val start = binding.headerLayout.width
            val layoutParams = layout.layoutParams as ViewGroup.MarginLayoutParams
            val otherHeaderParams = binding.otherLayout.layoutParams as ViewGroup.MarginLayoutParams
            ValueAnimator.ofInt(
                if (!isCollapsed) start else 1,
                if (!isCollapsed) 1 else start
            )
                .apply {
                    duration = animationTime
                    interpolator = DecelerateInterpolator()
                    addUpdateListener(LayoutSlideListener(isCollapsed, start, layout, aiCallSetting, layoutParams, otherHeaderParams
                    ))
                    this.start()
                }
        }
    }

}

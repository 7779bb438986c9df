/*
 * Renders a settings panel for a call: language labels, a translation-language label, and coloured
 * chips for voice template, automatic remote TTS and original-voice options. setCallInfo stores
 * the CallInfo and fills the language labels. It then refreshes the translation label and chips,
 * recomputes the speechTranslation enable flag, and notifies both registered callbacks. It
 * refreshes the chips once more from a coroutine when no timbre is cached for the remote language.
 * updateTitles does all chip colouring and, through setLanguageHintVisible, decides whether the
 * voice rows or the off hint show. A changeLan observer on the hosting activity reruns
 * updateLanguageViews.
 */
package ai.braw.aicall.widget

import ai.braw.aicall.ui.isOpenRemoteOriginalVoice
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.CallInfo
import ai.braw.common.model.SpeechTranslationInfo
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.aiphone.secondphonenumber.R
import app.binding.MultiCardBaseBinding
import kotlinx.coroutines.launch
import app.info.ISetting
import app.util.findAppCompatActivity
import app.util.getColorRes
import app.util.getStringRes
import java.util.ServiceLoader
import app.util.getDisplayName

class AiCallSettingNew @JvmOverloads @SuppressLint("RestrictedApi") constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = INITIAL_VALUE
) : FrameLayout(context, attrs, defStyleAttr) {


    /**
     * first() throws NoSuchElementException when no ISetting implementation is registered, so
     * construction fails.
     */
    private val setting = ServiceLoader.load(ISetting::class.java).first()

    /**
     * binding and viewBinding hold the same object. binding is public and is also what
     * updateTitles receives as its target.
     */
    val binding: MultiCardBaseBinding

    private val viewBinding: MultiCardBaseBinding


    /**
     * The setter is renamed on the JVM to avoid clashing with the setCallInfo(CallInfo) method.
     * Direct assignment refreshes nothing.
     */
    @set:JvmName("setCallInfoValue")
    var callInfo: CallInfo? = null

    private var speechInfoChangeCallback: ((SpeechTranslationInfo) -> Unit)? = null

    var changeCallSettingCallback: (() -> Unit)? = null


    init {

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(getContext()),
            R.layout.aicall_view_aiseting_new,
            null,
            false
        )
        viewBinding = binding
        removeAllViews()
        addView(viewBinding.root)
        viewBinding.remoteLangButton.setOnClickListener(View.OnClickListener {

        })

        viewBinding.localLangButton.setOnClickListener(View.OnClickListener {

        })

        viewBinding.transLangButton.setOnClickListener(View.OnClickListener {

        })


        viewBinding.voiceTemplateLayout.setOnClickListener {

        }

        viewBinding.originalVoiceLayout.setOnClickListener(View.OnClickListener {

        })

        viewBinding.leftTouchView.setOnTouchListener(View.OnTouchListener { v, event ->

            false
        })
        viewBinding.rightTouchView.setOnTouchListener(View.OnTouchListener { v, event ->
            false

        })

        val time = System.currentTimeMillis()


        val activity = getContext().findAppCompatActivity()
        activity?.also {
            // removeObservers drops every changeLan observer owned by this activity, not only
            // those from earlier instances of this class. With several such views in one activity,
            // only the last one constructed stays subscribed.
            BaseApplication.instance.changeLan.removeObservers(activity)
            BaseApplication.instance.changeLan.observe(
                activity,
                Observer {
                    updateLanguageViews()


                },
            )

        }

    }


    /**
     * Returns the same object as the public binding property.
     */
    fun getView(): MultiCardBaseBinding {
        return viewBinding
    }

    // Returns true when no hosting activity is found, false once the refresh has been launched.
    fun requestSpeechTranslationSync(info: CallInfo): Boolean {
        // The launched refresh belongs to the activity's lifecycleScope and is cancelled with it.
        // setCallInfo ignores the returned flag.
        val target = context.findAppCompatActivity() ?: return true

        target.lifecycleScope.launch {
            // The chips use the passed info, but setLanguageHintVisible inside updateTitles still
            // reads the stored callInfo for its empty-language check.
            updateTitles(binding, info, info.speechTranslation)

        }
        return false
    }

    /**
     * Example: localLang "en" with remoteLang "ja" sets enable to true; both "en" sets it to
     * false. With no callInfo both sides are null and compare equal, and the assignment does
     * nothing.
     */
    fun notifySpeechInfoChanged() {
        // Translation is only enabled when the two call languages differ.
        if (callInfo?.localLang != callInfo?.remoteLang) {
            (callInfo?.speechTranslation)?.enable = true
        } else {
            (callInfo?.speechTranslation)?.enable = false
        }


        // speechInfoChangeCallback fires only when speechTranslation exists, while
        // changeCallSettingCallback fires on every call, even without a callInfo.
        callInfo?.speechTranslation?.also { info ->
            speechInfoChangeCallback?.invoke(info)
        }
        changeCallSettingCallback?.invoke()


    }


    /**
     * Called by the language observer and by setCallInfo. An "OFF" translation language is drawn
     * in the secondary colour; anything else, null included, is drawn in the main colour.
     */
    fun updateLanguageViews() {


        if (callInfo?.transLanguage == "OFF") {
            viewBinding.transLangText.setTextColor(getColorRes(R.color.text_sub))
        } else {
            viewBinding.transLangText.setTextColor(getColorRes(R.color.main))
        }
        val displayName = getDisplayName(callInfo?.transLanguage, false)

        viewBinding.transLangText.setText(displayName)

        // updateTitles also re-decides which voice rows are visible, so a language change
        // re-evaluates that too.
        updateTitles(binding, callInfo, callInfo?.speechTranslation)


    }

    /**
     * Every chip's text and colour come from speechInfo alone. With a null speechInfo both title
     * chips fall back to the male string in plum, and both original-voice chips turn gray.
     */
    fun updateTitles(binding: MultiCardBaseBinding, callInfo: CallInfo?, speechInfo: SpeechTranslationInfo?) {


        binding.fifthTitle.let { textView ->
            if (speechInfo?.voiceTemplate == "Male") {
                textView.text = speechInfo.getShowTitle(callInfo?.remoteLanguage, false)

                textView.setTextColor(getColorRes(R.color.text_blue))
                textView.setBackgroundResource(R.drawable.bg_color_blue_r4)

            } else {
                textView.text = speechInfo?.getShowTitle(callInfo?.remoteLanguage, false)
                    ?: context.getString(R.string.male)

                textView.setTextColor(getColorRes(R.color.text_plum))
                textView.setBackgroundResource(R.drawable.bg_color_plum_r4)
            }
        }

        binding.fifthValue.let { textView ->
            if (speechInfo?.autoRemoteTts == false) {
                textView.text = speechInfo.getShowTitle(callInfo?.localLanguage, true)
                textView.setTextColor(getColorRes(R.color.text_sub))
                textView.setBackgroundResource(R.drawable.bg_color_gray_r4)

            } else {
                if (speechInfo?.voiceTemplateOther == "Male") {
                    textView.text = speechInfo.getShowTitle(callInfo?.localLanguage, true)
                    textView.setTextColor(getColorRes(R.color.text_blue))
                    textView.setBackgroundResource(R.drawable.bg_color_blue_r4)

                } else {
                    textView.text = speechInfo?.getShowTitle(callInfo?.localLanguage, true)
                        ?: context.getString(R.string.male)
                    textView.setTextColor(getColorRes(R.color.text_plum))
                    textView.setBackgroundResource(R.drawable.bg_color_plum_r4)
                }
            }
        }


        binding.firstValue.let { textView ->


            if (speechInfo?.transmitOriginalVoice == true) {
                textView.setTextColor(getColorRes(R.color.main))
                textView.setBackgroundResource(R.drawable.bg_color_green_r4)
            } else {
                textView.setTextColor(getColorRes(R.color.text_sub))
                textView.setBackgroundResource(R.drawable.bg_color_gray_r4)
            }
        }


        binding.firstHint.let { textView ->

            if (speechInfo?.isOpenRemoteOriginalVoice == true) {
                textView.setTextColor(getColorRes(R.color.main))
                textView.setBackgroundResource(R.drawable.bg_color_green_r4)
            } else {
                textView.setTextColor(getColorRes(R.color.text_sub))
                textView.setBackgroundResource(R.drawable.bg_color_gray_r4)
            }


        }

        // A null callInfo passes all three checks and shows the voice rows. Example: a remoteLang
        // of "" hides them even when translation is on.
        if (callInfo?.isOPenSpeechTranslation() == false || callInfo?.remoteLang?.isEmpty() == true || callInfo?.localLang?.isEmpty() == true) {
            setLanguageHintVisible(false)
        } else {
            setLanguageHintVisible(true)
        }

    }


    fun setLanguageHintVisible(visibly: Boolean) {
        if (visibly) {
            viewBinding.voiceTemplateLayout.visibility = View.VISIBLE
            viewBinding.voiceTemplateDivider.visibility = View.VISIBLE
            viewBinding.originalVoiceLayout.visibility = View.VISIBLE
            viewBinding.originalVoiceDivider.visibility = View.VISIBLE
            viewBinding.translationOffHint.visibility = View.GONE
        } else {
            viewBinding.voiceTemplateLayout.visibility = View.GONE
            viewBinding.voiceTemplateDivider.visibility = View.GONE
            viewBinding.originalVoiceLayout.visibility = View.GONE
            viewBinding.originalVoiceDivider.visibility = View.GONE
            // The off hint appears only when both languages are set, so an empty language hides
            // the rows and the hint together.
            if (callInfo?.remoteLang?.isEmpty() == true || callInfo?.localLang?.isEmpty() == true) {
                viewBinding.translationOffHint.visibility = View.GONE
            }else{
                viewBinding.translationOffHint.visibility = View.VISIBLE

            }
        }

    }


    fun setCallInfo(callInfo: CallInfo) {


        this.callInfo = callInfo


        // An empty display name, such as for an unset language, is replaced by the choose-language
        // prompt.
        val foregoingStr = getDisplayName(callInfo.remoteLang, true)


        viewBinding.remoteLangText.setText(
            if (foregoingStr.isEmpty()) getStringRes(R.string.choose_lang) else foregoingStr
        )

        val localStr = getDisplayName(callInfo.localLang, true)

        viewBinding.localLangText.setText(
            if (localStr.isEmpty()) getStringRes(R.string.choose_lang) else localStr
        )

        // Order matters here. updateLanguageViews draws the chips first. notifySpeechInfoChanged
        // then sets enable and fires both callbacks, so listeners registered earlier hear about
        // this binding. updateTitles redraws the chips afterwards.
        updateLanguageViews()

        notifySpeechInfoChanged()
        updateTitles(binding, callInfo, callInfo.speechTranslation)

        // If lastTimbreItem is missing or has no entry for the remote language, an extra chip
        // refresh is launched. That refresh is skipped when no activity hosts this view.
        if ((callInfo.speechTranslation.lastTimbreItem)?.get(callInfo.remoteLang) == null) {
            requestSpeechTranslationSync(callInfo)
        }
    }


    /**
     * Replaces any earlier callback. Register before setCallInfo to receive the notification it
     * fires.
     */
    fun setChangeCallSetting(change: () -> Unit) {
        this.changeCallSettingCallback = change

    }

    /**
     * Replaces any earlier listener. It is called only when the bound CallInfo has a
     * speechTranslation.
     */
    fun setOnSpeechInfoChange(onSpeechInfoChange: (SpeechTranslationInfo) -> Unit) {
        this.speechInfoChangeCallback = onSpeechInfoChange

    }

    companion object {
        private const val INITIAL_VALUE = 0
    }
}

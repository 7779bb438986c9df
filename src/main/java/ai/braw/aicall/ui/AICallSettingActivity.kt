/*
 * Shows and edits the stored default call settings: the remote and local languages, and the
 * voice-template and original-voice chips of both sides. initView loads the CallInfo kept under
 * CALL_INFO_DEF into mCallInfo, fills the language labels and styles the chips through
 * updateVoiceButtons. The rows open the language list or the voice preview page, each given
 * mCallInfo. onResume takes the speech translation back from CALL_INFO_DEF and redraws, and
 * onDestroy writes the whole mCallInfo back under that key. Language changes from BaseApplication
 * relabel the same views.
 */
package ai.braw.aicall.ui

import app.info.ISetting

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.CallInfo
import ai.braw.common.model.SpeechTranslationInfo
import ai.braw.common.model.TransLanModel

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint
import app.binding.SettingsBindingBase as ActivityAiCallSettingBinding
import java.util.ServiceLoader
import kotlinx.coroutines.launch
import app.util.getColorRes as colorRes
import app.util.getDataStore2
import app.util.getPreference
import app.util.putPreference
import app.util.getStringRes as stringRes

import com.aiphone.secondphonenumber.R
import app.util.getDisplayName

@AndroidEntryPoint
class AICallSettingActivity : Hilt_AICallSettingActivity() {

    val viewModel by viewModels<AiCallSettingViewModel>()
    val setting: ISetting = ServiceLoader.load(ISetting::class.java).first()
    /**
     * Set in initView. The changeLan observer and the click handlers read it without a check,
     * while onResume guards it with isInitialized.
     */
    lateinit var mCallInfo: CallInfo

    override fun layoutId(): Int = R.layout.activity_ai_call_setting

    override fun getVM(): BaseViewModel = viewModel

    override fun initVariableVmId(): Int {
        return 23
    }

    override fun initObserver() {
        // Relabels both languages and restyles the chips on every language change; an empty
        // display name falls back to the choose_lang text.
        BaseApplication.instance.changeLan.observe(this) {
            mBinding.run {
                remoteLanguageText.text =
                    getDisplayName(mCallInfo.remoteLang, true).ifEmpty {
                        getString(R.string.choose_lang)
                    }
            }
            mBinding.run {
                localLanguageText.text =
                    getDisplayName(mCallInfo.localLang, true).ifEmpty {
                        getString(R.string.choose_lang)
                    }
            }
            mBinding.run { updateVoiceButtons(this, mCallInfo, mCallInfo.speechTranslation) }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // With nothing stored, the fallback CallInfo("", "") has empty languages, so both labels
        // show choose_lang and updateVoiceButtons greys out the translation chips.
        mCallInfo = getPreference(getDataStore2(this), "CALL_INFO_DEF", CallInfo("", ""))
        // Only the in-memory copy is changed here; onDestroy persists it along with the other
        // changes.
        mCallInfo.liveTranscribe = true

        mBinding.run {
            remoteLanguageText.text =
                getDisplayName(mCallInfo.remoteLang, true).ifEmpty { stringRes(R.string.choose_lang) }
        }
        mBinding.run {
            localLanguageText.text =
                getDisplayName(mCallInfo.localLang, true).ifEmpty { stringRes(R.string.choose_lang) }
        }

        refreshVoiceViews()

        mBinding.run {
            // Recomputes the enable flag before the chips are drawn on the next line.
            updateSpeechTranslationEnable()
            updateVoiceButtons(this, mCallInfo, mCallInfo.speechTranslation)
        }

        lifecycleScope.launch { }

        mBinding.apply {
            // The remote row passes from = 1 and the local row from = 2; both pass the same
            // mCallInfo object.
            remoteLanLayout.setOnClickListener { UIHelper.toLanguageList(from = 1, callInfo = mCallInfo) }
            localLanLayout.setOnClickListener { UIHelper.toLanguageList(from = 2, callInfo = mCallInfo) }
            // remoteOrLocal 0 is the row for my side, 1 the row for the other side.
            speechSettingLayout?.setOnClickListener {
                UIHelper.toCallVoicePreview(remoteOrLocal = 0, callInfo = mCallInfo)
            }
            speechSettingOtherLayout.setOnClickListener {
                UIHelper.toCallVoicePreview(remoteOrLocal = 1, callInfo = mCallInfo)
            }
        }
    }

    fun updateSpeechTranslationEnable() {
        // Enabled only when the two languages differ: "en"/"de" gives true, while "en"/"en" or
        // ""/"" gives false.
        mCallInfo.speechTranslation.enable =
            !(mCallInfo.remoteLang == mCallInfo.localLang)
        mCallInfo.speechTranslation
    }

    fun refreshVoiceViews() {
        updateVoiceButtons(mBinding, mCallInfo, mCallInfo.speechTranslation)
    }

    /**
     * Styles four chips, then calls updateTranslationButtons last, because its disabled branch
     * greys all four again. That call must stay at the end. A voiceTemplate of exactly "Male"
     * gives blue, and any other value or a null speechTranslation gives plum.
     */
    fun updateVoiceButtons(
        binding: ActivityAiCallSettingBinding,
        callInfo: CallInfo,
        speechTranslation: SpeechTranslationInfo?
    ) {
        if (speechTranslation?.voiceTemplate == "Male") {
            val text = binding.voiceTemplate
            bindShowTitle(speechTranslation, text, callInfo.remoteLanguage, false)
            text.setTextColor(colorRes(R.color.text_blue))
            text.setBackgroundResource(R.drawable.bg_color_blue_r4)
        } else {
            val text = binding.voiceTemplate
            bindShowTitle(speechTranslation, text, callInfo.remoteLanguage, false)
            binding.voiceTemplate.setTextColor(colorRes(R.color.text_plum))
            binding.voiceTemplate.setBackgroundResource(R.drawable.bg_color_plum_r4)
        }

        // When autoRemoteTts is false the other side's chip is grey whatever voice is chosen. A
        // null speechTranslation falls into the else branch, where the voice chip shows plum.
        if (speechTranslation != null && !speechTranslation.autoRemoteTts) {
            val text2 = binding.voiceTemplateOther
            bindShowTitle(
                speechTranslation,
                text2,
                callInfo.localLanguage,
                true
            )
            binding.voiceTemplateOther.setTextColor(colorRes(R.color.text_sub))
            binding.voiceTemplateOther.setBackgroundResource(R.drawable.bg_color_gray_r4)
        } else {
            if (speechTranslation?.voiceTemplateOther == "Male") {
                val text2 = binding.voiceTemplateOther
                bindShowTitle(
                    speechTranslation,
                    text2,
                    callInfo.localLanguage,
                    true
                )
                binding.voiceTemplateOther.setTextColor(colorRes(R.color.text_blue))
                binding.voiceTemplateOther.setBackgroundResource(R.drawable.bg_color_blue_r4)
            } else {
                val text2 = binding.voiceTemplateOther
                bindShowTitle(
                    speechTranslation,
                    text2,
                    callInfo.localLanguage,
                    true
                )
                binding.voiceTemplateOther.setTextColor(colorRes(R.color.text_plum))
                binding.voiceTemplateOther.setBackgroundResource(R.drawable.bg_color_plum_r4)
            }
        }

        // Each original-voice chip is green only when its flag is true; null counts as false.
        if (speechTranslation?.transmitOriginalVoice == true) {
            binding.originalVoiceText.setTextColor(colorRes(R.color.main))
            binding.originalVoiceText.setBackgroundResource(R.drawable.bg_color_green_r4)
        } else {
            binding.originalVoiceText.setTextColor(colorRes(R.color.text_sub))
            binding.originalVoiceText.setBackgroundResource(R.drawable.bg_color_gray_r4)
        }
        if (speechTranslation?.isOpenRemoteOriginalVoice == true) {
            binding.otherOriginalVoiceText.setTextColor(colorRes(R.color.main))
            binding.otherOriginalVoiceText.setBackgroundResource(R.drawable.bg_color_green_r4)
        } else {
            binding.otherOriginalVoiceText.setTextColor(colorRes(R.color.text_sub))
            binding.otherOriginalVoiceText.setBackgroundResource(R.drawable.bg_color_gray_r4)
        }

        // Example: speech translation open, remoteLang "en", localLang "" gives false, so every
        // chip turns grey.
        if (callInfo.isOPenSpeechTranslation() && callInfo.remoteLang.isNotEmpty() && callInfo.localLang.isNotEmpty()) {
            updateTranslationButtons(true)
        } else {
            updateTranslationButtons(false)
        }
    }

    /**
     * true only recolours the two titles white and keeps the chip colours just set; false greys
     * the titles and all four chips.
     */
    fun updateTranslationButtons(enabled: Boolean) {
        if (enabled) {
            mBinding.speechSettingTitleText.setTextColor(colorRes(R.color.white))
            mBinding.speechSettingTitleOtherText.setTextColor(colorRes(R.color.white))
        } else {
            mBinding.otherOriginalVoiceText.setTextColor(colorRes(R.color.text_sub))
            mBinding.otherOriginalVoiceText.setBackgroundResource(R.drawable.bg_color_gray_r4)
            mBinding.voiceTemplateOther.setTextColor(colorRes(R.color.text_sub))
            mBinding.voiceTemplateOther.setBackgroundResource(R.drawable.bg_color_gray_r4)
            mBinding.originalVoiceText.setTextColor(colorRes(R.color.text_sub))
            mBinding.originalVoiceText.setBackgroundResource(R.drawable.bg_color_gray_r4)
            mBinding.voiceTemplate.setTextColor(colorRes(R.color.text_sub))
            mBinding.voiceTemplate.setBackgroundResource(R.drawable.bg_color_gray_r4)

            mBinding.speechSettingTitleText.setTextColor(colorRes(R.color.text_sub))
            mBinding.speechSettingTitleOtherText.setTextColor(colorRes(R.color.text_sub))
        }
    }

    override fun onResume() {
        super.onResume()
        // The voice page saves its choices into CALL_INFO_DEF: take them over before onDestroy stores this copy.
        if (::mCallInfo.isInitialized) {
            // Only speechTranslation is taken over; the languages and liveTranscribe stay as held
            // in this copy.
            mCallInfo.speechTranslation = getPreference(getDataStore2(this), "CALL_INFO_DEF", mCallInfo).speechTranslation
            refreshVoiceViews()
        }
    }

    override fun onDestroy() {
        // Written before super.onDestroy, so edits made on this page, including liveTranscribe =
        // true, become the new default.
        putPreference(getDataStore2(this), "CALL_INFO_DEF", mCallInfo)
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_MODE: Int = 0

        @JvmStatic
        fun bindShowTitle(
            speechTranslation: SpeechTranslationInfo?,
            view: TextView,
            transLanModel: TransLanModel?,
            isLocal: Boolean = false
        ) {
            // A null speechTranslation or an empty title hides the view with GONE; otherwise it is
            // shown with the title.
            val title = speechTranslation?.getShowTitle(transLanModel, isLocal)
            if (title?.isNotEmpty() == true) {
                view.apply {
                    visibility = View.VISIBLE
                    text = title
                }
            } else view.visibility = View.GONE
        }
    }
}

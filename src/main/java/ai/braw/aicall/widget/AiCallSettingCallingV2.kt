/*
 * Shows the language and speech-translation settings of one call and lets the user toggle two
 * speech-translation switches. setCallInfo binds a CallInfo: it primes the switches and wires
 * their clicks, fills the remote and local language labels, and then calls updateViews.
 * updateViews recolours the translation-language label and picks which translation views are
 * shown. A switch click changes a flag inside the bound CallInfo's speechTranslation and then
 * passes that CallInfo to the callback from setOnSwitchChangeCallback. A changeLan observer tied
 * to the hosting activity re-runs updateViews from whatever callInfo currently holds.
 */
package ai.braw.aicall.widget

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.CallInfo
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.aiphone.secondphonenumber.R
import app.binding.AICallMainBaseBinding
import app.info.ISetting
import app.util.findAppCompatActivity
import app.util.getColorRes
import java.util.ServiceLoader
import app.util.getDisplayName

class AiCallSettingCallingV2 @JvmOverloads @SuppressLint("RestrictedApi") constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = INITIAL_VALUE
) : FrameLayout(context, attrs, defStyleAttr) {


    /**
     * first() throws NoSuchElementException when no ISetting implementation is registered, which
     * makes construction fail.
     */
    private val setting = ServiceLoader.load(ISetting::class.java).first()
    private val binding: AICallMainBaseBinding

    /**
     * The setter is renamed on the JVM because the generated setCallInfo(CallInfo?) would clash
     * with the setCallInfo(CallInfo) method below. Assigning this property directly refreshes no
     * view.
     */
    @set:JvmName("setCallInfoValue")
    var callInfo: CallInfo? = null


    private var onSwitchChangeCallback: ((Any?) -> Unit)? = null

    init {
        // The layout is inflated without a parent and added by hand below. removeAllViews clears
        // any existing children so the inflated root is the only child.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(getContext()),
            R.layout.aicall_view_aiseting_calling_v2,
            null,
            false
        )
        removeAllViews()
        addView(binding.root)


        var settingDialog: Dialog? = null


        binding.remoteLangButton.setOnClickListener(View.OnClickListener {
        })
        binding.localLangButton.setOnClickListener(View.OnClickListener {

        })
        binding.transLangButton.setOnClickListener(View.OnClickListener {
        })

        // Without an AppCompatActivity in the context chain no observer is registered, and
        // language changes will not refresh this view. The observer lives as long as the
        // activity's lifecycle.
        val activity = getContext().findAppCompatActivity()
        activity?.also {
            BaseApplication.instance.changeLan.observe(activity, Observer {
                settingDialog?.dismiss()
                updateViews()

            })

        }

    }

    fun updateViews() {
        // A callTypeFinish of -1 hides the whole translation block, off hint included. If callInfo
        // is null, the code falls through: the label gets the display name for null, and because
        // null == false is false the speech views are shown.
        if (callInfo != null && callInfo?.callTypeFinish == -1) {
            binding.translationTitle.visibility = View.GONE
            binding.translationOptions.visibility = View.GONE
            binding.translationDivider.visibility = View.GONE
            binding.translationFooter.visibility = View.GONE
            binding.translationOffHint.visibility = View.GONE
            return
        }

        //如果当前通话记录的传译语言为关闭状态，则显示灰色的字体
        if (callInfo?.transLanguage == "OFF") {
            binding.transLangText.setTextColor(getColorRes(R.color.text_sub))
        } else {
            binding.transLangText.setTextColor(getColorRes(R.color.main))
        }

        val displayName = getDisplayName(callInfo?.transLanguage, false)
        binding.transLangText.setText(displayName)

        // Only an explicit false hides the speech views; a missing callInfo counts as on.
        if (callInfo?.isOPenSpeechTranslation() == false){
            setSpeechViewsVisible(false)
        }else{
            setSpeechViewsVisible(true)
        }
    }


    /**
     * translationOffHint always takes the opposite state of the other four views, so either the
     * speech block or the hint is visible, never both.
     */
    fun setSpeechViewsVisible(visible: Boolean) {
        if (visible) {
            binding.translationTitle.visibility = View.VISIBLE
            binding.translationOptions.visibility = View.VISIBLE
            binding.translationDivider.visibility = View.VISIBLE
            binding.translationFooter.visibility = View.VISIBLE
            binding.translationOffHint.visibility = View.GONE
        } else {
            binding.translationTitle.visibility = View.GONE
            binding.translationOptions.visibility = View.GONE
            binding.translationDivider.visibility = View.GONE
            binding.translationFooter.visibility = View.GONE
            binding.translationOffHint.visibility = View.VISIBLE
        }
    }

    fun setCallInfo(callInfo: CallInfo) {
        this.callInfo = callInfo
        val speechInfo = callInfo.speechTranslation
        // The selected state is read once here. Each listener flips the value on the model itself,
        // and it still invokes the callback when speechTranslation is null.
        val transmitOriginalVoice = speechInfo?.transmitOriginalVoice == true
        binding.transmitOriginalVoiceSwitch.isSelected = transmitOriginalVoice
        binding.transmitOriginalVoiceSwitch.setOnClickListener {
            callInfo.speechTranslation?.let { info ->
                info.transmitOriginalVoice = !info.transmitOriginalVoice
            }
            onSwitchChangeCallback?.invoke(callInfo)
        }

        val autoRemoteTts = callInfo.speechTranslation?.autoRemoteTts == true
        binding.autoRemoteTtsSwitch.isSelected = autoRemoteTts
        binding.autoRemoteTtsSwitch.setOnClickListener {
            callInfo.speechTranslation?.let { info ->
                info.autoRemoteTts = !info.autoRemoteTts
            }
            onSwitchChangeCallback?.invoke(callInfo)
        }

        // These rows are only hidden here; this method never sets them back to visible.
        if (callInfo.callTypeFinish == -1) {
            binding.transmitOriginalVoiceRow.visibility = View.GONE
            binding.autoRemoteTtsRow.visibility = View.GONE
        }

        val remoteLan = getDisplayName(callInfo.remoteLang, true)

        binding.remoteLangText.setText(remoteLan)

        val localLan = getDisplayName(callInfo.localLang, true)

        binding.localLangText.setText(localLan)

        // This runs last so the -1 check and the translation label use the CallInfo just stored.
        updateViews()
    }

    fun setOnSwitchChangeCallback(callback: (Any?) -> Unit) {
        this.onSwitchChangeCallback = callback
    }

    companion object {
        private const val INITIAL_VALUE = 0
    }

}

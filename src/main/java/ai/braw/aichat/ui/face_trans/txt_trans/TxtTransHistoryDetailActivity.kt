/*
 * Shows one saved translation pair without editing. onCreate reads both language names and both
 * texts from intent extras, and the view model only supplies the two language fields. No LiveData
 * is observed. The source label uses the source language's i18nName string resource, and the
 * target label uses its localName, or empty if it is missing. Copy, speak and share on either side
 * send that box's current text to TxtTransTtsController. The back icon and the outer frame both
 * close the screen.
 */
package ai.braw.aichat.ui.face_trans.txt_trans

import app.util.findByLangName
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.aiphone.secondphonenumber.R
import app.ui.binding2.InputBaseBinding
import app.txttrans.TxtTransTtsController
import androidx.core.widget.ImageViewCompat
import app.util.getStringRes
class TxtTransHistoryDetailActivity : Hilt_TxtTransHistoryDetailActivity<TxtTransViewModel, InputBaseBinding>() {

    var ttsHelper: TxtTransTtsController? = null
    /**
     * Source text from the origin_text extra, or empty when the extra is missing.
     */
    var originText: String = ""
    /**
     * Translated text from the trans_text extra, or empty when the extra is missing.
     */
    var transText: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val languageName = intent.getStringExtra("param_trans_language_name") ?: ""
        mViewModel.targetLanguage = findByLangName(languageName)

        val languageFromName = intent.getStringExtra("param_trans_from_language_name") ?: ""
        // A missing source extra becomes an empty name before the lookup, just like the target.
        mViewModel.sourceLanguage = findByLangName(languageFromName)

        originText = intent.getStringExtra("origin_text") ?: ""
        transText = intent.getStringExtra("trans_text") ?: ""

        ttsHelper = TxtTransTtsController(mViewModel, this, mBinding.itemTransFrom, mBinding.itemTransTo)

        // The source label uses a string resource from i18nName, while the target label uses
        // localName directly.
        val originLanguage = getStringRes(mViewModel.sourceLanguage.i18nName)
        val targetLanguageName = mViewModel.targetLanguage?.localName ?: ""
        mBinding.apply {
            textView1.text = originLanguage
            textView2.text = targetLanguageName
            inputFrom.setText(originText)
            inputTo.setText(transText)
        }
    }

    override fun initObserver() {
        // No need to observe ViewModel data since we're displaying static history record
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.apply {
            itemTransFrom.root.setVisibility(View.VISIBLE)
            itemTransTo.root.setVisibility(View.VISIBLE)
            ImageViewCompat.setImageTintList(itemTransTo.ivSpeak, ColorStateList.valueOf(Color.parseColor("#4DDED4")))
            ImageViewCompat.setImageTintList(itemTransTo.ivShare, ColorStateList.valueOf(Color.parseColor("#4DDED4")))
            ImageViewCompat.setImageTintList(itemTransTo.ivCopy, ColorStateList.valueOf(Color.parseColor("#4DDED4")))

            // Back button click event
            imageView.setOnClickListener {
                finish()
            }

            // Empty area click event
            frameLayout.setOnClickListener {
                // A tap on the outer frame closes the screen the same way the back icon does.
                finish()
            }

            // Set input text to read-only
            inputFrom.apply {
                // Makes the source box read-only, so it cannot take focus or show a cursor.
                isCursorVisible = false
                isFocusable = false
                isFocusableInTouchMode = false
            }

            // Copy icon click event
            itemTransFrom.ivCopy.setOnClickListener {
                ttsHelper?.handleCopyText(inputFrom.text.toString())
            }

            itemTransTo.ivCopy.setOnClickListener {
                ttsHelper?.handleCopyText(inputTo.text.toString())
            }

            // TTS playback icon click event
            itemTransFrom.ivSpeak.setOnClickListener {
                val text2play = inputFrom.text.toString()
                // True marks the source side; the translated side passes false.
                ttsHelper?.handleTTSPlay(text2play, true)
            }

            itemTransTo.ivSpeak.setOnClickListener {
                val text2play = inputTo.text.toString()
                ttsHelper?.handleTTSPlay(text2play, false)
            }

            // Share icon click event
            itemTransFrom.ivShare.setOnClickListener {
                ttsHelper?.handleShareText(inputFrom.text.toString())
            }

            itemTransTo.ivShare.setOnClickListener {
                ttsHelper?.handleShareText(inputTo.text.toString())
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_txt_trans_history_detail
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any translation job and posts false to the loading state, then releases speech
        // playback.
        mViewModel.cancelTranslation()
        ttsHelper?.releaseTts()
    }
}

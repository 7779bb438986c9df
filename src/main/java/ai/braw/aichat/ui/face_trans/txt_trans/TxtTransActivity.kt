/*
 * Runs a live text translation screen: each edit of the input box asks the view model to
 * translate, and LiveData observers write the result into the output box and swap it with a
 * loading view. The screen has an input mode and a detail mode, switched by toggleTranslateMode.
 * The isNewTransViewShowing flag records the mode and is read by the text watcher, back handling,
 * the keyboard callbacks and updateClearButtons. A KeyboardLayoutListener on the decor view calls
 * onKeyboardHidden to enter detail mode and onKeyboardHeightChanged to leave it. Entering detail
 * mode saves the current pair in the background at most once per result, guarded by
 * translationRequested. Copy, speak and share buttons hand their box's text to the
 * TxtTransTtsController built in onCreate.
 */
package ai.braw.aichat.ui.face_trans.txt_trans

import app.util.findByLangName
import app.util.AUTO_DETECT
import ai.braw.common.model.TransLanModel
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.viewModelScope
import com.aiphone.secondphonenumber.R
import app.ui.binding2.TranslateBaseBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.info.ISetting
import app.txttrans.ErrorLogger
import app.txttrans.saveTranslationCoroutine
import app.txttrans.KeyboardLayoutListener
import app.txttrans.TxtTransTtsController
import androidx.core.widget.ImageViewCompat
import unnamed.load
import app.logging2.Logger2

class TxtTransActivity : Hilt_TxtTransActivity<TxtTransViewModel, TranslateBaseBinding>() {

    companion object {
        private const val TAG = "AiChatTxtTransActivity"
    }

    var bufferTranslationJob: Job? = null
    var pendingTranslation: Boolean = false
    /**
     * True once the current pair has gone through the save step in translate mode. It is reset on
     * clearing and on each new result, so each new result is saved at most
     * once.
     */
    var translationRequested: Boolean = false
    var ttsHelper: TxtTransTtsController? = null
    /**
     * Id of the last saved record; it changes only when the save callback reports an id other than
     * -1.
     */
    var currentRecordId: Long? = null
    /**
     * True while the detail mode is shown. Back presses, keyboard events and the clear button all
     * depend on it.
     */
    var isNewTransViewShowing = false

    // Keyboard layout listener
    var keyboardLayoutListener: KeyboardLayoutListener? = null

    // Last keyboard state seen by keyboardLayoutListener, so it reports only changes.
    var isKeyboardVisible = false

    /**
     * The lambda runs when the dialog confirms a pair: it stores the source language, applies the
     * target through setTransLanguage and translates the current input again with the new pair.
     * initSelLanSize is 1, 2 or 3 depending on which language label was tapped.
     */
    fun showLanDialog(initSelLanSize: Int) {
        val settingModel = load(ISetting::class.java)
        settingModel.showBothLanguageDialog(
            this@TxtTransActivity,
            initSelLanSize,
            findByLangName(mViewModel.targetLanguage?.name ?: ""),
            mViewModel.sourceLanguage,
            true,
            false,
            false,
            0,
            { fromLanguage: TransLanModel, toLanguage: TransLanModel ->
                mViewModel.sourceLanguage = fromLanguage
                // If the chosen target has a null or empty localName, setTransLanguage keeps the
                // previous target, so the new translation uses the old target.
                setTransLanguage(toLanguage)
                mViewModel.translate(mBinding.edInputText.text.toString())
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra becomes an empty name before the lookup.
        val languageName = intent.getStringExtra("param_trans_language_name") ?: ""
        mViewModel.targetLanguage = findByLangName(languageName)

        // Applies the target to the labels only when it has a non-empty localName.
        setTransLanguage(mViewModel.targetLanguage)

        // Click handlers call this through ?., so a tap before this line runs does nothing.
        ttsHelper = TxtTransTtsController(mViewModel, this, mBinding.itemTransFrom, mBinding.itemTransTo)
    }

    override fun initObserver() {
        mViewModel.translatedTextState.value.observe(this) { result ->
            mBinding.edTranslateText.setText(result)
            result?.let {
                // An empty result shows the loading view in place of the output box. Any text,
                // including the view model's progress and failure messages, shows the output box.
                toggleRecordingState(it.isEmpty())
            }
            // A new result has not been saved yet, so the next switch to detail mode saves it.
            translationRequested = false
        }

        mViewModel.getLoadingState().observe(this) { isRecording ->
            isRecording?.let {
                toggleRecordingState(it)
            }
        }

        mViewModel.sourceTextState.value.observe(this) {
            // The source text goes to ErrorLogger, with null passed as an empty string.
            ErrorLogger(it ?: "")
        }

        mViewModel.errorState.value.observe(this) {
            // On any error value, the output box is emptied and shown again instead of the loading
            // view.
            mBinding.edTranslateText.text?.clear()
            toggleRecordingState(false)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        mBinding.ivBack.setOnClickListener {
            onBackPressed()
        }

        mBinding.tvLangFrom.setOnClickListener {
            showLanDialog(1)
        }

        mBinding.tvLangTo.setOnClickListener {
            showLanDialog(2)
        }

        mBinding.tvTopLangTo.setOnClickListener {
            showLanDialog(3)
        }

        mBinding.ivClear.setOnClickListener {
            clearInput()
        }

        mBinding.flNewTrans.setOnClickListener {
            toggleTranslateMode(false)
        }


        mBinding.ivShowDetail.setOnClickListener {
            toggleTranslateMode(true)
        }

        // Posted so the cursor moves to the end only after the view has its text and layout.
        mBinding.edInputText.post {
            if (mBinding.edInputText.text.isNotEmpty()) {
                mBinding.edInputText.setSelection(mBinding.edInputText.text.length)
            }
        }

        mBinding.edInputText.doAfterTextChanged {
            // The clear button stays hidden in detail mode, so its visibility is refreshed only in
            // input mode.
            if (!isNewTransViewShowing) {
                updateClearButtons()
            }
            // Every change, including the clear done by clearInput, starts a translation; blank
            // text makes the view model post an empty result.
            mViewModel.translate(it?.toString() ?: "")
        }

        mBinding.edInputText.isCursorVisible = true
        mBinding.edInputText.isFocusable = true
        mBinding.edInputText.isFocusableInTouchMode = true

        mBinding.edInputText.setOnClickListener {
            mBinding.ivClear.setVisibility(View.VISIBLE)
        }

        // Add keyboard layout change listener
        mBinding.root.post {
            // Type 0 calls onKeyboardHidden / onKeyboardHeightChanged on this activity.
            val listener = KeyboardLayoutListener(mBinding.root, this, 0)
            keyboardLayoutListener = listener
            window.decorView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        }

        mBinding.itemTransFrom.ivCopy.setOnClickListener {
            val text = mBinding.edInputText.text.toString()
            ttsHelper?.handleCopyText(text)
        }

        mBinding.itemTransTo.ivCopy.setOnClickListener {
            val text = mBinding.edTranslateText.text.toString()
            ttsHelper?.handleCopyText(text)
        }

        mBinding.itemTransFrom.ivSpeak.setOnClickListener {
            val text = mBinding.edInputText.text.toString()
            ttsHelper?.handleTTSPlay(text, true)
        }

        mBinding.itemTransTo.ivSpeak.setOnClickListener {
            val text = mBinding.edTranslateText.text.toString()
            ttsHelper?.handleTTSPlay(text, false)
        }

        mBinding.itemTransFrom.ivShare.setOnClickListener {
            val text = mBinding.edInputText.text.toString()
            ttsHelper?.handleShareText(text)
        }

        mBinding.itemTransTo.ivShare.setOnClickListener {
            val text = mBinding.edTranslateText.text.toString()
            ttsHelper?.handleShareText(text)
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_txt_trans
    }

    override fun onDestroy() {
        super.onDestroy()

        mViewModel.cancelTranslation()
        ttsHelper?.releaseTts()

        // Remove global layout listener
        try {
            val listener = keyboardLayoutListener
            if (listener != null) {
                // Removal is wrapped in try/catch, so a failure here is only printed and does not
                // stop the rest of onDestroy.
                window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        bufferTranslationJob?.cancel()
    }

    fun onKeyboardHidden() {
        Logger2.log(TAG, "keyboard hidden")
        // When the keyboard is hidden, automatically switch to displaying the translated content view
        if (mBinding.edInputText.text.isNotEmpty()) {
            // Goes through the button's click listener, which calls toggleTranslateMode(true).
            mBinding.ivShowDetail.performClick()
        }
    }

    fun onKeyboardHeightChanged(height: Int) {
        Logger2.log(TAG, "keyboard height: ${height}px, isNewTransViewShowing: $isNewTransViewShowing")
        // If the translation view is displaying and the keyboard appears, switch back to the input view
        if (isNewTransViewShowing) {
            Logger2.log(TAG, "show origin input view")
            toggleTranslateMode(false)
        }
    }

    fun clearInput() {
        // Clearing the input fires the text watcher. Posting empty values also resets both
        // LiveData streams for their observers.
        mBinding.edInputText.text.clear()
        mBinding.edTranslateText.text.clear()
        mViewModel.translatedTextState.value.postValue("")
        mViewModel.sourceTextState.value.postValue("")

        mBinding.ivClear.setVisibility(View.GONE)
        mBinding.ivShowDetail.setVisibility(View.GONE)
        updateClearButtons()

        // Lets the next non-empty result be saved again.
        translationRequested = false
    }

    override fun onBackPressed() {
        // In detail mode, back returns to input mode instead of closing the screen.
        if (isNewTransViewShowing) {
            toggleTranslateMode(show = false)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Update the visibility of the divider line and the clear button
     */
    fun updateClearButtons() {
        // A null Editable counts as length 0.
        val textLength = mBinding.edInputText.text?.length ?: 0

        if (textLength > 0) {
            // When there is text, display the line and the clear button (the button only when translate view is not open)
            mBinding.line.setVisibility(View.VISIBLE)
            if (!isNewTransViewShowing) {
                mBinding.ivClear.setVisibility(View.VISIBLE)
            }
        } else {
            // When there is no text, hide both
            mBinding.line.setVisibility(View.GONE)
            mBinding.ivClear.setVisibility(View.GONE)
        }
    }

    fun toggleTranslateMode(show: Boolean) {
        isNewTransViewShowing = show
        if (show) {
            val windowToken = mBinding.edInputText.windowToken
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            if (windowToken != null) {
                // The keyboard is hidden twice: once through the input box's window token and once
                // through whichever view has focus, in case another view holds it.
                imm.hideSoftInputFromWindow(windowToken, 0)
            }
            if (imm.isActive && currentFocus != null) {
                if (currentFocus!!.windowToken != null) {
                    imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
                }
            }
            mBinding.clTopChangeLangView.setVisibility(View.VISIBLE)
            mBinding.flNewTrans.setVisibility(View.VISIBLE)
            mBinding.tvTitle.setVisibility(View.GONE)
            mBinding.clBottomView.setVisibility(View.GONE)

            // A margin of 0 lets both scroll views take the full width in detail mode. Input mode
            // uses 50dp instead.
            setScrollViewMarginEnd(0, mBinding.svTransView)
            setScrollViewMarginEnd(0, mBinding.svInputView)
            mBinding.ivClear.setVisibility(View.GONE)
            mBinding.ivShowDetail.setVisibility(View.GONE)

            mBinding.itemTransFrom.root.setVisibility(View.VISIBLE)
            mBinding.itemTransTo.root.setVisibility(View.VISIBLE)

            mBinding.itemTransFrom.ivCopy.setImageResource(R.drawable.icon_txt_trans_speak)
            mBinding.itemTransTo.ivCopy.setImageResource(R.drawable.icon_txt_trans_speak)

            ImageViewCompat.setImageTintList(mBinding.itemTransTo.ivSpeak, ColorStateList.valueOf(Color.parseColor("#4DDED4")))
            ImageViewCompat.setImageTintList(mBinding.itemTransTo.ivShare, ColorStateList.valueOf(Color.parseColor("#4DDED4")))
            ImageViewCompat.setImageTintList(mBinding.itemTransTo.ivCopy, ColorStateList.valueOf(Color.parseColor("#4DDED4")))


            // Saves at most once per result: the flag is set even when nothing is saved, and it is
            // cleared only by a new result or clearInput.
            if (!translationRequested) {
                val inputText = mBinding.edInputText.text.toString().trim()
                val translatedText = mBinding.edTranslateText.text.toString().trim()
                val targetLang = mViewModel.targetLanguage?.name ?: ""
                val sourceLang = if (mViewModel.sourceLanguage == AUTO_DETECT) AUTO_DETECT.name else mViewModel.sourceLanguage.name

                // Both boxes must be non-empty after trimming. The saved pair is whatever text
                // they hold at this moment.
                if (inputText.isNotEmpty() && translatedText.isNotEmpty()) {
                    val viewModel = mViewModel
                    // A returned id of -1 leaves currentRecordId unchanged.
                    val onSaved: (Long) -> Unit = { recordId ->
                        if (recordId != -1L) {
                            currentRecordId = recordId
                        }
                    }
                    // Save the translation record in the background
                    if (inputText.trim().isNotEmpty() && translatedText.trim().isNotEmpty()) {
                        // Launched in the view model's scope on the IO dispatcher, so the save is
                        // not tied to this activity's lifecycle.
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            saveTranslationCoroutine(inputText, translatedText, sourceLang, targetLang, viewModel, onSaved)
                        }
                    }
                }
                translationRequested = true
            }

        } else {
            mBinding.clTopChangeLangView.setVisibility(View.GONE)
            mBinding.flNewTrans.setVisibility(View.GONE)
            mBinding.tvTitle.setVisibility(View.VISIBLE)
            mBinding.clBottomView.setVisibility(View.VISIBLE)
            setScrollViewMarginEnd(50, mBinding.svTransView)
            setScrollViewMarginEnd(50, mBinding.svInputView)
            mBinding.ivClear.setVisibility(View.VISIBLE)
            mBinding.ivShowDetail.setVisibility(View.VISIBLE)

            mBinding.itemTransFrom.root.setVisibility(View.GONE)
            mBinding.itemTransTo.root.setVisibility(View.GONE)

            mBinding.edInputText.isCursorVisible = true
            // Posted so the cursor moves to the end after the layout changes above take effect.
            mBinding.edInputText.post {
                if (mBinding.edInputText.text.isNotEmpty()) {
                    mBinding.edInputText.setSelection(mBinding.edInputText.text.length)
                }
            }
        }
    }

    // Toggles the visibility of the loading view and input view based on the loading state
    fun toggleRecordingState(isLoadingViewVisible: Boolean) {
        // True shows the loading view and hides the output box; false does the reverse.
        if (isLoadingViewVisible) {
            mBinding.edTranslateText.visibility = View.GONE
            mBinding.viewLoading.visibility = View.VISIBLE
        } else {
            mBinding.edTranslateText.visibility = View.VISIBLE
            mBinding.viewLoading.visibility = View.GONE
        }
    }

    fun setTransLanguage(transLan: TransLanModel?) {
        // A null language or one with a null or empty localName leaves the target and both labels
        // unchanged.
        if (transLan?.localName.isNullOrEmpty()) {
            return
        }
        mViewModel.targetLanguage = transLan
        mBinding.tvLangTo.text = transLan?.localName
        mBinding.tvTopLangTo.text = transLan?.localName
    }

    fun setScrollViewMarginEnd(marginEndDp: Int, scrollView: ScrollView) {
        val layoutParams = scrollView.layoutParams
        if (layoutParams is RelativeLayout.LayoutParams) {
            val density = resources.displayMetrics.density
            // Converts dp to pixels and truncates the result. For example, 50dp at a density of
            // 2.75 gives 137.5, stored as 137px.
            val marginEndPx = (marginEndDp * density).toInt()
            layoutParams.marginEnd = marginEndPx
            // Setting the params again makes the view lay out with the new margin. Parents that do
            // not use RelativeLayout params are left unchanged.
            scrollView.layoutParams = layoutParams
        }
    }


}

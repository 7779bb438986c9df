/*
 * Collects the details an institution asks for before an AI call is placed. initView reads the
 * CallInfo extra, animates the title and wires the skip, confirm and close buttons. Once the view
 * model's submitEnabled turns true, createInputViews adds one row per validation format, each
 * pre-filled from the view model's per-type data or from saved preferences. Text watchers call
 * updateSubmitState to toggle the confirm button. formats, inputViews and selectedData record each
 * row's format, its field and any picked date or option for the listeners, and proceedToCalling
 * closes the earlier pre-call screens before starting CallingActivity.
 */
package ai.braw.aicall.ui.pre_info

import ai.braw.aicall.ui.CallingActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.CallInfo
import ai.braw.common.model.InstInfoValidationFormat
import ai.braw.common.model.UserInstInfoData
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.analytics.EventRouter
import app.anim.ViewAnimations
import app.binding.PreFillInfoBaseBinding
import app.ui.actions.updateFormatLabel
import app.ui.actions.loadInfoNameText
import app.ui.actions.updateInfoNameText
import app.ui.actions.loadInfoPlaceholderHint
import app.ui.actions.PreFillInfoClickListener
import app.ui.actions.PreFillInfoTextWatcher
import app.ui.actions.PreFillRevealAction
import app.logging2.Logger2
import app.util.getDataStore2
import app.util.getPreference
import app.util.getStringRes
import app.util.intDpToPx
import app.util.GsonUtils
import app.util.setTransparentSystemBars
import com.aiphone.secondphonenumber.R
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import extensions.setHighlightText

class AICallPreFillInfoActivity :
    Hilt_AICallPreFillInfoActivity<AICallPreFillInfoViewModel, PreFillInfoBaseBinding>() {

    /**
     * Keyed by infoType and filled only for single-field rows; the name row's two fields live in
     * firstNameInput and lastNameInput instead. A repeated infoType replaces the earlier field.
     */
    val inputViews = mutableMapOf<String, EditText>()
    /**
     * Holds every format that got a row, the name format included, in the order the rows were
     * added.
     */
    val formats = mutableListOf<InstInfoValidationFormat>()
    /**
     * Filled here only for date and select rows that had a prefill value when they were created,
     * keyed by infoType.
     */
    val selectedData = mutableMapOf<String, UserInstInfoData>()
    @JvmField var firstNameInput: EditText? = null
    @JvmField var lastNameInput: EditText? = null
    @JvmField var callInfo: CallInfo? = null

    override fun layoutId(): Int = R.layout.activity_ai_call_pre_fill_info

    override fun initObserver() {
        // Mirrors submitEnabled onto the confirm button; rows created afterwards can enable the
        // button again when they are pre-filled.
        mViewModel.submitEnabled.observe(this) { enabled: Boolean -> mBinding.btnConfirm.isEnabled = enabled }
        // The saved answers are loaded (submitEnabled set): the form's input rows are built.
        mViewModel.submitEnabled.observe(this) { loaded: Boolean -> if (loaded) createInputViews() }
    }

    /**
     * With no type list in the chosen category, every validation format gets an input row in its
     * stored order. Otherwise rows follow the category's type order, and types without a matching
     * format are skipped.
     */
    fun createInputViews() {
        val inflater = LayoutInflater.from(this)
        val parent = mBinding.contentRoot
        val preIntent = callInfo?.callPreIntentData
        val inputTypes = preIntent?.selectCategory?.inputTypes
        // inputTypes is a JSON string array parsed with Gson; for example "[\"email\",\"name\"]"
        // yields an email row followed by a name row. Malformed JSON makes fromJson throw.
        val categoryTypes: List<String>? = if (!inputTypes.isNullOrEmpty()) {
            com.google.gson.Gson().fromJson(inputTypes, object : com.google.gson.reflect.TypeToken<List<String>>() {}.type)
        } else null
        if (categoryTypes.isNullOrEmpty()) {
            preIntent?.instInfoValidationFormats?.forEach { createInputView(inflater, parent, it) }
        } else {
            for (type in categoryTypes) {
                // firstOrNull takes the first format with that exact infoType, so a type listed
                // twice in the category yields two rows built from the same format.
                preIntent?.instInfoValidationFormats?.firstOrNull { it.infoType == type }?.let { createInputView(inflater, parent, it) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)
        setTransparentSystemBars()
        EventRouter.instance.trackSimpleEvent("call_trans_pre_page_input_show", null)
    }

    override fun initView(savedInstanceState: Bundle?) {
        callInfo = intent.getParcelableExtra("CALL_INFO")
        // Reveal the title by moving it in over 10dp
        val distance = this.intDpToPx(10)
        val title = mBinding.title
        title.visibility = View.VISIBLE
        val animation = ViewAnimations.animate(title)
        animation.translateBy(distance)
        // The end action receives the pixel distance and the index 2.
        animation.onEnd(PreFillRevealAction(this, distance, 2))
        animation.animator.duration = 500L
        animation.start()
        mBinding.skipButton.setOnClickListener(PreFillInfoClickListener(this, 0))
        // Falls back to an empty name when any link in the chain is null, and the same value is
        // used as the highlighted span in both title lines.
        val instName = callInfo?.callPreIntentData?.instNumberBase?.instName?:""
        mBinding.title.setHighlightText(getString(R.string.call_pre_info_input_title, instName), instName, Color.parseColor("#FFBA2D"))
        mBinding.tipsTitle.setHighlightText(getString(R.string.call_pre_info_input_tips_title, instName), instName, Color.parseColor("#FFBA2D"))
        mBinding.tipsSubTitle.visibility = View.VISIBLE
        mBinding.tipsSubTitle.setHighlightText(getString(R.string.call_pre_info_input_tips_subtitle, "3.8"), "3.8", Color.parseColor("#47FFF5"))
        // The button stays disabled until a pre-filled row or updateSubmitState enables it.
        mBinding.btnConfirm.isEnabled = false
        // One listener class serves skip, confirm and close, chosen by the indexes 0, 1 and 2.
        mBinding.btnConfirm.setOnClickListener(PreFillInfoClickListener(this, 1))
        mBinding.close.setOnClickListener(PreFillInfoClickListener(this, 2))
    }

    fun createInputView(inflater: LayoutInflater, parent: LinearLayout, format: InstInfoValidationFormat) {
        // Recorded before the view is built, whatever the type, so formats keeps the row order.
        formats.add(format)
        // The name check lowercases infoType, but the phone and email checks further down compare
        // the raw infoType and are therefore case-sensitive.
        when (format.infoType.lowercase()) {
            "name" -> {
                val view = inflater.inflate(R.layout.layout_pre_fill_name_item, parent, false)
                val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
                val firstName = view.findViewById<EditText>(R.id.firstNameInput)
                val lastName = view.findViewById<EditText>(R.id.lastNameInput)
                // A cached translation is used at once; otherwise the label is filled by a
                // lifecycleScope coroutine, so it appears later and the work is cancelled when the
                // activity is destroyed.
                if (format.transCache?.containsKey(format.infoName) == true) {
                    tvTitle.text = format.transCache?.get(format.infoName)
                } else {
                    lifecycleScope.launch { loadInfoNameText(tvTitle, format) }
                }
                firstName.hint = getStringRes(R.string.first_name)
                lastName.hint = getStringRes(R.string.last_name)
                // Both names are read from the data store with an empty default and cast to
                // String.
                val savedFirst = getDataStore2().getPreference("CALL_PRE_INFO_TYPE_NAME_FIRST", "") as String
                val savedLast = getDataStore2().getPreference("CALL_PRE_INFO_TYPE_NAME_LAST", "") as String
                if (!savedFirst.isNullOrEmpty()) {
                    firstName.setText(savedFirst)
                }
                if (!savedLast.isNullOrEmpty()) {
                    lastName.setText(savedLast)
                }
                // Confirm is enabled only when both saved parts exist, matching updateSubmitState,
                // where the name row counts only when both halves are filled.
                if (!savedFirst.isNullOrEmpty() && !savedLast.isNullOrEmpty()) {
                    mBinding.btnConfirm.isEnabled = true
                }
                firstNameInput = firstName
                lastNameInput = lastName
                // Index 0 watches the first name and index 1 the last name.
                firstName.addTextChangedListener(PreFillInfoTextWatcher(this, 0))
                lastName.addTextChangedListener(PreFillInfoTextWatcher(this, 1))
                parent.addView(view)
            }
            else -> {
                val inputView = inflater.inflate(R.layout.layout_pre_fill_single_item, parent, false)
                val tvTitle = inputView.findViewById<TextView>(R.id.tvTitle)
                val editText = inputView.findViewById<EditText>(R.id.inputField)
                if (format.transCache?.containsKey(format.infoName) == true) {
                    tvTitle.text = format.transCache?.get(format.infoName)
                } else {
                    lifecycleScope.launch { updateInfoNameText(tvTitle, format) }

                }

                // The placeholder follows the same pattern: a cached translation if present,
                // otherwise an asynchronous load.
                if (format.transCache?.containsKey(format.infoPlaceholder) == true) {
                    editText.hint = format.transCache?.get(format.infoPlaceholder)
                } else {
                    lifecycleScope.launch { loadInfoPlaceholderHint(editText, format) }
                }
                val type = format.infoType
                // Starts from the view model's value for this type; a non-empty saved phone or
                // email overrides it, with both constructor arguments set to the saved string.
                var prefill = mViewModel.userInfoByType[type]
                when (type) {
                    "mobile_phone" -> {
                        val phoneNumber = getDataStore2(BaseApplication.instance).getPreference("CALL_PRE_INFO_TYPE_PHONE", "") as String
                        if (phoneNumber.isNotEmpty()) {

                            prefill = UserInstInfoData(phoneNumber, phoneNumber)
                        }
                    }
                    "email" -> {
                        val email = getDataStore2(BaseApplication.instance).getPreference("CALL_PRE_INFO_TYPE_EMAIL", "") as String
                        if (email.isNotEmpty()) {

                            prefill = UserInstInfoData(email, email)
                        }
                    }
                }

                // Any prefill enables confirm straight away, without waiting for a watcher, and
                // its displayName becomes the field text.
                if (prefill != null) {
                    mBinding.btnConfirm.isEnabled = true
                    editText.setText(prefill.displayName)
                    // Only date and select rows keep the prefill object in selectedData, because
                    // their value is picked rather than typed.
                    if (format.inputType?.lowercase() == "date" || format.inputType?.lowercase() == "select") {
                        selectedData[format.infoType] = prefill
                    }
                }
                // Every field first gets this listener; the date and select branches below replace
                // it, because a view keeps only one click listener.
                editText.setOnClickListener(ClearBgClickListener(this, editText))
                when(format.inputType?.lowercase()){
                    "date"->{
                        // TYPE_NULL together with a non-focusable field stops the keyboard from
                        // opening, so the value can only come through the click handler.
                        editText.inputType = InputType.TYPE_NULL
                        editText.isFocusable = false
                        editText.isClickable = true
                        editText.setOnClickListener(PreFillFieldClickListener(this, tvTitle, format, editText))
                    }
                    "select" ->{
                        editText.inputType = InputType.TYPE_NULL
                        editText.isFocusable = false
                        editText.isClickable = true
                        editText.setOnClickListener(OptionPickerClickListener(this, format, editText))
                    }
                    "number" ->{
                        editText.inputType = InputType.TYPE_CLASS_NUMBER
                    }
                    "email"->{
                        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    }
                    "phone"->{
                        editText.inputType = InputType.TYPE_CLASS_PHONE
                    }
                    else ->{
                        editText.inputType = InputType.TYPE_CLASS_TEXT
                    }
                }
                inputViews[format.infoType] = editText
                // Date rows get no text watcher, so filling a date does not by itself re-run
                // updateSubmitState; select and typed rows do.
                if (format.inputType?.lowercase() != "date"){
                    editText.addTextChangedListener(PreFillInfoTextWatcher(this, 2))
                }
                parent.addView(inputView)
            }
        }


    }

    /**
     * Example: a first name of "Ann" with an empty last name and only blank single fields leaves
     * the button disabled, while one non-blank single field enables it.
     */
    fun updateSubmitState() {
        // 只要有一项（名/最后名都算一项，或下方任何一个输入框）填写即可提交
        val names = listOf(
            inputViews.values.any { it.text.toString().trim().isNotEmpty() },
            (firstNameInput?.text?.toString()?.trim()?.isNotEmpty() == true) &&
                    (lastNameInput?.text?.toString()?.trim()?.isNotEmpty() == true)
        )
        val enable = names.any { it }
        mBinding.btnConfirm.isEnabled = enable
    }

    /**
     * Swaps in the error background drawable; a null view is ignored.
     */
    fun showInputError(view: EditText?) {
        if (view != null) {
            view.background = ContextCompat.getDrawable(
                this,
                R.drawable.bg_pre_fill_input_error
            )
        }
    }

    /**
     * Closes the important-info and category screens through BaseApplication, then starts
     * CallingActivity only when callInfo is present, logs the click with call=1 and finishes this
     * screen.
     */
    fun proceedToCalling() {
        BaseApplication.getInstance().finishActivity(AICallPreInfoImportantActivity::class.java)
        BaseApplication.getInstance()
            .finishActivity(AICallIntentCategoryActivity::class.java)
        callInfo?.let { CallingActivity.start(this, it) }
        EventRouter.instance.trackSimpleEvent(
            "call_trans_pre_page_input_click",
            mapOf("call" to "1")
        )
        finish()
    }

    /** The names the Java click/dialog listeners (PreFillInfoClickListener, PreFillInfoDialogListener) call. */
    fun markInvalid(view: EditText?) = showInputError(view)
    fun showValidationError(unmatchedFormat: InstInfoValidationFormat) = reportInputError(unmatchedFormat)
    fun onInfoCompleted() = proceedToCalling()

    /**
     * Logs the failing format serialized to JSON, then passes an initially empty text holder, the
     * format and this activity to updateFormatLabel in a lifecycleScope coroutine.
     */
    fun reportInputError(unmatchedFormat: InstInfoValidationFormat) {
        EventRouter.instance.trackSimpleEvent("call_trans_pre_page_input_error_alert", mapOf("item" to GsonUtils.toJson(unmatchedFormat)))

        val errorText = Ref.ObjectRef<String?>()
        errorText.element = ""
        lifecycleScope.launch { updateFormatLabel(errorText, unmatchedFormat, this@AICallPreFillInfoActivity) }

    }

    companion object {
        /** Read by the Java listeners (a constant the shrunk code kept in a local; never used otherwise). */
        const val defaultFlags = 0
        // An empty or invalid pattern counts as a match
        @JvmStatic
        fun matchesPattern(value: String, pattern: String?): Boolean {
            if (pattern.isNullOrEmpty()) return true
            return try {
                // matches() requires the whole value to fit, so the pattern \d{4} accepts "1234"
                // but rejects "12345".
                Pattern.compile(pattern).matcher(value).matches()
            } catch (e: Exception) {
                Logger2.i("AICallPreFillInfoActivity", "Invalid regex pattern: $pattern")
                true
            }
        }

    }
}

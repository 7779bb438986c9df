/*
 * A FrameLayout input field that inflates a data-bound layout, connects the LiveData in its
 * AIEditTextInfo to that layout's views, and acts as its own LifecycleOwner so those observers
 * follow the window's visibility. Styled attributes read at construction fill info and three
 * private flags, and initBinding later builds the views from them. That happens either in the
 * runnable posted by init or earlier, when addTextWatcher needs the field. An area-code change
 * updates a "+code" label, can look up a flag drawable off the main thread, and strips the code
 * from the typed number. Many setters use null-safe calls on the binding, so they do nothing
 * before inflation, while setCoverText retries after a delay.
 */
package ai.braw.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.binding2.InputFieldBinding
import com.aiphone.secondphonenumber.R
import app.dialog.AIEditTextInfo
import edittext.CheckListener
import app.dialog.ClearableTextAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import strings.cleanText
import app.util.PhoneNumberUtils2
import app.util.floatDpToPx
import app.util.loadCircleImage
/**
 * AI edit text component
 */
class AIEditText @JvmOverloads @SuppressLint("RestrictedApi") constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleOwner {
    // edit text info
    private var info: AIEditTextInfo = AIEditTextInfo().apply {
        // Construction defaults, which setAttrs overwrites when attributes are given. textSize is
        // in sp and becomes the upper bound for auto-sizing in initBinding.
        editMode = true
        hintText = ""
        textSize = 24
        areaCode = MutableLiveData("")
        inputText = MutableLiveData("")
        errorText = MutableLiveData("")
        showCity = false
        textLength = 14
    }

    // bindings
    var binding: InputFieldBinding? = null

    // flag to show del btn
    private var needShowDel: Boolean = true

    // flag to format phone
    private var needPhoneFormat: Boolean = false

    // input type of the edit text
    private var inputType: Int = InputType.TYPE_CLASS_TEXT

    // lifecycle
    internal val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)
    var checkListener: CheckListener? = null
    /**
     * Invoked by the inputText observer with each new value, with null passed on as an empty
     * string. It is assigned through setOnTextChange.
     */
    internal var textChangeListener: ((String) -> Unit)? = null

    // cache value
    internal var areaCode: String = ""
    /**
     * coverText keeps the last value handed to setCoverTextRaw, and trimText keeps the cleaned
     * field text read at that moment.
     */
    internal var coverText: String = ""
    private var trimText: String = ""
    /**
     * A cached flag drawable id. While it is non-null, applyCountryCode skips the flag lookup, and
     * each applyCountryCode call with needUpdate resets it to null.
     */
    private var areaIcon: Int? = null

    /**
     * needShowDel, needPhoneFormat and inputType are only set in setAttrs. Without attrs, they
     * keep their defaults.
     */
    init {
        attrs?.let {
            setAttrs(it)
        }

        // The binding is built on a later message-loop turn, so it is null right after
        // construction. Methods use null-safe access, setCoverText waits 100 ms, and
        // addTextWatcher creates the binding itself, which the post then keeps with its watchers.
        post {
            if (binding == null) initBinding()
        }
    }

    // read styled attributes
    private fun setAttrs(attrs: AttributeSet) {
        // The reads below name their attributes of aiEditText_attrs: editMode, hint, inputType,
        // phone format, showCity, delete button, textLength, textSize.
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.aiEditText_attrs, 0, 0)
        // Each default here matches the value info gets at construction, so an attribute left
        // unset does not change behaviour.
        info.showCity = typedArray.getBoolean(
            R.styleable.aiEditText_attrs_ai_et_show_city,
            false
        )

        info.editMode = typedArray.getBoolean(
            R.styleable.aiEditText_attrs_ai_et_edit_mode,
            true
        )

        info.hintText = typedArray.getString(
            R.styleable.aiEditText_attrs_ai_et_hint
        ) ?: ""

        info.textSize = typedArray.getInt(
            R.styleable.aiEditText_attrs_ai_et_text_size,
            24
        )

        needShowDel = typedArray.getBoolean(
            R.styleable.aiEditText_attrs_ai_et_show_delete, true
        )

        needPhoneFormat = typedArray.getBoolean(
            R.styleable.aiEditText_attrs_ai_et_phone_format, false
        )

        info.textLength = typedArray.getInt(
            R.styleable.aiEditText_attrs_ai_et_text_length, 14
        )
        // This value is applied to inputField only when initBinding runs, so a later change to
        // this field has no effect on an already built view.
        inputType = typedArray.getInt(
            R.styleable.aiEditText_attrs_ai_et_input_type, InputType.TYPE_CLASS_TEXT)
        // Recycling returns the TypedArray to its pool, so it must come after every read above.
        typedArray.recycle()
    }

    // lifecycle
    override val lifecycle: LifecycleRegistry
        get() = lifecycleRegistry

    /**
     * setAIEditTextInfo swaps the object, but setState and the observers are attached only in
     * initBinding. A replacement made after inflation is not reflected in the views.
     */
    fun getAIEditTextInfo(): AIEditTextInfo = info

    fun setAIEditTextInfo(value: AIEditTextInfo) {
        info = value
    }

    //init binding related
    fun initBinding() {
        // Clears any earlier layout so a repeated initBinding call does not stack a second copy of
        // the field.
        this.removeAllViews()
        // Inflated with no parent and not attached, then added as a child at the very end of this
        // method.
        val btn = DataBindingUtil.inflate<InputFieldBinding>(
            LayoutInflater.from(context), com.aiphone.secondphonenumber.R.layout.common_edit_text, null, false
        )
        binding = btn
        // common text edit setting

        btn.inputField.inputType = inputType
        // Passes info to the layout's data binding, so layout expressions can read its fields and
        // LiveData.
        btn.setState(info)
        btn.inputField.setTextSize(info.textSize.toFloat())
        TextViewCompat.setAutoSizeTextTypeWithDefaults(
            btn.inputField,
            TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
        )
        // Uniform auto-sizing with a 1 sp step. For example, a textSize of 24 lets the text shrink
        // from 24 sp down to 14 sp to fit.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            btn.inputField,
            14,
            info.textSize,
            1,
            TypedValue.COMPLEX_UNIT_SP
        )

        btn.labelView.setTextSize(info.textSize.toFloat())
        // on focus change
        btn.inputField.setOnFocusChangeListener { _, hasFocus ->
            this@AIEditText.setFocusLineColor(hasFocus)
        }

        // edit mode setting
        if (!info.editMode) {
            // In read-only mode the field cannot take focus or show a cursor, auto-sizing is
            // switched off, and both the field and the label are fixed at 27 sp.
            btn.inputField.apply {
                setFocusable(false)
                setFocusableInTouchMode(false)
                setCursorVisible(false)
                setClickable(false)
                TextViewCompat.setAutoSizeTextTypeWithDefaults(
                    this,
                    TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
                )
                setTextSize(27f)              // force size
                btn.labelView.setTextSize(27.0F)
            }
            // In read-only mode the error view turns into grey secondary text placed under the
            // view with id editText, with a 7 dp start margin, and the divider is hidden.
            btn.errorView.let {
                it.setTextColor(context.getColor(com.aiphone.secondphonenumber.R.color.text_sub))
                btn.divider.visibility = View.GONE
                val params = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, // width
                    ViewGroup.LayoutParams.WRAP_CONTENT  // height
                ).apply {
                    topToBottom = com.aiphone.secondphonenumber.R.id.editText
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    marginStart = context.floatDpToPx(7.0f)
                }
                it.layoutParams = params
            }

        }
        // The layout's click handling goes through ClearableTextAction, which receives both the
        // field and this view.
        val clickHandler = ClearableTextAction(btn.inputField, this@AIEditText)
        btn.setHandler(clickHandler)

        // input text
        info.inputText.observe(this) { inputText ->
            // show the delete icon only while there is input
            btn.secondImage.visibility =
                if (needShowDel && !inputText.isNullOrEmpty()) VISIBLE else GONE
            textChangeListener?.invoke(inputText ?: "")
        }

        // Each new errorText value is rendered through setErrText.
        info.errorText.observe(this) {
            setErrText(it)
        }

        // set area code
        info.areaCode.observe(this) { code ->
            applyCountryCode(code, info.showCity)
        }

        // isFirstChange and lastText live in this closure and belong to this one watcher.
        if (needPhoneFormat) {
            var isFirstChange = true
            var lastText = ""
            addTextWatcher(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    val current = s.toString()
                    // The setText below re-enters afterTextChanged. On that pass current equals
                    // lastText, so it returns at once instead of looping. For example, when the
                    // formatted value differs from current, the field is rewritten once and the
                    // second call stops here.
                    if (!isFirstChange && current == lastText) return
                    isFirstChange = false
                    // strip the selected area code from the typed number
                    val code = info.areaCode.value.orEmpty()
                    // With no area code selected, the text is kept as typed and never rewritten.
                    val formatted = if (code.isEmpty()) {
                        current
                    } else {
                        PhoneNumberUtils2.removeAreaCode(current.cleanText(), code)
                    }
                    lastText = formatted
                    if (formatted != current) {
                        binding?.inputField?.setText(formatted)
                    }
                }
            })
        }

        addView(btn.root)
    }

    /**
     * Needs the binding to exist, which it checks with !!. When cvrText is empty, the field has
     * cleaned text and the delete icon is enabled, the field is rewritten with that cleaned text
     * and the icon is shown. Otherwise cvrText replaces the field content and the icon and error
     * view are hidden; for example, "abc" shows abc.
     */
    private fun setCoverTextRaw(cvrText: String) {
        val dataBinding = binding!!
        coverText = cvrText

        val inputField = dataBinding.inputField
        val trimmedEditText = inputField.text.toString().cleanText()
        trimText = trimmedEditText

        val editTextEmpty = cvrText.isEmpty()
        val hasContentToShow = trimmedEditText.isNotEmpty()

        val errorView = dataBinding.errorView
        val iconView = dataBinding.secondImage

        if (editTextEmpty && hasContentToShow && needShowDel) {
            iconView.visibility = VISIBLE
            inputField.setText(trimmedEditText)

            val currentError = info.errorText.value
            val hasError = !currentError.isNullOrEmpty()

            // The error view is only made visible here when errorText already holds a message; its
            // text is set elsewhere.
            if (hasError) {
                errorView.visibility = VISIBLE
            }
        } else {
            iconView.visibility = GONE
            errorView.visibility = GONE
            inputField.setText(cvrText)
        }
    }

    /**
     * Called from the focus listener and from setErrText, and both run only once the binding
     * exists. The divider uses the main colour while focused and the hint colour otherwise.
     */
    private fun setFocusLineColor(needHighLight: Boolean) {
        val dataBinding = binding!!
        if (needHighLight) {
            dataBinding.divider.setBackgroundResource(com.aiphone.secondphonenumber.R.color.main)
        } else {
            dataBinding.divider.setBackgroundResource(com.aiphone.secondphonenumber.R.color.hint)
        }
    }

    /**
     * add a text watcher, creating the binding first if needed
     */
    fun addTextWatcher(listener: TextWatcher){
        if (this.binding == null) {
            initBinding()
        }
        val dataBinding = binding!!
        // Watchers accumulate, so each call adds another listener to the field.
        dataBinding.inputField.addTextChangedListener(listener)
    }
    // ===============================================Area code===================================================================
    fun getFlagResId(region: String?): Int? {
        // A null region yields the name flag_null. For example, region de looks up drawable
        // flag_de, and a zero id or a lookup exception falls back to flag_us. Despite the Int?
        // type, this method never returns null.
        val flagName = "flag_$region"
        val packageName = context.packageName
        val id = try {
            val result = context.resources.getIdentifier(flagName,"drawable",packageName)
            if (result ==0) { com.aiphone.secondphonenumber.R.drawable.flag_us } else { result }
        } catch (e: Exception) {  com.aiphone.secondphonenumber.R.drawable.flag_us }
        return id
    }

    // resolve the flag drawable for a calling code
    suspend fun findFlagResId(code: String): Int? {
        // Suspends only at this call. The region returned by PhoneNumberUtils2 goes straight into
        // getFlagResId.
        val region = PhoneNumberUtils2.getRegionForCallingCode(code)
        return getFlagResId(region)
    }

    // set area code
    fun setPhoneCode(code: String, needUpdate: Boolean) {
        // LiveData.setValue must run on the main thread. If the areaCode observer is active, it
        // also calls applyCountryCode with info.showCity, so applyCountryCode can run twice for
        // one call.
        info.areaCode.value = code
        applyCountryCode(code, needUpdate)
    }

    fun applyCountryCode(code: String, needUpdate: Boolean) {
        // For example, code 44 sets the label to +44.
        binding?.labelView?.text = "+$code"
        if(needUpdate) {
            // The flag lookup runs only when no icon is cached. It runs on IO, and the flag is
            // loaded back on Main because it touches views.
            if (areaIcon == null) {
               lifecycleScope.launch(Dispatchers.IO) {
                   val flag = findFlagResId(code)
                   withContext(Dispatchers.Main) {
                       flag?.let { binding?.firstImage?.loadCircleImage(it) }
                   }
               }
            }
            // The current field text is cleaned, stripped of the code and written back. With phone
            // formatting on, this setText also passes through the watcher set up in initBinding.
            val input = binding?.inputField?.text
            val newInput = PhoneNumberUtils2.removeAreaCode(input.toString().cleanText(), code)
            binding?.inputField?.setText(newInput)
            // Clearing the cache means the next update looks up the flag again unless setAreaIcon
            // or setAreaIconByShortCC runs first.
            areaIcon = null
        }
    }

    // set lifecycle state to created
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Moving from INITIALIZED to CREATED lets observers register without yet receiving values.
        lifecycle.currentState = Lifecycle.State.CREATED
    }

    // set lifecycle state to created
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropping back to CREATED from RESUMED dispatches ON_PAUSE and ON_STOP, so the LiveData
        // observers stop receiving updates after detach.
        lifecycle.currentState = Lifecycle.State.CREATED
    }

    // set lifecycle state to start and resumed
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // VISIBLE drives the registry to RESUMED and makes observers active, while GONE or
        // INVISIBLE brings it back to CREATED. Other values are ignored.
        when (visibility) {
            View.VISIBLE -> {
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START)
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            }
            View.GONE,
            View.INVISIBLE -> {
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }
        }
    }

    // set area icon
    fun setAreaIcon(flag: Int) {
        // Caching the id makes the next applyCountryCode with needUpdate skip the IO lookup.
        areaIcon = flag

        binding?.firstImage?.let { imgView ->
            imgView.loadCircleImage(flag)
        }
    }

    // set area icon by short country code
    fun setAreaIconByShortCC(shortCC: String) {
        // getFlagResId falls back to flag_us rather than returning null, so the cached value is
        // non-null here.
        areaIcon = getFlagResId(shortCC)

        binding?.firstImage?.let { imgView ->
            imgView.loadCircleImage(areaIcon!!)
        }
    }


    /**
     * set place holder
     */
    fun setCoverText(cvrText: String) {
        // The 100 ms delay gives the runnable posted by init time to build the binding before
        // setCoverTextRaw uses it.
        if (binding == null) {
            val delayMs = 100L
            postDelayed({ setCoverTextRaw(cvrText) }, delayMs)
        } else {
            setCoverTextRaw(cvrText)
        }
    }

    fun setEditDivideVisible(isVisible: Boolean) {
        binding?.divider?.visibility = if(isVisible) VISIBLE else GONE
    }

    /**
     * set edit mode
     */
    fun setEditMode(isEditable: Boolean) {
        // Toggles the same four properties that initBinding turns off for read-only mode. The 27
        // sp size and the auto-size change are left as they are.
        binding?.inputField?.apply {
            setFocusable(isEditable)
            setFocusableInTouchMode(isEditable)
            setCursorVisible(isEditable)
            setClickable(isEditable)
        }
    }

    /**
     * set text style
     */
    fun setEditTextStyle(isBold: Boolean) {
        val style = if (isBold) Typeface.BOLD else Typeface.NORMAL
        // A null typeface keeps the field's default family, and only bold or normal weight is
        // applied.
        binding?.inputField?.setTypeface(null, style)
    }

    /**
     * set error text
     */
    fun setErrText(errText: String?) {
        // Before inflation the call is dropped. The errorText observer repeats it once the binding
        // exists.
        val dataBinding = binding ?: return

        val field = dataBinding.inputField
        val divider = dataBinding.divider
        val errorView = dataBinding.errorView

        val hasError = !errText.isNullOrEmpty()

        if (!hasError) {
            // Clearing an error restores the divider colour that matches the field's current
            // focus.
            setFocusLineColor(field.hasFocus())
            errorView.visibility = GONE
        } else {
            // The shown message comes from errText.
            val cs = errText
            errorView.text =cs
            // An error turns the divider red and overrides the focus colour until the error is
            // cleared.
            divider.setBackgroundResource(com.aiphone.secondphonenumber.R.color.red)
            errorView.visibility = VISIBLE
        }
    }

    /**
     * set on text change
     */
    fun setOnTextChange(onTextChange: (text: String) -> Unit) {
        textChangeListener = onTextChange
    }

    /**
     * set input area code
     */
    fun setInputAreaCode(inputAreaCode: String) {
        // Only the areaCode field changes here. info.areaCode, the label and the field text stay
        // untouched, unlike with setPhoneCode.
        areaCode = inputAreaCode
    }

    /**
     * set check listener
     */
    fun setOnCheckListener(change: CheckListener) {
        this.checkListener = change
    }

    /**
     *  set text
     */
    fun setText(text: String) {
        // Before inflation this call does nothing, and it does not write to any info field
        // directly.
        binding?.inputField?.setText(text)
    }

    /**
     * get text result
     */
    fun getInputText(): String {
        // get raw input value
        return info.inputText.value ?: ""
    }

    companion object {
        /** Whether this field shows its delete icon while it holds text (its showDel attribute). */
        @JvmStatic
        fun canShowDel(editText: AIEditText): Boolean = editText.needShowDel
    }
}

/*
 * Shows a three-box area code entry built the same way as the verification-code view. Styled
 * colors go to each VerifyCodeItemView, focus is requested on the EditText when it is found, and a
 * text watcher and click listeners are attached. refreshItems mirrors the field's text into the
 * boxes, one character each, and toggles the listener activity's continue button. Below three
 * characters the button is not clickable and uses the disabled background; at three or more it is
 * clickable with the main background. Attaching refreshes the boxes and posts a keyboard task
 * after 100 ms, and clicks refocus the field and post it again.
 */
package ai.braw.common.widget

import ai.braw.number.choose.NumChooseAreaCodeActivity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import com.aiphone.secondphonenumber.R

class AreaCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_STYLE) : RelativeLayout(context, attrs, defStyleAttr), View.OnClickListener {
    companion object {
        const val DEFAULT_STYLE = 0
    }

    private val items = ArrayList<VerifyCodeItemView>()
    val mEtInput: EditText
    private var mainColor: Int = 0xffffffff.toInt()
    private var hintColor: Int = 0xffffffff.toInt()
    private var textColor: Int = 0xffffffff.toInt()
    /**
     * Typed as Any but cast to NumChooseAreaCodeActivity in refreshItems, so it must be null or
     * that activity, and that activity's continueTextView must already be set.
     */
    var listener: Any? = null

    init {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.AreaCodeView)
        mainColor = arr.getColor(R.styleable.AreaCodeView_vc_main_color, resources.getColor(R.color.main))
        hintColor = arr.getColor(R.styleable.AreaCodeView_vc_hint_color, resources.getColor(R.color.hint))
        textColor =
                arr.getColor(R.styleable.AreaCodeView_vc_text_color, resources.getColor(R.color.text_main))
        arr.recycle()
        View.inflate(context, R.layout.common_view_area_code, this)
        mEtInput = findViewById(R.id.et_input)
        mEtInput.requestFocus()
        items.add(findViewById(R.id.item_view1))
        items.add(findViewById(R.id.item_view2))
        items.add(findViewById(R.id.item_view3))
        items.forEach { view ->
            view.focusedColor = mainColor
            view.idleColor = hintColor
            view.textColor = textColor
            view.textView.setTextColor(textColor)
            view.indicatorView.setBackgroundColor(view.focusedColor)
        }
        findViewById<FrameLayout>(R.id.fl_root).setOnClickListener(this)
        mEtInput.addTextChangedListener(AreaCodeTextWatcher(this))
        items.forEach { it.setOnClickListener(this) }
    }

    fun refreshItems() {
        val content = mEtInput.text.toString()
        val length = mEtInput.length()
        // Example: text "21" puts "2" and "1" in the first two boxes, clears the third, leaves the
        // button disabled and focuses the third box.
        items.forEachIndexed { index, view ->
            if (index < length) {
                view.setText(content.substring(index, index + 1))
            } else {
                view.setText("")
            }
            view.setFocus(false)
        }
        // items[length] is only read below three, where the index exists; longer text still fills
        // just three boxes and enables the button.
        if (length < 3) {
            (listener as NumChooseAreaCodeActivity?)?.apply {
                continueTextView!!.isClickable = false
                continueTextView!!.setBackgroundResource(R.drawable.btn_main_bg_disable)
            }
            items[length].setFocus(true)
        } else {
            (listener as NumChooseAreaCodeActivity?)?.apply {
                continueTextView!!.isClickable = true
                continueTextView!!.setBackgroundResource(R.drawable.btn_main_bg)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        refreshItems()
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        postDelayed(AreaCodeKeyboardTask(manager, this), 100)
    }

    /**
     * Any click on the root or a box refocuses the field and posts the keyboard task again.
     */
    override fun onClick(v: View) {
        mEtInput.apply {
            requestFocus()
        }
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        postDelayed(AreaCodeKeyboardTask(manager, this), 100)
    }

    /**
     * Detaching drops the focus mark from every box; the next attach sets it again through
     * refreshItems.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        items.forEach {
            it.setFocus(false)
        }
    }


    fun setErrorColor(@ColorInt color: Int) {
        items.forEach {
            it.setIndicatorColor(color)
            it.setTextErrorColor(color)
        }
    }
}

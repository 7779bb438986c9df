/*
 * Shows a four-box code entry over one EditText. Styled colors are read once and applied to each
 * VerifyCodeItemView box, and a text watcher and click listeners are attached to the field and
 * boxes. refreshItems copies the field's text into the boxes, one character each, and moves the
 * focus mark to the next empty box. It calls listener.onDismiss while fewer than four characters
 * are present and onSelected with the text once four are. Attaching refreshes the boxes and posts
 * a keyboard task 100 ms later, clicks refocus the field and post it again, and detaching clears
 * every box's focus.
 */
package ai.braw.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import app.dialog.SelectionCallback
import com.aiphone.secondphonenumber.R

class AIVerifyCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_STYLE) : RelativeLayout(context, attrs, defStyleAttr), View.OnClickListener {
    companion object {
        const val DEFAULT_STYLE = 0
    }


    /**
     * Boxes in display order; refreshItems indexes them by character position, so this order must
     * match the order of the text.
     */
    private val items = ArrayList<VerifyCodeItemView>()
    val mEtInput: EditText
    /**
     * Opaque white placeholders; init replaces all three with the styled attribute or, when it is
     * absent, the app's color resource.
     */
    private var mainColor: Int = 0xffffffff.toInt()
    private var hintColor: Int = 0xffffffff.toInt()
    private var textColor: Int = 0xffffffff.toInt()
    var listener: SelectionCallback? = null

    init {
        // The main color, the text color and the hint color of the styleable.
        val arr = context.obtainStyledAttributes(attrs, R.styleable.AIVerifyCodeView)
        mainColor = arr.getColor(R.styleable.AIVerifyCodeView_vc_main_color, resources.getColor(R.color.main))
        hintColor = arr.getColor(R.styleable.AIVerifyCodeView_vc_hint_color, resources.getColor(R.color.hint))
        textColor =
                arr.getColor(R.styleable.AIVerifyCodeView_vc_text_color, resources.getColor(R.color.text_main))
        arr.recycle()
        View.inflate(context, R.layout.common_view_verity_code, this)
        mEtInput = findViewById(R.id.et_input)
        // the field's hint is the layout's android:hint on this view
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.hint)).apply { mEtInput.hint = getText(0); recycle() }
        items.add(findViewById(R.id.item_view1))
        items.add(findViewById(R.id.item_view2))
        items.add(findViewById(R.id.item_view3))
        items.add(findViewById(R.id.item_view4))
        items.forEach { view ->
            view.focusedColor = mainColor
            view.idleColor = hintColor
            view.textColor = textColor
            view.textView.setTextColor(textColor)
            view.indicatorView.setBackgroundColor(view.focusedColor)
        }
        findViewById<FrameLayout>(R.id.fl_root).setOnClickListener(this)
        mEtInput.addTextChangedListener(VerifyCodeTextWatcher(this))
        items.forEach { it.setOnClickListener(this) }
    }

    fun refreshItems() {
        val content = mEtInput.text.toString()
        val length = mEtInput.length()
        // Example: text "12" puts "1" and "2" in the first two boxes, empties the last two, then
        // focuses the box at index 2.
        items.forEachIndexed { index, view ->
            if (index < length) {
                view.setText(content.substring(index, index + 1))
            } else {
                view.setText("")
            }
            view.setFocus(false)
        }
        // Four characters complete the code. Longer text still fills only four boxes and also goes
        // to onSelected, so items[length] is only read when it is a valid index.
        if (length < 4) {
            listener?.onDismiss()
            items[length].setFocus(true)
        } else {
            listener?.onSelected(content)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        refreshItems()
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        postDelayed(VerifyCodeKeyboardTask(manager, this), 100)
    }

    /**
     * Root and box clicks land here alike: the field gets focus, and the keyboard task is posted
     * after the same 100 ms delay used on attach.
     */
    override fun onClick(v: View) {
        mEtInput.apply {
            requestFocus()
        }
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        postDelayed(VerifyCodeKeyboardTask(manager, this), 100)
    }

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

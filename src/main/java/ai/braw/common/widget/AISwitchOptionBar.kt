/*
 * Builds a settings row from common_switch_option_bar: a title, an optional icon, an optional
 * description and a MaterialSwitch. When attributes are present, init fills the texts, the icon
 * and the switch's starting state from them. It then attaches an OptionBarToggleListener built
 * with this bar, so the starting state is set before that listener exists. setSwitchBtn changes
 * the state at runtime.
 */
package ai.braw.common.widget

import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.dialog.BooleanCallback
import com.aiphone.secondphonenumber.R
import com.google.android.material.materialswitch.MaterialSwitch
import android.widget.ImageView
import android.widget.TextView

/**
 *              偏好设置 - 开关框
 */
class AISwitchOptionBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var listener: BooleanCallback? = null
    /** 开关框按钮 */
    private lateinit var ivSwitch: MaterialSwitch

    companion object {
        /** 属性默认值 */
        const val DEFAULT_VALUE = 0
    }

    /**
     * ivSwitch is looked up right after inflation, so setSwitchBtn also works without attrs.
     */
    init {
        LayoutInflater.from(getContext()).inflate(R.layout.common_switch_option_bar, this, true)
        ivSwitch = findViewById(R.id.ivSwitch)
        // 获取自定义属性集
        if (attrs != null) {
            // DEFAULT_VALUE serves here as both the defStyleAttr and defStyleRes arguments, and
            // below as the fallback icon id, where 0 means no icon.
            val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.AISwitchOptionBar, DEFAULT_VALUE, DEFAULT_VALUE);
            // 首先，提取所有的属性值
            val titleValue = typedArray.getString(R.styleable.AISwitchOptionBar_ai_switch_title);
            val iconValue = typedArray.getResourceId(R.styleable.AISwitchOptionBar_ai_switch_icon, DEFAULT_VALUE)
            val descriptionValue = typedArray.getString(R.styleable.AISwitchOptionBar_ai_switch_content)
            val defaultChecked = typedArray.getBoolean(R.styleable.AISwitchOptionBar_ai_switch_checked, false)
            //获取TextView控件，进行逻辑处理
            if (!TextUtils.isEmpty(titleValue)) {
                val title = findViewById<TextView>(R.id.tvLeftText)
                title.text = titleValue
            }
            // 底部：描述
            if (!TextUtils.isEmpty(descriptionValue)) {
                val bottomText: TextView = findViewById(R.id.tvBottomText)
                bottomText.visibility = View.VISIBLE
                bottomText.text = descriptionValue
            }
            if (iconValue != DEFAULT_VALUE) {
                val leftIcon = findViewById<ImageView>(R.id.ivLeftIcon)
                leftIcon.visibility = View.VISIBLE
                leftIcon.setImageResource(iconValue)
            }
            ivSwitch = findViewById(R.id.ivSwitch)
            // This runs before the change listener is attached at the end of init, so the XML
            // starting value does not reach that listener.
            ivSwitch.isChecked = defaultChecked
            typedArray.recycle()
        }
        // The listener is attached whether or not attrs exist, so a bar built from code gets it
        // too.
        ivSwitch.setOnCheckedChangeListener(OptionBarToggleListener(this))
    }

    fun setSwitchBtn(checked: Boolean) {
        // Unlike the XML start value, this change does reach the attached listener when the state
        // actually flips, since CompoundButton notifies its OnCheckedChangeListener on
        // programmatic changes too.
        ivSwitch.setChecked(checked)
    }

}

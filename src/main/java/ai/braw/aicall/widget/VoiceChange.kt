/*
 * Builds a tappable horizontal row with a voice icon, the current voice-effect name and a trailing
 * icon, and passes each click on the row to one stored callback. Callers set the label from an
 * effect code with setEffectName and register the callback through either setVoiceChange overload.
 * Both overloads write the same field, so the later registration replaces the earlier one.
 */
package ai.braw.aicall.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util.floatDpToPx
import com.aiphone.secondphonenumber.R

/**
 * 标记改变语音
 */
class VoiceChange : LinearLayout {

    // 变声器名称
    private val effectNameView: TextView

    // 变声器回调监听
    private var voiceChangeListener: (() -> Unit)? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @SuppressLint("RestrictedApi")
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {

        val padding = context.floatDpToPx(4f)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundResource(R.drawable.bg_voice_change)
        removeAllViews()

        // These params are 24dp square and go only to the leading icon. The name and the trailing
        // icon get LinearLayout's default wrap-content params.
        val layoutParams = ViewGroup.LayoutParams(
            context.floatDpToPx(24f),
            context.floatDpToPx(24f)
        )

        addView(ImageView(context).apply {
            setImageResource(R.drawable.ic_nav_voice)
            setPadding(0, 0, padding, 0)
            setLayoutParams(layoutParams)
        })

        effectNameView = TextView(context).apply {
            textSize = 14f
            gravity = Gravity.CENTER
        }
        addView(effectNameView)

        addView(ImageView(context).apply {
            setImageResource(
                R.drawable.ic_area_choose
            )
            setPadding(
                context.floatDpToPx(2f),
                0,
                context.floatDpToPx(4f),
                0
            )
        })

        // The listener stays null until a setVoiceChange overload runs, so clicks before then do
        // nothing.
        setOnClickListener {
            voiceChangeListener?.invoke()
        }
    }

    // 设置变声器名称
    fun setEffectName(effectId: Int) {
        // Unknown codes fall through to the generic label, including DEFAULT_VALUE (0):
        // setEffectName(0) shows "Voice Change".
        val name = when (effectId) {
            0x02020200 -> "Old Man"
            0x02020300 -> "Boy"
            0x02020400 -> "Sister"
            0x02020500 -> "Girl"
            else -> "Voice Change"
        }
        effectNameView.text = name
    }

    // 设置变声器回调
    fun setVoiceChange(onChange: () -> Unit) {
        this.voiceChangeListener = onChange
    }

    /** The row as an on/off switch: each click flips its selected state and reports it. */
    fun setVoiceChange(onChange: (Boolean) -> Unit) {
        // Flips the view's selected state before reporting it. Starting unselected, the first
        // click passes true and the second passes false.
        this.voiceChangeListener = {
            isSelected = !isSelected
            onChange(isSelected)
        }
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}

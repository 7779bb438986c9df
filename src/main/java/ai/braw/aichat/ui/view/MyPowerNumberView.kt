/*
 * Compound card for one number. It inflates its own layout and exposes setters for the title,
 * subtitle and expired badge; getOriNumber reads the title back as plain digits.
 */
package ai.braw.aichat.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.aiphone.secondphonenumber.R
import app.util.PhoneNumberUtils2

class MyPowerNumberView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    lateinit var tvSubText: TextView
    lateinit var tvTitle: TextView
    lateinit var tvExpired: TextView

    init {
        // Attaches the inflated children to this FrameLayout; the findViewById calls below need it
        // done first.
        LayoutInflater.from(context).inflate(R.layout.view_my_power_number, this, true)
        tvSubText = findViewById(R.id.tvSubText)
        tvTitle = findViewById(R.id.tvTitle)
        tvExpired = findViewById(R.id.expiredTv)
    }

    fun setTitle(data: String) {
        tvTitle.setText(data)
    }
    fun setSubTitle(text: String) {
        tvSubText.setText(text)
    }

    fun setExpiredStatus(isExpired:Boolean){
        // The expired label is GONE rather than INVISIBLE, so it takes no space when hidden.
        tvExpired.visibility = if(isExpired){
            VISIBLE
        }else{
            GONE
        }
    }
    fun getOriNumber(): String{
        val text = tvTitle.text.toString()
        // An empty title returns "" at once; any other title is reduced by digitsOnly.
        if (text.isEmpty()) return ""
        return PhoneNumberUtils2.digitsOnly(text)
    }

}

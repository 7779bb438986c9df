package app.ext

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.aiphone.secondphonenumber.R
import extensions.setHighlightText

/**
 * The search lists' highlight: text with every occurrence of keyword in the app's main colour; null
 * text shows empty, a null keyword shows the plain text.
 */
fun TextView.setHighlightText(text: String?, keyword: String?) {
    setHighlightText(text ?: "", keyword ?: "", ContextCompat.getColor(context, R.color.main))
}

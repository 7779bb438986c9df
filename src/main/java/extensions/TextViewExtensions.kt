package extensions

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/**
 * Shows text with every occurrence of keyword (ignoring case) in color, as the contact lists mark
 * the searched letters or digits. An empty keyword shows the plain text.
 */
fun TextView.setHighlightText(text: String, keyword: String, color: Int) {
    if (keyword.isEmpty()) {
        this.text = text
        return
    }
    val spannable = SpannableString(text)
    var start = text.indexOf(keyword, ignoreCase = true)
    while (start >= 0) {
        spannable.setSpan(ForegroundColorSpan(color), start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = text.indexOf(keyword, start + keyword.length, ignoreCase = true)
    }
    this.text = spannable
}

/*
 * An input filter that lets typed or pasted text through only up to its first character in the
 * range U+4E00 to U+9FA5.
 */
package app.dialog;

import ai.braw.common.widget.AIEditText;

import android.text.InputFilter;
import android.text.Spanned;

public final class ChineseCharInputFilter implements InputFilter {
    public final AIEditText editText;

    public ChineseCharInputFilter(AIEditText editText) {
        this.editText = editText;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Cut the input before the first CJK unified ideograph
        for (int index = start; index < end; index++) {
            char charAt = source.charAt(index);
            if ('\u4e00' <= charAt && charAt < '\u9fa6') {
                // For source "ab中c" with start 0 and end 4 the result is "ab"; an ideograph at
                // start gives an empty string, so nothing is inserted.
                return source.toString().substring(start, index);
            }
        }
        // Returning null keeps the source as it is.
        return null;
    }
}

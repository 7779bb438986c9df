/*
 * After every edit of the feedback note, rebuilds the counter in the target AIFeedbackActivity's
 * questionTypeTitle view. It shows the current length against 500, colors the count, and enables
 * the view only once the note reaches five characters. The watcher only reports the length and
 * does not cut the text.
 */
package ai.braw.setting.ui.feedback;

import ai.braw.setting.ui.feedback.AIFeedbackActivity;
import app.databinding2.AbstractFeedbackBinding;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import kotlin.text.StringsKt;

/**
 * Note field of the feedback screen: shows the "N/500" counter and enables it from 5 characters
 * (kind 18 of the shrinker-merged app.aicall.ui.TextChangeDispatcher, moved here).
 */
public final class FeedbackCountTextWatcher implements TextWatcher {
    public final Object target;

    public FeedbackCountTextWatcher(Object target) {
        this.target = target;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
                StringBuilder sb = new StringBuilder();
                // For example, a four-character note gives "4/500" with the view disabled, and a
                // fifth character enables it.
                int length = editable.length();
                sb.append(length);
                sb.append("/500");
                String sb2 = sb.toString();
                SpannableString spannableString = new SpannableString(sb2);
                // The span runs from index 0 up to the slash, so in "12/500" only "12" takes the
                // color. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#00C699")), 0, StringsKt.indexOf(sb2, '/', 0, false), 33);
                AIFeedbackActivity aIFeedbackActivity = (AIFeedbackActivity) this.target;
                ((AbstractFeedbackBinding) aIFeedbackActivity.getMBinding()).questionTypeTitle.setText(spannableString);
                ((AbstractFeedbackBinding) aIFeedbackActivity.getMBinding()).questionTypeTitle.setEnabled(length >= 5);
                return;
    }
}

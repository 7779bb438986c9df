/*
 * Filters the country code picker as the user types. After each edit, the field's text is trimmed
 * at both ends and passed to the activity's filterByKeyword. The other two TextWatcher callbacks
 * do nothing.
 */
package ai.braw.common.pickcc;

import ai.braw.common.pickcc.CountryCodePickerActivity;
import android.text.Editable;
import android.text.TextWatcher;
import kotlin.jvm.internal.Intrinsics;

/**
 * Search field of the country code picker: filters the list by the trimmed text
 * (kind 5 of the shrinker-merged app.aicall.ui.TextChangeDispatcher, moved here).
 */
public final class KeywordFilterTextWatcher implements TextWatcher {
    public final Object target;

    public KeywordFilterTextWatcher(Object target) {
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
                CountryCodePickerActivity countryCodePickerActivity = (CountryCodePickerActivity) this.target;
                String obj2 = String.valueOf(editable);
                // Trim characters up to and including space from both ends
                int end = obj2.length() - 1;
                int start = 0;
                boolean startFound = false;
                while (start <= end) {
                    // Any char with code 32 or below counts as blank, so tabs and newlines are
                    // trimmed as well as spaces. The scan moves start forward to the first
                    // non-blank char, then moves end back to the last one.
                    boolean blank = Intrinsics.compare(obj2.charAt(!startFound ? start : end), 32) <= 0;
                    if (!startFound) {
                        if (!blank) {
                            startFound = true;
                        } else {
                            start++;
                        }
                    } else {
                        if (!blank) {
                            break;
                        }
                        end--;
                    }
                }
                // Example: for "  us \n", start stops at 2 and end at 3, giving "us". Empty or
                // all-blank text leaves start past end and yields the empty string.
                String obj3 = obj2.subSequence(start, end + 1).toString();
                countryCodePickerActivity.filterByKeyword(obj3);
                return;
    }
}

package app.lang.picker;

import android.text.Editable;
import android.text.TextWatcher;
import app.databinding2.AbstractCallerBinding;
import app.flow.SendChannels;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.ProducerScope;

/**
 * Search field of the caller (language) picker: sends each text to the search channel and shows
 * the clear button only for a non-empty query
 * (kind 6 of the shrinker-merged app.aicall.ui.SearchTextWatcher, moved here).
 */
public final class CallerSearchTextWatcher implements TextWatcher {

    public final Object target;
    public final Object extra;

    public CallerSearchTextWatcher(Object target, Object extra) {
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // 8 is View.GONE and 0 is View.VISIBLE throughout this method.
        int i2 = 8;
                Intrinsics.checkNotNullParameter(editable, "s");
                ProducerScope channel6 = (ProducerScope) this.target;
                boolean z5 = SendChannels.trySendFailed(channel6, editable.toString());
                ((AbstractCallerBinding) this.extra).clearSearchButton.setVisibility(editable.length() > 0 ? 0 : i2);
                return;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

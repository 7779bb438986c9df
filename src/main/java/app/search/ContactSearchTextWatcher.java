package app.search;

import ai.braw.common.base.activity.BaseDbActivity;
import ai.braw.contacts.ui.search.SearchContactActivity;
import android.text.Editable;
import android.text.TextWatcher;
import app.binding3.SearchBinding;
import app.flow.ChannelLike;
import app.flow.DelegatedChannel;
import app.flow.FailedResult;
import kotlin.jvm.internal.Intrinsics;

/**
 * Search field of the contact search: sends each text to the search channel; the clear button and
 * the result list show only for a non-empty query
 * (kind 4 of the shrinker-merged app.aicall.ui.SearchTextWatcher, moved here).
 */
public final class ContactSearchTextWatcher implements TextWatcher {

    public final Object target;
    public final Object extra;

    public ContactSearchTextWatcher(Object target, Object extra) {
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // 8 is View.GONE and 0 is View.VISIBLE throughout this method.
        int i2 = 8;
                Intrinsics.checkNotNullParameter(editable, "s");
                ChannelLike channel4 = (ChannelLike) this.target;
                boolean z4 = ((DelegatedChannel) channel4).delegate.trySend(editable.toString()) instanceof FailedResult;
                BaseDbActivity searchContactActivity = (SearchContactActivity) this.extra;
                ((SearchBinding) searchContactActivity.getMBinding()).clearButton.setVisibility(editable.length() > 0 ? 0 : 8);
                ((SearchBinding) searchContactActivity.getMBinding()).contactsList.setVisibility(editable.length() > 0 ? 0 : i2);
                return;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

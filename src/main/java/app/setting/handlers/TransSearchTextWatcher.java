/*
 * Sends each edit of the translation language search field to a channel, then shows or hides the
 * screen's icon and list by whether the text is empty. Both collaborators arrive as plain objects
 * and are cast on every edit.
 */
package app.setting.handlers;

import ai.braw.common.base.activity.BaseDbActivity;
import ai.braw.setting.ui.set.SearchTransActivity;
import android.text.Editable;
import android.text.TextWatcher;
import app.databinding2.AbstractListInputBinding;
import app.flow.ChannelLike;
import app.flow.DelegatedChannel;
import app.flow.FailedResult;
import kotlin.jvm.internal.Intrinsics;

/**
 * Search field of the translation language search: sends each text to the search channel; the
 * clear icon and the list show only for a non-empty query
 * (kind 7 of the shrinker-merged app.aicall.ui.SearchTextWatcher, moved here).
 */
public final class TransSearchTextWatcher implements TextWatcher {

    /**
     * target must be a DelegatedChannel and extra a SearchTransActivity; a wrong type passes the
     * constructor and fails with ClassCastException only at the first edit.
     */
    public final Object target;
    public final Object extra;

    public TransSearchTextWatcher(Object target, Object extra) {
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // 8 is View.GONE and 0 is View.VISIBLE, so empty text (length 0) hides both views.
        int i2 = 8;
                Intrinsics.checkNotNullParameter(editable, "s");
                ChannelLike channel7 = (ChannelLike) this.target;
                // trySend does not suspend, so it can run from this UI callback; the views below
                // update whatever it returns.
                boolean z6 = ((DelegatedChannel) channel7).delegate.trySend(editable.toString()) instanceof FailedResult;
                BaseDbActivity searchTransActivity = (SearchTransActivity) this.extra;
                ((AbstractListInputBinding) searchTransActivity.getMBinding()).icon.setVisibility(editable.length() > 0 ? 0 : 8);
                ((AbstractListInputBinding) searchTransActivity.getMBinding()).listRv.setVisibility(editable.length() > 0 ? 0 : i2);
                return;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

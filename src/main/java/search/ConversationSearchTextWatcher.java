/*
 * Pushes each edit of the search field into a producer channel and shows or hides the clear icon
 * and the result list. target is the channel's ProducerScope, which receives the full text. extra
 * is the SearchConversationActivity whose binding is updated. Both are cast on every call, so the
 * constructor arguments must have those types.
 */
package search;

import ai.braw.aichat.ui.search.SearchConversationActivity;
import ai.braw.common.base.activity.BaseDbActivity;
import android.text.Editable;
import android.text.TextWatcher;
import app.flow.SendChannels;
import app.ui.binding2.SearchBaseBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.ProducerScope;

/**
 * Search field of the conversation search: sends each text to the search channel; the clear
 * image and the list show only for a non-empty query
 * (kind 3 of the shrinker-merged app.aicall.ui.SearchTextWatcher, moved here).
 */
public final class ConversationSearchTextWatcher implements TextWatcher {

    public final Object target;
    public final Object extra;

    public ConversationSearchTextWatcher(Object target, Object extra) {
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int i2 = 8;
                Intrinsics.checkNotNullParameter(editable, "s");
                ProducerScope channel3 = (ProducerScope) this.target;
                // The text is sent before the views change, and the returned flag is not read.
                boolean z3 = SendChannels.trySendFailed(channel3, editable.toString());
                // 0 is View.VISIBLE and 8 is View.GONE. Typing "a" (length 1) shows both views,
                // and clearing the field back to length 0 hides them.
                BaseDbActivity searchConversationActivity = (SearchConversationActivity) this.extra;
                ((SearchBaseBinding) searchConversationActivity.getMBinding()).clearImage.setVisibility(editable.length() > 0 ? 0 : 8);
                ((SearchBaseBinding) searchConversationActivity.getMBinding()).conversationList.setVisibility(editable.length() > 0 ? 0 : i2);
                return;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

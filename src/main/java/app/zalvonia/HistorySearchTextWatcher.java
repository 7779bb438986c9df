package app.zalvonia;

import ai.braw.aichat.ui.face_trans.history_detail.ZalvoNiaHistoryDetailActivity;
import android.text.Editable;
import android.text.TextWatcher;
import app.flow.SendChannels;
import app.ui.binding2.ChatHistoryBaseBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.ProducerScope;

/**
 * Search field of the face translation history detail: sends each text to the search channel;
 * the history list shows only for a non-empty query
 * (kind 2 of the shrinker-merged app.aicall.ui.SearchTextWatcher, moved here).
 */
public final class HistorySearchTextWatcher implements TextWatcher {

    public final Object target;
    public final Object extra;

    public HistorySearchTextWatcher(Object target, Object extra) {
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // 8 is View.GONE and 0 is View.VISIBLE throughout this method.
        int i2 = 8;
                Intrinsics.checkNotNullParameter(editable, "s");
                ProducerScope channel2 = (ProducerScope) this.target;
                boolean z2 = SendChannels.trySendFailed(channel2, editable.toString());
                ZalvoNiaHistoryDetailActivity activity = (ZalvoNiaHistoryDetailActivity) this.extra;
                ((ChatHistoryBaseBinding) activity.getMBinding()).historyRecycler
                        .setVisibility(editable.length() > 0 ? 0 : i2);
                return;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

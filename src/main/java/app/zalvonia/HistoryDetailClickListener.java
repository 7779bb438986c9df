/*
 * Handles clicks on the history-detail screen. Action 0 clears the search field. Any other action
 * leaves search mode: it shows the title bar and content, hides the search field's parent
 * container, and fills the adapter from the view model's current message list. When that list is
 * missing or empty, the empty view is shown instead.
 */
package app.zalvonia;

import ai.braw.aichat.ui.face_trans.history_detail.ZalvoNiaHistoryDetailActivity;
import ai.braw.aichat.ui.face_trans.history_detail.ZalvoNiaHistoryDetailViewModel;

import android.view.View;

import java.util.List;

import app.ui.binding2.ChatHistoryBaseBinding;

public final class HistoryDetailClickListener implements View.OnClickListener {
    public final ZalvoNiaHistoryDetailActivity binding;
    public final int action;

    public HistoryDetailClickListener(final ZalvoNiaHistoryDetailActivity binding, final int action) {
        this.action = action;
        this.binding = binding;
    }

    @Override
    public final void onClick(final View v) {
        switch (this.action) {
            case 0:
                ((ChatHistoryBaseBinding) this.binding.getMBinding()).etSearch.setText(null);
                break;
            default: {
                ((ChatHistoryBaseBinding) this.binding.getMBinding()).titleBar.setVisibility(View.VISIBLE);
                ((View) ((ChatHistoryBaseBinding) this.binding.getMBinding()).etSearch.getParent()).setVisibility(View.GONE);
                ((ChatHistoryBaseBinding) this.binding.getMBinding()).content.setVisibility(View.VISIBLE);
                // This is the current LiveData value, which is null until something sets the
                // messages.
                List list = (List) ((ZalvoNiaHistoryDetailViewModel) this.binding
                        .getMViewModel()).getMessages().getValue();
                // A null or empty list shows the empty view and leaves the adapter untouched.
                if (list != null && !list.isEmpty()) {
                    ((ChatHistoryBaseBinding) this.binding.getMBinding()).emptyView.setVisibility(View.GONE);
                    this.binding.getAdapter().addMessages(list);
                } else {
                    ((ChatHistoryBaseBinding) this.binding.getMBinding()).emptyView.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }
}

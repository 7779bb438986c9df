/*
 * Keeps the prompt row binding and the adapter that created it, so a bind can hand that adapter to
 * the row's layout through TopicAdapterRef.
 */
package aireply.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding3.PromptItemBinding;

public final class TopicManagerViewHolder extends RecyclerView.ViewHolder {
    public final TopicListAdapter adapter;
    public final PromptItemBinding binding;


    public TopicManagerViewHolder(TopicListAdapter adapter, PromptItemBinding promptItemBinding) {
        super(promptItemBinding.getRoot());
        this.adapter = adapter;
        this.binding = promptItemBinding;
    }
}

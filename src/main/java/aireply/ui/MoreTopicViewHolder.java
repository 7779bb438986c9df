/*
 * Holds the topic row binding that PromptAdapter inflates for the aiCode "moretpocs" entry, rooted
 * on its view.
 */
package aireply.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding3.TopicItemBinding;

public final class MoreTopicViewHolder extends RecyclerView.ViewHolder {

    public final TopicItemBinding binding;

    public MoreTopicViewHolder(TopicItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

}

/*
 * Holds the text row binding that PromptAdapter uses for every item except the more row.
 */
package aireply.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding3.TextItemBinding;

public final class TopicViewHolder extends RecyclerView.ViewHolder {
    public final TextItemBinding binding;
    public TopicViewHolder(TextItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

/*
 * Keeps the inflated binding together with its row, so onBindViewHolder can reach the row's views
 * without looking them up again.
 */
package app.reply.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding3.LoadingInsertBinding;

public final class ReplyViewHolder extends RecyclerView.ViewHolder {
    public final LoadingInsertBinding binding;

    public ReplyViewHolder(LoadingInsertBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

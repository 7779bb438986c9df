/*
 * Keeps the header row's SettingsBinding, whose root becomes the item view, so the delegate can
 * reach its views.
 */
package notification;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.SettingsBinding;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final SettingsBinding binding;

    public HeaderViewHolder(SettingsBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

/*
 * Keeps the normal row's TwoTextBaseBinding, whose root becomes the item view, so the delegate can
 * reach tvFirst and tvSecond.
 */
package notification;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.TwoTextBaseBinding;

public final class NormalViewHolder extends RecyclerView.ViewHolder {
    public final TwoTextBaseBinding binding;

    public NormalViewHolder(TwoTextBaseBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

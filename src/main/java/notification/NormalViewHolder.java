package notification;

import androidx.recyclerview.widget.v1_2;

import app.ui.binding2.TwoTextBaseBinding;

/**
 * Holds the two-text binding so bind calls reach its views directly.
 */
public final class NormalViewHolder extends v1_2 {
    public final TwoTextBaseBinding binding;

    public NormalViewHolder(TwoTextBaseBinding binding) {
        super(binding.D);
        this.binding = binding;
    }
}

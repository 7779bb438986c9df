package notification;

import androidx.recyclerview.widget.v1_2;

import app.ui.binding2.SettingsBinding;

/**
 * Holds the header binding so bind calls reach its views directly.
 */
public final class HeaderViewHolder extends v1_2 {
    public final SettingsBinding binding;

    public HeaderViewHolder(SettingsBinding binding) {
        super(binding.D);
        this.binding = binding;
    }
}

package app.inbox;

import android.view.View;

import androidx.databinding.k_2;
import androidx.recyclerview.widget.v1_2;

public final class ConversationViewHolder extends v1_2 {
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public k_2 binding;

    public ConversationViewHolder(View view) {
        super(view);
    }

}

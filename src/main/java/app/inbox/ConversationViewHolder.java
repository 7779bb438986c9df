/*
 * RecyclerView holder for an inbox row; the constructor leaves binding null until something
 * assigns it.
 */
package app.inbox;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ConversationViewHolder extends RecyclerView.ViewHolder {
    public ViewDataBinding binding;

    public ConversationViewHolder(View view) {
        super(view);
    }

}

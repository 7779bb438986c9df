/*
 * RecyclerView holder carrying a data binding; the constructor leaves binding null for callers to
 * set.
 */
package app.viewholder;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class DataBindingViewHolder extends RecyclerView.ViewHolder {
    public ViewDataBinding binding;

    public DataBindingViewHolder(View view) {
        super(view);
    }
}

package app.viewholder;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder2 extends RecyclerView.ViewHolder {
    /**
     * The constructor does not set this field, so it stays null until a caller assigns it.
     */
    public ViewDataBinding binding;

    public BindingViewHolder2(View view) {
        super(view);
    }
}

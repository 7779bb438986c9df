package app.viewholder;

import android.view.View;

import androidx.databinding.k_2;
import androidx.recyclerview.widget.v1_2;

public final class BindingViewHolder2 extends v1_2 {
    /**
     * The constructor does not set this field, so it stays null until a caller assigns it.
     */
    public k_2 binding;

    public BindingViewHolder2(View view) {
        super(view);
    }
}

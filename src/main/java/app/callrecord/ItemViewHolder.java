package app.callrecord;

import android.view.View;

import androidx.recyclerview.widget.v1_2;

/**
 * This holder adds no fields or behaviour beyond the wrapped item view.
 */
public final class ItemViewHolder extends v1_2 {

    public ItemViewHolder(View view) {
        super(view);
    }

}

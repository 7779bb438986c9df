/*
 * Wraps one RecyclerView item view, adding no fields or binding logic of its own.
 */
package app.callrecord;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(View view) {
        super(view);
    }

}

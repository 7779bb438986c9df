/*
 * Row holder with a name text view and two image views. The fields start null until the code that
 * creates the holder assigns them.
 */
package app.countrycode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ContactViewHolder extends RecyclerView.ViewHolder {
    public ImageView badgeView;
    public ImageView iconView;
    public TextView nameView;

    public ContactViewHolder(View view) {
        super(view);
    }
}

/*
 * Row holder with public name, avatar, number, icon and tag view slots. The constructor leaves
 * them null, so whoever creates the holder must assign them.
 */
package app.contacts.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ContactRowViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public ImageView avatarView;
    public TextView numberView;
    public ImageView iconView;
    public TextView tagView;

    public ContactRowViewHolder(View view) {
        super(view);
    }
}

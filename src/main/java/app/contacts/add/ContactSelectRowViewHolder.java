/*
 * Holder with public name, avatar, number, icon and tag view slots. The constructor leaves all
 * five null until the holder's creator assigns each one.
 */
package app.contacts.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ContactSelectRowViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public ImageView avatarView;
    public TextView numberView;
    public ImageView iconView;
    public TextView tagView;

    public ContactSelectRowViewHolder(View view) {
        super(view);
    }
}

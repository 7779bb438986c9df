/*
 * Holder exposing a nested RecyclerView and a title view, both null until its creator assigns
 * them.
 */
package app.contacts.add;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ContactSectionViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView list;
    public TextView title;

    public ContactSectionViewHolder(View view) {
        super(view);
    }
}

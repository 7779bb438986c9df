/*
 * Holder for a section header row. Its one text field starts null and must be assigned before it
 * is bound.
 */
package app.countrycode;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
    public TextView headerView;

    public SectionHeaderViewHolder(View view) {
        super(view);
    }
}

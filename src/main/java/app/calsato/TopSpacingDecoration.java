/*
 * Adds a fixed pixel gap above each RecyclerView row except the first.
 */
package app.calsato;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TopSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public TopSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Position 0 and views without an adapter position (-1) get no offset. With spacing 36,
        // rows 1 and 2 each get 36px above them.
        if (recyclerView.getChildAdapterPosition(view) > 0) {
            rect.top = this.spacing;
        }
    }
}

package ai.braw.common.widget.indexrv;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls of the index layout's list, handed to the layout so the sidebar follows
 * (kind 2 of the shrinker-merged app.callrecord.ScrollActionListener, moved here).
 */
public final class IndexScrollListener extends RecyclerView.OnScrollListener {
    public final Object target;

    public IndexScrollListener(Object object) {
        this.target = object;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                IndexableLayout.onRecyclerScrolled((IndexableLayout)this.target);
                return;
    }
}

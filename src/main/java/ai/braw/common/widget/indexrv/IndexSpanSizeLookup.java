package ai.braw.common.widget.indexrv;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Span sizes of the index list in a grid: title rows span the full row, item rows one column
 * (mode 0 of the shrinker-merged app.task.GridSpanSizeLookup, moved here).
 */
public final class IndexSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final Object target;

    public Object delegate;

    public IndexSpanSizeLookup(IndexableLayout layout, GridLayoutManager manager) {
        this.target = layout;
        this.delegate = manager;
    }

    @Override
    public final int getSpanSize(int position) {
        int result = 1;
        Object target = this.target;
        IndexableLayout layout = (IndexableLayout) target;
        // Title rows (0x7FFFFFFE) span the full row, item rows (0x7FFFFFFF) take one
        // column, and every other type spans the full row.
        if (layout.listAdapter.getItemViewType(position) == 0x7FFF_FFFE) {
            // delegate must be the GridLayoutManager from the two-argument constructor.
            result = ((GridLayoutManager) delegate).getSpanCount(); // 标题占全行
        } else if (layout.listAdapter.getItemViewType(position) != 0x7FFF_FFFF) {
            result = ((GridLayoutManager) delegate).getSpanCount();
        } // 普通 item 返回 1（默认值）
        return result;
    }
}

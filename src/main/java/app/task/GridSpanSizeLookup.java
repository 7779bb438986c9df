/*
 * Span-size lookup for a QuickGridLayoutManager. A row takes the full grid width when the
 * manager's adapter is a FullSpanAdapter, or is an AdapterHelper that marks the row's view type as
 * full span. Otherwise the optional delegate decides. With no delegate or no adapter, the row
 * takes one span.
 */
package app.task;

import adapters.AdapterHelper;

import ai.braw.common.widget.indexrv.IndexableLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager;

import spans.FullSpanAdapter;

/**
 * 作用于 {@link GridLayoutManager} 宽度适配
 */
public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    /**
     * Always 1 from the only constructor, so getSpanSize runs just its default branch.
     */
    public final int mode;

    public final Object target;

    /**
     * Lookup consulted for rows that are not full span; it must be a
     * GridLayoutManager.SpanSizeLookup or null, or the cast throws.
     */
    public Object delegate;

    public GridSpanSizeLookup(QuickGridLayoutManager target) {
        this.mode = 1; // 固定值 1
        this.target = target;
    }

    @Override
    public final int getSpanSize(int position) {
        int mode = this.mode;
        int result = 1;
        Object target = this.target;
        switch (mode) {
            default: // 处理情况 case 1
                QuickGridLayoutManager manager = (QuickGridLayoutManager) target;
                RecyclerView.Adapter adapter = manager.H;
                if (adapter == null) {
                    return result; // 返回默认值 1
                }
                if (adapter instanceof FullSpanAdapter) { // 判断适配器类型
                    // With a span count of 4, such a row returns 4 and fills the row; a normal row
                    // with no delegate returns 1.
                    result = manager.mSpanCount; // 默认占满整行
                } else if (adapter instanceof AdapterHelper) {
                    int itemType = adapter.getItemViewType(position); // 获取 item 类型
                    if (((AdapterHelper) adapter).isFullSpan(itemType)) {
                        result = manager.mSpanCount; // 占满整行
                    } else {
                        GridLayoutManager.SpanSizeLookup fallback = (GridLayoutManager.SpanSizeLookup) delegate; // 委托给原 SpanSizeLookup
                        if (fallback != null) {
                            result = fallback.getSpanSize(position);
                        }
                    }
                } else {
                    GridLayoutManager.SpanSizeLookup fallback = (GridLayoutManager.SpanSizeLookup) delegate; // 普通适配器使用默认逻辑
                    if (fallback != null) {
                        result = fallback.getSpanSize(position);
                    }
                }
                return result;
        }
    }
}

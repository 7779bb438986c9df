/*
 * Refreshes the list adapter of an IndexableLayout and passes the click callback of an
 * IndexAdapterBase on to it.
 */
package app.task;

import ai.braw.common.widget.indexrv.IndexableLayout;

/**
 * adapter 的reload和刷新
 */
public final class IndexRefresher {
    /**
     * 对应的{@link IndexableLayout}
     */
    public final IndexableLayout layout;
    /**
     * 对应的{@link IndexAdapterBase}
     */
    public final IndexAdapterBase adapter;

    public IndexRefresher(IndexableLayout layout, IndexAdapterBase adapter) {
        this.layout = layout;
        this.adapter = adapter;
    }

    public final void refreshAll() {
        IndexableLayout l = layout;
        // Does nothing until the layout has a list adapter.
        if (l.listAdapter != null) {
            // With empty support enabled the whole list is redrawn. Otherwise only the stored
            // header positions are, e.g. headers [0, 5] gives two item notifications.
            if (l.dataAdapter.isEmptyEnabled()) {
                l.listAdapter.notifyDataSetChanged();
            } else {
                for (int position : l.dataAdapter.headers) {
                    l.listAdapter.notifyItemChanged(position);
                }
            }
        }
    }

    /**
     * 按类型通知变化
     *
     * @param type 0 表示全部类型
     */
    public final void notifyChange(int type) {
        IndexAdapterBase s = adapter;
        if (type == 1 || type == 0) {
            s.getClass();
        }
        if (type == 3 || type == 0) {
            s.getClass();
        }
        if (type == 2 || type == 0) {
            // A null callback leaves the current listener in place; type 0 also reaches this step.
            if (s.callback != null) layout.listAdapter.listener = s.callback;
        }
        if (type == 4 || type == 0) {
            s.getClass();
        }
    }
}

/*
 * Long-press listener that keeps only the IndexAdapterBase. The layout argument is not stored, and
 * returning false leaves every long press unconsumed.
 */
package app.task;

import ai.braw.common.widget.indexrv.IndexableLayout;

import android.view.View;

public final class LongClickDispatcher implements View.OnLongClickListener {
    public final IndexAdapterBase adapter;

    public LongClickDispatcher(IndexableLayout indexableLayout, IndexAdapterBase indexAdapterBase) {
        this.adapter = indexAdapterBase;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.adapter.getClass();
        return false; // 永远返回 false
    }
}

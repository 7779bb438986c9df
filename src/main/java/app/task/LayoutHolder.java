/*
 * Keeps one IndexableLayout reference, fixed at construction.
 */
package app.task;

import ai.braw.common.widget.indexrv.IndexableLayout;

public final class LayoutHolder {
    public final IndexableLayout indexableLayout;

    public LayoutHolder(IndexableLayout indexableLayout) {
        this.indexableLayout = indexableLayout;
    }
}

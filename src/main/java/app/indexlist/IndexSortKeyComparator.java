package app.indexlist;

import app.task.IndexItem;

import java.util.Comparator;

/**
 * Orders the rows of one index section by their sort key (the list's sortMode 0; kind 9 of the
 * shrinker-merged app.callrecord.RecordComparator, moved here).
 */
public final class IndexSortKeyComparator implements Comparator<IndexItem> {

    @Override // java.util.Comparator
    public final int compare(IndexItem indexItem, IndexItem indexItem2) {
                return indexItem.sortKey.compareTo(indexItem2.sortKey);
    }
}

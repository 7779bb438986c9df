package app.indexlist

import ai.braw.common.widget.indexrv.IndexableLayout
import android.text.TextUtils
import app.task.IndexAdapter
import app.task.IndexItem
import app.task.LetterSidebar

/**
 * Posted by IndexRebuildTask once the rows are rebuilt: puts them into the index adapter and
 * refreshes the letter sidebar (kind 0 of the shrinker-merged app.task.TaskRunnable, moved here).
 */
class IndexRowsApplier(
    private val rebuildTask: IndexRebuildTask,
    private val rows: ArrayList<IndexItem>?,
) : Runnable {

    override fun run() {
        val indexAdapter: IndexAdapter = rebuildTask.layout.indexAdapter
        val arrayList = rows
        val headerItems = indexAdapter.headerItems
        val footerItems = indexAdapter.footerItems
        val items = indexAdapter.items

        // headerItems is non-null once a list has been inserted. The size check tells whether
        // those rows are still in items.
        if (headerItems != null && items.size > indexAdapter.tempItems.size + footerItems.size) {
            // Drop the previously inserted data items before adding the new ones
            items.removeAll(indexAdapter.headerItems)
        }
        indexAdapter.headerItems = arrayList
        // The new rows go in at index footerItems.size. A null arg fails here with a
        // NullPointerException.
        items.addAll(footerItems.size, arrayList!!)
        indexAdapter.notifyDataSetChanged()

        val indexableLayout = rebuildTask.layout
        val sideBar: LetterSidebar = indexableLayout.sideBar
        val list = indexableLayout.indexAdapter.items

        sideBar.dataList = list
        sideBar.letters.clear()
        val tempMap = sideBar.indexMap
        tempMap.clear()
        // letters keeps every qualifying name, duplicates included, while indexMap keeps the first
        // position of each. Example: names A, A, B at 0, 1, 2 give letters [A, A, B] and map {A=0,
        // B=2}.
        for (i in 0 until list.size) {
            val item = list[i] as IndexItem
            if (item.sortOrder == 2147483646 || item.label == null) {
                val tempLetter = item.name
                if (!TextUtils.isEmpty(tempLetter)) {
                    sideBar.letters.add(tempLetter)
                    if (!tempMap.containsKey(tempLetter)) {
                        tempMap.put(tempLetter, i)
                    }
                }
            }
        }
        // The letter count may have changed, so the sidebar must measure again.
        sideBar.requestLayout()

        IndexableLayout.onIndexChanged(indexableLayout)
    }
}

/*
 * Groups the layout's data entries into lettered sections and hands the flattened rows to
 * IndexRowsApplier. Each entry gets an IndexItem whose name is its section letter, and whose sort
 * key is its first character, or its whole pinyin under a Chinese app locale. Each new section
 * starts with a header item. Sections follow IndexLetterComparator order, and rows within a
 * section follow the layout's comparator or sort mode. The work runs on the calling thread, and
 * only the result is posted to the layout's handler.
 */
package app.indexlist

import ai.braw.common.widget.indexrv.IndexableLayout
import app.task.IndexEntry
import app.task.IndexItem
import app.util.LanguageHelper
import com.hankcs.hanlp.HanLP
import java.util.Collections
import java.util.Locale
import java.util.TreeMap
import java.util.regex.Pattern

/**
 * Rebuilds the sectioned rows of one IndexableLayout off the main thread (IndexObservable submits
 * it to the layout's executor) and posts them back through TaskRunnable kind 0; un-merged from
 * aicall.callbacks.DispatchRunnable (kind 5).
 */
class IndexRebuildTask(val layout: IndexableLayout) : Runnable {

    override fun run() {
                val layout = this.layout
                val allData = layout.dataAdapter.items
                // Any exception, such as an entry that is not an IndexEntry or a missing '#' part,
                // yields null, so nothing is posted and the layout keeps its previous rows.
                val selectedData: ArrayList<IndexItem>? = try {
                    // Keyed by section name, so one list exists per distinct letter, and the
                    // output's section order follows this comparator.
                    val treeMap = TreeMap<String, MutableList<IndexItem>>(IndexLetterComparator())
                    for (i in 0 until allData.size) {
                        val indexItemEntity = IndexItem()
                        val baseIndexPinyinBean = allData[i] as IndexEntry
                        val fieldIndexBy = baseIndexPinyinBean.getFieldIndexBy()
                        // An empty field yields an empty key and gets its own section.
                        var indexField = fieldIndexBy.take(1)
                        if (LanguageHelper.getAppLocale(layout.context).language.contains("zh")) {
                            indexField = HanLP.convertToPinyinString(fieldIndexBy, "", false)
                        }
                        indexItemEntity.sortKey = indexField
                        val localeLabel = LanguageHelper.getLanguageCode(layout.hostContext)
                        // This is checked once per entry, so an empty data list never hides the
                        // index bar.
                        if (localeLabel == "ja" || localeLabel == "ro") {
                            layout.setIndexBarVisibility(false)
                        }
                        // Outside a Chinese locale indexField has at most one character, so only
                        // this branch or the last one can apply, because the '#' pattern needs
                        // four. Example: "apple" gives name "A", sortKey "a", label "apple".
                        if (Pattern.matches("^[a-zA-Z].*+", indexField)) {
                            val upperCase = indexField.substring(0, 1).uppercase(Locale.getDefault())
                            indexItemEntity.name = upperCase
                            indexItemEntity.label = baseIndexPinyinBean.getFieldIndexBy()
                        } else if (Pattern.matches("^#[a-zA-Z]+#.+", indexField)) {
                            val substring = indexField.substring(1, 2).uppercase(Locale.getDefault())
                            indexItemEntity.name = substring
                            indexItemEntity.sortKey = indexField.split("#").dropLastWhile { it.isEmpty() }[1]
                            val substring2 = fieldIndexBy.split("#").dropLastWhile { it.isEmpty() }[2]
                            indexItemEntity.label = substring2
                            baseIndexPinyinBean.setFieldIndexBy(substring2)
                        } else {
                            // Non-letter starts get their own section: "3com" gives "3", and an
                            // empty field gives "".
                            val substring3 = indexField.take(1)
                            indexItemEntity.name = substring3
                            indexItemEntity.label = baseIndexPinyinBean.getFieldIndexBy()
                        }
                        indexItemEntity.pinyin = indexItemEntity.name
                        indexItemEntity.data = baseIndexPinyinBean
                        // type holds the entry's position in the adapter list; the header below
                        // uses -1.
                        indexItemEntity.type = i
                        // The entry keeps the final sort key, including the one from the '#'
                        // branch.
                        baseIndexPinyinBean.setFieldPinyinIndexBy(indexItemEntity.sortKey)
                        val key = indexItemEntity.name
                        val list = if (treeMap.containsKey(key)) {
                            treeMap[key]!!
                        } else {
                            ArrayList<IndexItem>().apply {
                                // Section header entry for this index letter
                                val indexTitle = indexItemEntity.name
                                val indexEntity = IndexItem(0)
                                indexEntity.type = -1
                                indexEntity.name = indexTitle
                                indexEntity.pinyin = indexTitle
                                indexEntity.sortKey = indexTitle
                                // 2147483646 marks a header: IndexRowsApplier takes sidebar
                                // letters from items carrying it.
                                indexEntity.sortOrder = 2147483646
                                this.add(indexEntity)
                                treeMap[key] = this
                            }
                        }
                        list.add(indexItemEntity)
                    }
                    val arrayList = ArrayList<IndexItem>()
                    for (list in treeMap.values) {
                        val comparator = layout.comparator
                        if (comparator != null) {
                            Collections.sort(list, comparator)
                        } else {
                            val sortMode = layout.sortMode
                            // A sortMode other than 0 or 1 keeps arrival order, and the header is
                            // sorted along with its rows.
                            if (sortMode == 0) {
                                Collections.sort(list, IndexSortKeyComparator())
                            } else if (sortMode == 1) {
                                Collections.sort(list, IndexNameComparator())
                            }
                        }
                        arrayList.addAll(list)
                    }
                    arrayList
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (selectedData != null) {
                    // Posting puts the adapter and sidebar update on the layout's handler thread
                    // instead of this one.
                    IndexableLayout.handlerOf(layout).post(IndexRowsApplier(this, selectedData))
                }
    }
}

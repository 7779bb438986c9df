/*
 * Filters the shared language list against each search string and hands the result to the shared
 * adapter. Every input sits in a Ref holder shared with the other picker classes, so emit reads
 * the current adapter, list and side on each call rather than at construction. The selected name
 * sent to the adapter comes from rightLanName when lanType is 1 and from leftLanName otherwise.
 */
package app.lang.picker

import ai.braw.common.model.TransLanModel
import app.setting.handlers.TransLanAdapter
import java.util.Locale
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * 语言列表过滤收集器
 * 根据搜索关键词过滤语言列表
 */
internal class LanFilterCollector(
    private val activity: AppCompatActivity,
    private val adapter: Ref.ObjectRef<TransLanAdapter>,
    private val langs: Ref.ObjectRef<ArrayList<TransLanModel>>,
    private val lanType: Ref.IntRef,
    private val rightLanName: Ref.ObjectRef<TransLanModel>,
    private val leftLanName: Ref.ObjectRef<TransLanModel>,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val query = value
        val transLanAdapter = adapter.element
        val langList = langs.element
        val selectedName = if (lanType.element == 1) {
            rightLanName.element.name
        } else {
            leftLanName.element.name
        }
        // An empty query sends the full shared list back unfiltered.
        if (query.isEmpty()) {
            transLanAdapter.updateItems(selectedName, langList, false)
            return
        }
        val filtered = ArrayList<TransLanModel>()
        loop@ for (item in langList) {
            // Entries with type -1 or isTranOff set are never matched; a match is a
            // case-insensitive substring test on either the localized i18nName or localName, so
            // "eng" matches "English".
            if (item.type != -1 && !item.isTranOff) {
                val localizedName = activity.getString(item.i18nName)
                val matchesI18n = localizedName.lowercase(Locale.ROOT).contains(
                    query.lowercase(Locale.ROOT),
                    false
                )
                if (matchesI18n || item.localName.lowercase(Locale.ROOT).contains(
                        query.lowercase(Locale.ROOT),
                        false
                    )
                ) {
                    // Skips an item whose name is already in the result, so a language listed
                    // under several groups appears once; this is a linear scan per item.
                    for (existing in filtered) {
                        if (existing.name == item.name) {
                            continue@loop
                        }
                    }
                    // Clears the group flags on the result of copy() so the matches form one flat
                    // group, whose edges are set after the loop.
                    val clone = item.copy().apply {
                        isGroupFirst = false
                        isGroupLast = false
                    }
                    filtered.add(clone)
                }
            }
        }
        // Marks the first and last match as the group's edges; with no matches both safe calls do
        // nothing and an empty list is sent.
        filtered.firstOrNull()?.isGroupFirst = true
        filtered.lastOrNull()?.isGroupLast = true
        transLanAdapter.updateItems(selectedName, filtered, false)
    }
}

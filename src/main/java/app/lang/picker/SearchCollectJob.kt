/*
 * Runs the picker's search pipeline inside a coroutine: text from the search field becomes a flow,
 * and each value that reaches the collector is filtered into the adapter by LanFilterCollector. It
 * passes along the same Ref holders the other picker classes use, so filtering reads the current
 * side and list.
 */
package app.lang.picker

import ai.braw.common.model.TransLanModel
import app.databinding2.AbstractCallerBinding
import app.setting.handlers.TransLanAdapter
import kotlin.jvm.internal.Ref
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * 收集搜索框输入并过滤语言列表
 */
internal class SearchCollectJob(
    private val binding: AbstractCallerBinding,
    private val activity: AppCompatActivity,
    private val adapter: Ref.ObjectRef<TransLanAdapter>,
    private val langs: Ref.ObjectRef<ArrayList<TransLanModel>>,
    private val lanType: Ref.IntRef,
    private val rightLanName: Ref.ObjectRef<TransLanModel>,
    private val leftLanName: Ref.ObjectRef<TransLanModel>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // conflate lets a slow filter skip intermediate texts, and distinctUntilChanged stops the
        // same text from being filtered twice in a row.
        val searchEdit = binding.searchEditText
        // Each search text from SearchTextFlow passes through conflate and distinctUntilChanged before
        // LanFilterCollector; collect suspends while the flow runs.
        callbackFlow<String> {
            SearchTextFlow(searchEdit, binding).invoke(this)
        }.conflate().distinctUntilChanged().collect(LanFilterCollector(activity, adapter, langs, lanType, rightLanName, leftLanName))
    }
}

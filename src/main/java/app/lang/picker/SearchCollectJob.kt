package app.lang.picker

import ai.braw.common.model.TransLanModel
import app.databinding2.AbstractCallerBinding
import app.setting.handlers.TransLanAdapter
import kotlin.jvm.internal.Ref

/**
 * 收集搜索框输入并过滤语言列表
 */
internal class SearchCollectJob(
    private val binding: AbstractCallerBinding,
    private val activity: k6.k_2,
    private val adapter: Ref.ObjectRef<TransLanAdapter>,
    private val langs: Ref.ObjectRef<ArrayList<TransLanModel>>,
    private val lanType: Ref.IntRef,
    private val rightLanName: Ref.ObjectRef<TransLanModel>,
    private val leftLanName: Ref.ObjectRef<TransLanModel>
) : suspend (lp.b0_2) -> Unit {
    override suspend fun invoke(scope: lp.b0_2) {
        val searchEdit = binding.searchEt
        // Each search text from SearchTextFlow passes through jm.j_2.s, E and F before
        // LanFilterCollector; collect suspends while the flow runs.
        jm.j_2.F(
            jm.j_2.E(
                jm.j_2.s(
                    SearchTextFlow(searchEdit, binding)
                )
            )
        ).collect(LanFilterCollector(activity, adapter, langs, lanType, rightLanName, leftLanName))
    }
}

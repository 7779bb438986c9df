/*
 * Turns the search field's text changes into a flow through callbackFlow and
 * SearchTextFlowCoroutine. It passes that flow through jm.j_2.E and then jm.j_2.F and collects the
 * result with a SearchTransCollector.
 */
package app.setting.handlers

import ai.braw.setting.ui.set.SearchTransActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.callbackFlow
import ui.SearchTransCollector

class SearchTextWatchCollector(
    private val activity: SearchTransActivity
) : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(scope: CoroutineScope) {
        val searchEt = activity.mBinding.searchEt
        jm.j_2.F(jm.j_2.E(callbackFlow(SearchTextFlowCoroutine(searchEt, activity))))
            .collect(
                SearchTransCollector(activity, 8)
            )
    }
}

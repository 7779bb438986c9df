/*
 * Calls the collecting block with the scope as its receiver and hands the collector straight
 * through.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

suspend fun flowCollectLambda(
    scope: CoroutineScope,
    source: suspend CoroutineScope.(FlowCollector<Any?>) -> Unit,
    collector: FlowCollector<Any?>
) {
    scope.source(collector)
}

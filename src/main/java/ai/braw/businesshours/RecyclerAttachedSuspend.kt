/*
 * Scrolls the adapter's RecyclerView to the bottom when run as a coroutine, and throws
 * IllegalStateException if the adapter is not yet attached.
 */
package ai.braw.businesshours

import app.util.scrollToBottom
import kotlinx.coroutines.CoroutineScope

class RecyclerAttachedSuspend(private val owner: IntentSelectionAdapter) : suspend (CoroutineScope) -> Unit {
	override suspend operator fun invoke(scope: CoroutineScope) {
		val rv = owner.recyclerView ?: error("Please get it after onAttachedToRecyclerView()")
		rv.scrollToBottom()
	}
}

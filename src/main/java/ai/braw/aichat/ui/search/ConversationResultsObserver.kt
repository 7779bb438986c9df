/*
 * Feeds each list the conversation search delivers into the search activity's result adapter,
 * together with the current query, and shows the cancel text only when the list is empty.
 */
package ai.braw.aichat.ui.search

import ai.braw.aichat.ui.search.SearchConversationActivity
import ai.braw.aichat.ui.search.SearchConversationViewModel
import app.ui.binding2.SearchBaseBinding
import kotlin.jvm.internal.Lambda
import app.createchat.keyword

/**
 * Results of the conversation search, handed to its list
 * (kind 27 of the shrinker-merged app.callbacks2.CallbackHandler, moved here).
 */
class ConversationResultsObserver(
    val liveDataLike2: Any
) : Lambda<Any>(1), Function1<Any?, Any> {
    /**
     * Takes the emitted value p1 as a nullable list and returns Unit as the function's result.
     */
    override fun invoke(p1: Any?): Any {
        onListLoaded(p1 as List<*>?)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    fun onListLoaded(list: List<*>?) {
                val activity = liveDataLike2 as SearchConversationActivity
                val adapter = activity.searchConversationAdapter
                // A null list fails this non-null cast, so callers must deliver a list, even an
                // empty one.
                val items = list as List<Nothing>
                val query = (activity.mViewModel as SearchConversationViewModel).query
                adapter.items = items
                adapter.keyword = query
                // Items and keyword are both set before one full redraw; then cancelText becomes
                // visible (0) for an empty list and gone (8) otherwise.
                adapter.notifyDataSetChanged()
                (activity.mBinding as SearchBaseBinding).cancelText.setVisibility(
                    if (items.isEmpty()) 0 else 8
                )
    }
}

package ai.braw.libmessagelist.messages.ptr

/** Told when the user has pulled the list down far enough to load more (older messages). */
fun interface PtrHandler {
    fun onRefreshBegin(layout: PullToRefreshLayout)
}

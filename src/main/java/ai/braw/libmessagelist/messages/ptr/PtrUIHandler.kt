package ai.braw.libmessagelist.messages.ptr

/** A view (the header) that follows the pull: prepares, loads, completes. */
interface PtrUIHandler {
    fun onUIRefreshPrepare(layout: PullToRefreshLayout)
    fun onUIRefreshBegin(layout: PullToRefreshLayout)
    fun onUIRefreshComplete(layout: PullToRefreshLayout)
}

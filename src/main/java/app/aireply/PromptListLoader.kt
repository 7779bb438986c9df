/*
 * Fetches two prompt lists in turn, posting the first, ordered by sortWithPinned, to aiResult and
 * the second to replyList, with null data posted as an empty list. An exception is only logged, so
 * a failing second call leaves aiResult already posted.
 */
package app.aireply

import ai.braw.libchatinput.aireply.AiReplyViewModel
import ai.braw.libchatinput.remote.model.PromptListReq
import app.logging2.Logger2
suspend fun promptListLoader(viewModel: AiReplyViewModel) {
    try {
        val promptListResp = viewModel.aiKeyboardService.listPrompts(
            PromptListReq(100002)
        )
        viewModel.aiResult.postValue(AiReplyViewModel.sortWithPinned(viewModel, promptListResp.data ?: emptyList()))
        viewModel.replyList.postValue(
            viewModel.aiKeyboardService.listPrompts(
                PromptListReq(100003)
            ).data ?: emptyList<Any>()
        )
    } catch (e: Exception) {
        Logger2.w(e)
    }
}

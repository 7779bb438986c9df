package lanvetor

import ai.braw.aichat.ui.right_detail.LanveTorViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body that loads the subscription rights of the LanveTor page (SubscribeRightsLoader.load),
 * launched in the view model's scope (app.ui.actions.TaskDispatcher kind 5).
 */
class SubscribeRightsLoadCoroutine(private val viewModel: LanveTorViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SubscribeRightsLoader(viewModel).load()
    }
}

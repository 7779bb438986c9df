/*
 * Runs the user update and the asset fetch concurrently, then reports success or the error text
 * through the view model's LiveData.
 */
package app.chat2

import ai.braw.aichat.ui.MeFragmentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class MeRefreshTask(private val model: MeFragmentViewModel) {
    suspend fun CoroutineScope.run() {
        try {
            // coroutineScope returns only after both children finish; if either throws, the other
            // is cancelled and the exception reaches the catch, so resultLiveData is set only when
            // both succeed.
            coroutineScope {
                val updateJob: Job = async { MeUpdateUserTask(model).run() }
                val fetchDeferred = async { MeFetchTask(model).run() }
                updateJob.join()
                fetchDeferred.await()
            }
            model.resultLiveData.setValue(true)
        } catch (e: Exception) {
            model.toastText.setValue(e.toString())
        }
    }
}

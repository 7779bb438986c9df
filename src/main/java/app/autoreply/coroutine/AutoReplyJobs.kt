@file:JvmName("AutoReplyJobs")

package app.autoreply.coroutine

import ai.braw.number.autoreply.vm.AutoReplayViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Deletes the auto reply of template [id] in the view model's scope (DeleteReplyCoroutine), for Java callers. */
fun launchDeleteReply(viewModel: AutoReplayViewModel, id: Int): Job =
    viewModel.viewModelScope.launch { DeleteReplyCoroutine(viewModel, id)() }

@file:JvmName("ChangeSpeechConfigLauncher")

package app.aicall.ui

import ai.braw.aicall.ui.CallAiViewModel
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** changeSpeechConfigTask in the fragment's lifecycle scope, off the main thread (Java callers). */
fun launchChangeSpeechConfig(fragment: Fragment, viewModel: CallAiViewModel): Job =
    fragment.lifecycleScope.launch(Dispatchers.IO) { changeSpeechConfigTask(viewModel) }

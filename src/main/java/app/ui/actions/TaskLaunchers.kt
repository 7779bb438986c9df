@file:JvmName("TaskLaunchers")

package app.ui.actions

import ai.braw.number.setting.NumberSettingsActivity
import ai.braw.setting.ui.account.AccountInfoVM
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.account.logoutFlow
import app.number.settings.numberSettingsCoroutine
import kotlinx.coroutines.launch

/**
 * Starts, from Java dialog callbacks (TaskDispatcher), the suspend jobs that live as Kotlin
 * functions: deleting a number in the number settings screen's scope, logging out in the account
 * view model's scope.
 */
fun launchNumberSettingsCoroutine(activity: NumberSettingsActivity) {
    activity.lifecycleScope.launch { activity.numberSettingsCoroutine() }
}

fun launchLogoutFlow(viewModel: AccountInfoVM, onSuccess: () -> Unit) {
    viewModel.viewModelScope.launch { viewModel.logoutFlow(onSuccess) }
}

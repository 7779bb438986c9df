/*
 * Builds lambdas that read the activity's default view model factory and view model store only
 * when invoked.
 */
package app.subscribe.upgrade

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

private fun ComponentActivity.upgradeVmFactoryProducer(): () -> ViewModelProvider.Factory = {
    defaultViewModelProviderFactory
}

private fun ComponentActivity.upgradeVmStoreProducer(): () -> ViewModelStore = {
    viewModelStore
}

/*
 * Wraps a ComponentActivity as a zero-argument function that returns either its default view-model
 * factory or its view-model store, chosen by touchPulse.
 */
package app.setting.handlers

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

class ViewModelSourceLambda(val owner: ComponentActivity, val touchPulse: Int) :
    Lambda<Any>(0),
    Function0<Any> {
    // Even indices from 0 to 28 supply the factory; every other index supplies the store.
    override fun invoke(): Any =
        if (touchPulse in 0..28 && touchPulse and 1 == 0) {
            defaultViewModelFactory()
        } else {
            // For example, touchPulse 3, 30 or -2 each land here and return the store.
            viewModelStoreOf()
        }
    fun defaultViewModelFactory(): ViewModelProvider.Factory = owner.defaultViewModelProviderFactory
    fun viewModelStoreOf(): ViewModelStore = owner.viewModelStore
}

/*
 * Exposes a ComponentActivity's ViewModel factory or ViewModel store as a no-argument function,
 * chosen by kind.
 */
package app.callrecord

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class StoreSupplier(@JvmField val owner: ComponentActivity, @JvmField val kind: Int) : Lambda<Any>(0), Function0<Any> {
    // Even kinds from 0 to 28 supply the factory, every other kind the store
    override fun invoke(): Any { return if (this.kind in 0..28 && this.kind % 2 == 0) invokeFactory() else invokeStore() }
    fun invokeFactory(): ViewModelProvider.Factory = this.owner.defaultViewModelProviderFactory
    fun invokeStore(): ViewModelStore = this.owner.viewModelStore
}

package app.account

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

/**
 * Supplies either the activity's default ViewModelProvider.Factory or its
 * ViewModelStore, depending on the position.
 *
 * Even positions from 0 to 28 return the factory; every other position
 * returns the store.
 */
class ViewModelOwnerProvider(
    val owner: ComponentActivity,
    val position: Int
) : Function0<Any> {
    /**
     * For example, -2 and 30 are even but fall outside the range, so both return the store.
     */
    override operator fun invoke(): Any =
        if (position in 0..28 && position % 2 == 0) defaultFactory() else viewModelStore()

    fun viewModelStore(): ViewModelStore = owner.viewModelStore

    fun defaultFactory(): ViewModelProvider.Factory =
        owner.defaultViewModelProviderFactory
}

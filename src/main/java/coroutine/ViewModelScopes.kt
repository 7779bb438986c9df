package coroutine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope as scopeOf
import kotlinx.coroutines.CoroutineScope

/** Coroutine helpers of the create-chat screen in their call form: a view model's scope and a plain delay. */
object ViewModelScopes {
    fun viewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.scopeOf

    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}

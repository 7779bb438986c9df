package app.setting.handlers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IoDispatchCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs AiCallLoadCoroutine on the IO dispatcher, suspending the caller until it returns.
        withContext(Dispatchers.IO, AiCallLoadCoroutine())
    }
}

package app.setting.handlers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IoDispatchCoroutine : suspend (CoroutineScope) -> Unit {
    /** The form Java callers build it in (arity 2, no completion yet), as a SuspendLambda would be. */
    constructor(arity: Int, continuation: kotlin.coroutines.Continuation<*>?) : this()

    constructor()

    override suspend fun invoke(scope: CoroutineScope) {
        // Runs AiCallLoadCoroutine on the IO dispatcher, suspending the caller until it returns.
        withContext(Dispatchers.IO) { AiCallLoadCoroutine(2, null).invokeSuspend(Unit) }
    }
}

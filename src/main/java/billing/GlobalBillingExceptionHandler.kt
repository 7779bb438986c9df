package billing

import app.logging2.Logger2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** The exception handler of GlobalBillingManager's scope: an uncaught failure is logged and the scope goes on. */
class GlobalBillingExceptionHandler(private val manager: GlobalBillingManager) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger2.e("GlobalBillingManager", "Uncaught error in billing scope: ${exception.message}")
    }
}

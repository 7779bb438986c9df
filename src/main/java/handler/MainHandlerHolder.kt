/*
 * Builds a Handler on a given looper by reflectively calling the static Handler.createAsync. On
 * first access it tries this once for the main looper, wraps the result as a coroutine dispatcher
 * and discards both.
 */
package handler

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandlerHolder {
    const val DEFAULT_VALUE = 0
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Try to build a dispatcher on an async main-looper handler; the result is discarded
        try {
            val asyncHandler = createAsyncHandler(Looper.getMainLooper())
            asyncHandler.asCoroutineDispatcher()
        } catch (ex: Throwable) {
           // Ignore
        }
    }

    @JvmStatic
    @Throws(
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun createAsyncHandler(looper: Looper?): Handler {
        // createAsync is static, so invoke gets a null receiver; a missing method or failed call
        // ends in one of the declared exceptions, which init swallows.
        val method = Handler::class.java.getDeclaredMethod(
            "createAsync", Looper::class.java
        )
        return method.invoke(null, looper) as Handler
    }
}

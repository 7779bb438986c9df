package app.network2

import app.logging2.Logger2

/**
 * Logs the connectivity change under the caller's tag.
 * Un-merged from app.subscribe.TaskDispatcher (taskType 10); params as it passed them.
 */
class ConnectivityChangeTask(
    @JvmField val params: Any?
) : java.lang.Runnable {

    override fun run() {
            val tag = params as String
            Logger2.log(tag, "notify connect layer")
    }
}

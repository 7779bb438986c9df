package app.setting.handlers

import android.webkit.PermissionRequest

/**
 * Grants the web page's permission request.
 * Un-merged from app.subscribe.TaskDispatcher (taskType 16); params as it passed them.
 */
class WebPermissionRequestTask(
    @JvmField val params: Any?
) : java.lang.Runnable {

    override fun run() {
            val mPermissionRequest = params as PermissionRequest
            mPermissionRequest.grant(mPermissionRequest.resources)
    }
}

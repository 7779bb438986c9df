package b6

import android.os.Handler
import android.os.Looper

/**
 * REST calls that ai.line.cpp.tp.CppClientForJNI defers until the client is connected; they are
 * posted to [handler] (main looper) once it is. Access to [tasks] is synchronized on the list.
 */
class WaitingConnTaskQueue {
    val tasks = ArrayList<Runnable>()
    val handler = Handler(Looper.getMainLooper())

    companion object {
        const val TAG = "WaitingConnTaskQueue"
    }
}

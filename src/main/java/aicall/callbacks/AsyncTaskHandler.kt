/*
 * Handles task messages: an instance built with a Looper (mode 0) ignores every message, while one
 * built with the no-argument constructor (mode 1) casts obj to TaskResult and either marks the
 * task FINISHED (what 1) or passes data to onProgressUpdate (what 2).
 */
package aicall.callbacks

import android.os.Handler
import android.os.Looper
import android.os.Message

import app.asynctask.TaskResult
import app.asynctask.TaskStatus

class AsyncTaskHandler : Handler {
    val mode: Int

    constructor(looper: Looper) : super(looper) {
        mode = 0
    }

    constructor() : super() {
        mode = 1
    }

    override fun handleMessage(msg: Message) {
        when (mode) {
            0 -> {}
            else -> {
                val result = msg.obj as TaskResult
                // Any other what value is ignored, though the cast above has already run.
                when (msg.what) {
                    1 -> {
                        // The result and the cancel flag are read, then the task is marked finished
                        val taskResult = result.data[0]
                        result.task.cancelled.get()
                        result.task.status = TaskStatus.FINISHED
                    }
                    2 -> {
                        result.task.onProgressUpdate(*result.data)
                    }
                }
            }
        }
    }
}

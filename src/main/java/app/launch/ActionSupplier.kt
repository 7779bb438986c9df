/*
 * Builds a deferred result from an index, mode and payload fixed at construction. Mode 0 casts the
 * payload to MainActivity, stores two dialog preferences and returns Unit; mode 1 casts it to
 * String and maps the index to a ConnectionPhase; other modes throw.
 */
package app.launch

import ai.braw.aiphone.ui.MainActivity
import android.text.TextUtils
import app.network2.ConnectionPhase
import app.util.getDataStore
import app.util.putPreference

class ActionSupplier(
    private val index: Int,
    private val mode: Int,
    private val payload: Any?,
) : () -> Any {
    /**
     * The two-argument form always selects mode 1, so the payload is the action string.
     */
    constructor(index: Int, action: String) : this(index, 1, action)

    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                val activity = payload as MainActivity
                // Stores index + 1 (index 2 records 3), then the current time in milliseconds.
                activity.getDataStore().putPreference(
                    "firstOpenTTDialogSize", index + 1
                )
                activity.getDataStore().putPreference(
                    "firstOpenTTDialogTime", System.currentTimeMillis()
                )
                Unit
            }

            1 -> {
                val action = payload as String
                // Index 10 or 15 gives RedirectFailed for an empty action and Redirected
                // otherwise; index 0 gives ConnectSuccess whatever the action, and any other
                // index, say 3, gives ConnectFailed.
                when (index) {
                    0 -> ConnectionPhase.ConnectSuccess
                    in listOf(10, 15) -> {
                        if (TextUtils.isEmpty(action)) ConnectionPhase.RedirectFailed
                        else ConnectionPhase.Redirected
                    }

                    else -> ConnectionPhase.ConnectFailed
                }
            }

            else -> {
                // Any mode other than 0 or 1 was a kotlin-reflect lambda the shrinker merged in;
                // nothing here builds one.
                throw IllegalStateException("ActionSupplier mode $mode")
            }
        }
    }
}

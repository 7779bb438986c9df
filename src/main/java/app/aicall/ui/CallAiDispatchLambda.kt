/*
 * Turns one function object into one of two callbacks, chosen by kind. Kind 0 reads a map of
 * changed setting keys and, when a language key has changed, launches refreshLanSetting on the
 * fragment's lifecycle scope. Kind 1 passes three strings to the dialog's playOrFetch. The untyped
 * p0 to p3 are cast again on every call, so the caller must pass them in the order each branch
 * expects; any other kind returns null.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallAiViewModel
import androidx.lifecycle.lifecycleScope
import app.calsato.CalsaToSingleResultDialog
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class CallAiDispatchLambda(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val p3: Any?,
    private val kind: Int,
): (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val lastTime = p0 as Ref.LongRef
                val fragment = p1 as CallAiDialogFragment
                val viewModel = p2 as CallAiViewModel
                val flag = p3 as Ref.BooleanRef
                // Only keys are read. The first key sets lastTime to now, so the next key always
                // hits the 500 ms break; per map at most one key is acted on.
                for ((key, _) in input as Map<*, *>) {
                    // Changes arriving within 500 ms of the previous one are skipped
                    if (System.currentTimeMillis() - lastTime.element < 500L) break
                    lastTime.element = System.currentTimeMillis()
                    when (key) {
                        "TRANS_LAN_NAME_2",
                        "AUTO_TRANS_NAME_2",
                        "TRANS_LOCAL_LAN_NAME_2" -> {
                            // refreshLanSetting suspends for 100 ms, so it runs in a coroutine
                            // tied to the fragment's lifecycle rather than in this callback.
                            fragment.lifecycleScope.launch {
                                fragment.refreshLanSetting(viewModel, flag)
                            }
                        }
                    }
                }
                Unit
            }
            1 -> {
                val dialog = p0 as CalsaToSingleResultDialog
                dialog.playOrFetch(p1 as String, p2 as String, p3 as String)
                Unit
            }
            else -> {
                null
            }
        }
    }
}

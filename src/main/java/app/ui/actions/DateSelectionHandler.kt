package app.ui.actions

import ai.braw.aicall.ui.pre_info.AICallPreFillInfoActivity
import ai.braw.common.model.InstInfoValidationFormat
import ai.braw.common.model.UserInstInfoData
import android.widget.EditText
import app.logging2.Logger2
import v7.d_2
import v7.e2_2
import v7.e_2
import v7.h0_2
import v7.h2

/**
 * Three-argument callback with two modes:
 * 0 — writes a picked date (year, month, day) into an EditText using the field's input format
 *     and records it in the activity's selected data;
 * else — runs the queued slot operations against a slot table, then moves that table
 *     into the given slots at an anchor.
 */
internal class DateSelectionHandler(
    private val bCause: Int,
    private val bEdge: Any,
    private val bScopeProvider: Any,
    private val bContentDescription: Any,
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(bClickable: Any?, bHeldState: Any?, bFlags: Any?) {
        when (bCause) {
            else -> {
                val applier = bClickable as e_2
                val slots = bHeldState as h2
                val rememberManager = bFlags as h0_2
                val e2Composer = bEdge as e2_2
                // bContentDescription holds the operations to run on the table's writer
                @Suppress("UNCHECKED_CAST")
                val providers = bContentDescription as List<(e_2, h2, h0_2) -> Unit>
                val slot = providers.size
                // Every queued operation writes through the writer returned by n(). The finally
                // block calls f() on it even when an operation throws.
                val taskCaptor = e2Composer.n()
                try {
                    for (i in 0 until slot) {
                        providers[i](applier, taskCaptor, rememberManager)
                    }
                } finally {
                    taskCaptor.f()
                }

                // The table is moved into the given slots only after the writer is closed, between
                // e() and k().
                slots.e()
                slots.u(e2Composer, e2Composer.g(bScopeProvider as d_2))
                slots.k()
                Unit
            }
        }
    }
}

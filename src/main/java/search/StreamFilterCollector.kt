/*
 * Wraps a downstream collector and forwards each value after checking, unwrapping or rethrowing
 * it; values are cast unchecked, so a wrong type for the kind fails with ClassCastException.
 */
package search

import kotlinx.coroutines.flow.FlowCollector

// kind selects how each value is checked or unwrapped before it is passed downstream
class StreamFilterCollector(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                if (!jp.o_2.h1(value as String)) {
                    downstream.emit(value)
                }
            }
            1 -> {
                if (!jp.o_2.h1(value as String)) {
                    downstream.emit(value)
                }
            }
            2 -> {
                // Two state variants rethrow the throwable they carry, one forwards its carried
                // value, and one ends the flow with IllegalStateException.
                when (val state = value as ua.i0_2) {
                    is ua.k_2 -> throw state.a
                    is ua.j_2 -> throw state.a
                    is ua.c_2 -> downstream.emit(state.a)
                    is ua.j0_2 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            3 -> {
                // Given one AUDIO and one VIDEO entry, kind 3 emits only the AUDIO entry and any
                // other kind only the VIDEO one; a map without matches emits empty.
                val map = value as Map<Any?, tl.c1_2>
                downstream.emit(map.filterValues { it.d == tl.l0_2.AUDIO })
            }
            else -> {
                val map = value as Map<Any?, tl.c1_2>
                downstream.emit(map.filterValues { it.d == tl.l0_2.VIDEO })
            }
        }
    }
}

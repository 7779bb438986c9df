/*
 * A one-argument function that returns the type it receives unchanged, shared as INSTANCE.
 */
package render

import kotlin.jvm.internal.Lambda

class IdentityTypeLambda : Lambda<bp.c0_2>(1), (bp.c0_2) -> bp.c0_2 {
    override fun invoke(type: bp.c0_2): bp.c0_2 {
        return type
    }

    companion object {
        @JvmField
        val INSTANCE = IdentityTypeLambda()
    }
}

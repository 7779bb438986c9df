package render

import kotlin.jvm.internal.Lambda

// Options block that adds two more classes to the set held by the options
class AnnotationExclusionOptions : Lambda<Unit>(1), (mo.b0_2) -> Unit {
    override fun invoke(options: mo.b0_2) {
        // The new value is built from the one m returns, then set through g.
        options.g(ym.a_2.P0(options.m(), ol.h0_2.H(arrayOf<ko.c_2>(jn.o_2.p, jn.o_2.q))))
    }

    /**
     * Stateless, so one shared instance serves every caller.
     */
    companion object {
        @JvmField
        val INSTANCE = AnnotationExclusionOptions()
    }
}

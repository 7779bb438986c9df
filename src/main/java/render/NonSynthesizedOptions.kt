package render

import kotlin.jvm.internal.Lambda

// Options block that sets the classifier policy and renders only non-synthesized names
class NonSynthesizedOptions : Lambda<Unit>(1), (mo.b0_2) -> Unit {
    override fun invoke(options: mo.b0_2) {
        options.f(mo.c_2.a)
        options.j(mo.j0_2.ONLY_NON_SYNTHESIZED)
    }

    companion object {
        @JvmField
        val INSTANCE = NonSynthesizedOptions()
    }
}

/*
 * A one-argument function that returns an empty string for any input, including null.
 */
package render

import kotlin.jvm.internal.Lambda

class BlankStringLambda : Lambda<String>(1), (mn.h1_2?) -> String {
    override fun invoke(value: mn.h1_2?): String {
        return ""
    }

    companion object {
        @JvmField
        val INSTANCE = BlankStringLambda()
    }
}

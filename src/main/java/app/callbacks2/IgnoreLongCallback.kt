package app.callbacks2

import kotlin.jvm.internal.Lambda

// Accepts a numeric value and ignores it.
class IgnoreLongCallback : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        (value as Number).toLong()
    }

    companion object {
        /**
         * A single shared instance, since it holds no state.
         */
        @JvmField
        val INSTANCE = IgnoreLongCallback()
    }
}

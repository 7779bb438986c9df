package app.zalvonia

import androidx.lifecycle.h0_2
import kotlin.jvm.internal.Lambda

object LiveDataSupplier : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        // Returns a fresh h0_2 on every call; no instance is shared.
        return h0_2<Any>()
    }
}

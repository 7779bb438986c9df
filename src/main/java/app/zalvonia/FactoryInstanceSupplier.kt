package app.zalvonia

import kotlin.jvm.internal.Lambda

/**
 * Returns a new KeywordHighlightAdapter on every call; nothing is cached.
 */
object FactoryInstanceSupplier : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return KeywordHighlightAdapter()
    }
}

/*
 * Zero-argument function that builds a new KeywordHighlightAdapter on every call.
 */
package app.zalvonia

import kotlin.jvm.internal.Lambda

object FactoryInstanceSupplier : Lambda<KeywordHighlightAdapter>(0), Function0<KeywordHighlightAdapter> {
    override fun invoke(): KeywordHighlightAdapter {
        return KeywordHighlightAdapter()
    }
}

package scopes

import larger.LargerConfig

/**
 * Shared state of the image preview: the configuration of the preview being shown, set before
 * the preview screen opens and cleared when it closes.
 */
object ViewModelScopes {
    @JvmField
    var largerConfig: LargerConfig? = null
}

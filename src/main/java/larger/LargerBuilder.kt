package larger

import scopes.ViewModelScopes

/**
 * Starts the configuration of an image preview (CustomLargerAct): the caller fills config
 * (images, data, imageLoad, duration...) and then opens the preview screen, which reads it from
 * ViewModelScopes.largerConfig and clears it when it closes.
 */
class LargerBuilder(val config: LargerConfig?)

fun newLargerBuilder(): LargerBuilder {
    val config = LargerConfig()
    config.debug = LargerDefaults.defaultDebug
    config.orientation = LargerDefaults.defaultOrientation
    ViewModelScopes.largerConfig = config
    return LargerBuilder(config)
}

package app.model

/**
 * Builder action that leaves the builder unchanged.
 */
val emptyBuilderAction: SerialDescriptorBuilder.() -> Unit = {}

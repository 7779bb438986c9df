package app.model

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder as SerialDescriptorBuilder
/**
 * Builder action that leaves the builder unchanged.
 */
val emptyBuilderAction: SerialDescriptorBuilder.() -> Unit = {}

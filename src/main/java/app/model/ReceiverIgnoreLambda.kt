package app.model

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
/**
 * Builder action that leaves the builder unchanged.
 */
val emptyBuilderAction: ClassSerialDescriptorBuilder.() -> Unit = {}

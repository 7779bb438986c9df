/*
 * Loads a property's constant or annotation default value through the environment's annotation
 * loader. invoke dispatches on mode. The lazy modes create a new resolver in an eager mode and
 * give it to a LazyValue built on the environment's storage manager.
 */
package app.zalvonia.lazy

import constants.ConstantValue
import descriptors.PropertyDescriptor
import metadata.TypeContainer
import storage.LazyValue
import storage.SynchronizedStorage

/**
 * Modes 0 and 2 load the property's value directly; modes 1 and 3 wrap the
 * loader of mode 0 or 2 in a lazy value.
 */
class LazyTypeResolver(
    private val context: ResolverContext,
    private val container: TypeContainer,
    private val property: PropertyDescriptor,
    private val mode: Int,
) : () -> Any? {

    fun createLazyValue(): LazyValue {
        // Mode 1 wraps a mode-0 loader. Every other mode reaching here, including 3, wraps a
        // mode-2 loader.
        return when (mode) {
            1 -> {
                // The cast throws ClassCastException if the storage manager is not a
                // SynchronizedStorage.
                val storage = context.environment.storageManager as SynchronizedStorage
                LazyValue(storage, LazyTypeResolver(context, container, property, 0))
            }
            else -> {
                val storage = context.environment.storageManager as SynchronizedStorage
                LazyValue(storage, LazyTypeResolver(context, container, property, 2))
            }
        }
    }

    fun loadValue(): ConstantValue? {
        // The !! throws if no container is found for the containing declaration.
        val classMeta = context.containerFor(context.environment.containingDeclaration)!!
        val callingTarget = context.environment.components.annotationLoader
        val returnType = property.returnType
        return when (mode) {
            0 -> callingTarget.loadPropertyConstant(classMeta, container, returnType)
            else -> callingTarget.loadAnnotationDefaultValue(classMeta, container, returnType)
        }
    }

    override fun invoke(): Any? {
        // Modes above 3 or below 0 fall into else and act like 3. For example, mode 3 creates a
        // LazyValue whose mode-2 resolver calls loadAnnotationDefaultValue.
        return when (mode) {
            0 -> loadValue()
            1 -> createLazyValue()
            2 -> loadValue()
            else -> createLazyValue()
        }
    }
}

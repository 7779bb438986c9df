package ui.layout

import modifier.ModifierLocalConsumer

internal class ModifierLocalAccessor(
    val owner: ModifierNodeOwner
) : () -> Any? {
    override fun invoke(): Any? {
        // If the owner's consumer is not a ModifierLocalConsumer, this cast throws
        // ClassCastException first.
        val consumer = owner.modifierLocalConsumer as ModifierLocalConsumer
        // The consumer can never be used here; this always throws.
        CommonUtils.throwModifierCastFailure(consumer)
    }
}

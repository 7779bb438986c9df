/*
 * Exposes declaresDefaultValue as a one-argument function reference: invoke casts its argument and
 * calls the method, while name, owner and signature describe that member to Kotlin reflection.
 */
package reflect

import descriptor.DialogChooseCallIdBinding
import impl.DialogCallFeedbackBinding
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * A function reference to `declaresDefaultValue` of [DialogChooseCallIdBinding].
 */
object DefaultValueChecker : FunctionReference(1), Function1<DialogChooseCallIdBinding, Any> {
    override val name: String
        get() = ("declaresDefaultValue")

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(DialogChooseCallIdBinding::class.java)

    override fun getSignature(): String =
        ("declaresDefaultValue()Z")

    override fun invoke(p1: DialogChooseCallIdBinding): Any {
        // A receiver that is not a DialogCallFeedbackBinding throws ClassCastException, and the
        // boolean result comes back boxed as Any.
        return (p1 as DialogCallFeedbackBinding).declaresDefaultValue()
    }
}

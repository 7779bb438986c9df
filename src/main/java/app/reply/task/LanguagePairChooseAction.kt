package app.reply.task

import kotlin.jvm.internal.Ref

/**
 * Hands the two languages picked in the language dialog (remote, local) to the chooser when the
 * dialog ends (kind 3 of the shrinker-merged unnamed.CallActionTask, moved here).
 */
@Suppress("UNCHECKED_CAST")
class LanguagePairChooseAction(
    private val target: Any?,
    private val context: Ref.ObjectRef<*>,
    private val data: Ref.ObjectRef<*>,
) : () -> Any? {

    override fun invoke(): Any? {
        (target as Function2<Any?, Any?, Any?>).invoke(
            context.element,
            data.element
        )
        return Unit
    }
}

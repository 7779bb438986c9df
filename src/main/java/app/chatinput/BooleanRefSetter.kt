package app.chatinput

import kotlin.jvm.internal.Ref

/**
 * Writes the answer into a BooleanRef for the enclosing code to read. Un-merged from
 * app.callbacks.SwitchCallback (caseIndex 2, through onBoolean).
 */
class BooleanRefSetter(val receiver: Ref.BooleanRef) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        val value = o as Boolean
        (receiver as Ref.BooleanRef).element = value
        return Unit
    }
}

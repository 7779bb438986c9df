/*
 * Takes an x_2 and always returns null, whatever it holds.
 */
package typecheck

import kotlin.jvm.internal.Lambda
import mn.x_2

class NullReturningSecond : Lambda<Nothing?>(1), Function1<x_2, Nothing?> {
    override fun invoke(p1: x_2): Nothing? {
        return null
    }
}

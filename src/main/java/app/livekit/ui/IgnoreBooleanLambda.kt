/*
 * A shared one-argument callback that accepts a Boolean and discards it.
 */
package app.livekit.ui

import kotlin.jvm.internal.Lambda

object IgnoreBooleanLambda : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) = Unit
}

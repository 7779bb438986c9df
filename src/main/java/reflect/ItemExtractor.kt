/*
 * A one-argument lambda object that maps an AnimationListener to whatever its item() returns.
 */
package reflect

import descriptor.AnimationListener
import kotlin.jvm.internal.Lambda

object ItemExtractor : Lambda<Any?>(1), Function1<AnimationListener, Any?> {
    override fun invoke(it: AnimationListener): Any? {
        return it.item()
    }
}

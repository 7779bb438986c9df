/*
 * Wraps TypeModel.toString as a shared one-argument function object, exposed as a static singleton
 * instance.
 */
package app.subscribe.callbacks

import kotlin.jvm.internal.Lambda
import types.TypeModel

class ObjectToStringFunction : Lambda<String>(1), (TypeModel) -> String {
    override fun invoke(it: TypeModel): String = it.toString()
    companion object {
        @JvmField
        val instance = ObjectToStringFunction()
    }
}

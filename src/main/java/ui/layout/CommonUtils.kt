/*
 * Holds stateless helpers that throw cast or null-pointer failures, mix a boolean into a hash,
 * join values into strings, and wrap arguments into new objects. No helper keeps state, so they
 * can be called in any order.
 */
package ui.layout

import androidx.camera.core.impl.h_2
import androidx.camera.core.impl.j2_2
import androidx.camera.core.impl.k2_2
import androidx.camera.core.impl.l2_2
import kotlin.jvm.internal.f0_2
import values.NullableValue
import modifier.ModifierLocalConsumer
import sources.BoolSource

internal object CommonUtils {
    fun throwCastFailure(obj: Any?): Nothing = throw ClassCastException()
    /**
     * Example: flag true, seed 3, factor 31 gives (1231 + 3) * 31 = 38254, since Boolean.hashCode
     * is 1231 for true.
     */
    fun hashCombine(flag: Boolean, seed: Int, factor: Int) = (flag.hashCode() + seed) * factor

    // Adds the finished entry and starts a fresh one.
    fun appendNewEntry(list: ArrayList<j2_2>, entry: j2_2): j2_2 {
        list.add(entry)
        return j2_2()
    }

    fun concatWithInt(prefix: String, suffix: String, index: Int) = prefix + suffix + index
    fun appendAndBuild(builder: StringBuilder, first: Int, last: Char) = builder.append(first).append(last).toString()
    fun appendClassName(factory: f0_2, clazz: Class<*>, builder: StringBuilder) =
        builder.append(factory.b(clazz)).toString()

    /**
     * Accepts only null; any non-null value throws ClassCastException.
     */
    fun checkNullOnly(value: NullableValue<Any>?) {
        if (value != null) {
            throw ClassCastException()
        }
    }

    fun registerCallback(
        context: l2_2,
        lifecycleActive: k2_2,
        delay: Long,
        list: j2_2,
    ) {
        list.a(h_2(context, lifecycleActive, delay))
    }

    fun throwModifierCastFailure(consumer: ModifierLocalConsumer): Nothing = throw ClassCastException()

    /**
     * Returns the flag, or throws NullPointerException with value as its message when getFlag
     * gives null.
     */
    fun getBooleanChecked(source: BoolSource, index: Int, value: String): Boolean =
        source.getFlag(index) ?: throw NullPointerException(value)
}

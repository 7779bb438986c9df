/*
 * Returns a value from producer, chosen by kind: kind 1 returns it cast, kind 2 requires a File
 * whose name yields the preferences_pb extension, kind 3 unwraps a uo.a_2 through h(), and other
 * kinds pass an Iterable to km.u_2.W0. A null producer throws NullPointerException in every kind.
 */
package aicall.callbacks

import java.io.File
import kotlin.jvm.internal.Lambda

class PreferencesFileProvider(
    val kind: Int,
    val producer: Function0<*>?
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        val producer = this.producer
        return when (kind) {
            1 -> producer!!.invoke() as androidx.lifecycle.g1_2?
            2 -> {
                val file = producer!!.invoke() as File
                val name = file.name
                if (jp.o_2.G1('.', name, "") != "preferences_pb") {
                    val message = "File extension for file: " + file +
                            " does not match required extension for Preferences file: preferences_pb"
                    throw IllegalStateException(message.toString())
                }
                file
            }
            3 -> {
                val value = producer!!.invoke() as uo.n?
                if (value is uo.a_2) value.h() else value
            }
            else -> km.u_2.W0(producer!!.invoke() as Iterable<*>)
        }
    }
}

/*
 * Keeps the application context, executor and related state for a service connection, and binds to
 * the given intent as soon as it is constructed.
 */
package androidx.room

import android.content.Context
import android.content.Intent
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class b0_2(
    context: Context,
    @JvmField val a: String?,
    intent: Intent,
    @JvmField val b: x_2,
    executor: Executor
) {
    @JvmField
    var e: Int = 0

    @JvmField
    var g: r_2? = null

    @JvmField
    val c: Executor = executor

    @JvmField
    val d: Context = context.applicationContext

    @JvmField
    val h: z = z(this)

    @JvmField
    val i: AtomicBoolean = AtomicBoolean(false)

    @JvmField
    val j: a0_2 = a0_2(this, 0)

    @JvmField
    val k: y_2 = y_2(this, 0)

    @JvmField
    val l: y_2 = y_2(this, 1)

    @JvmField
    val f: u_2

    /**
     * Runs after every field initializer, so j exists before bindService uses it; f is built from
     * the keys of b.d, turned into an array.
     */
    init {
        val tableNames = b.d.keys.toTypedArray<String>()
        f = f_2(this, tableNames)
        d.bindService(intent, j, Context.BIND_AUTO_CREATE)
    }
}

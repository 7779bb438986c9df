/*
 * Steps through source.a and skips null slots; each a() call stores the next non-null element in
 * b_2 as Ready, or marks Done past the end.
 */
package typecheck

import km.h0_2

class NonNullArrayIterator(
    @JvmField val source: gp.c_2<*>
) : km.c_2<Any>() {

    @JvmField
    var index = -1

    override fun a() {
        index++
        while (index < source.a.size && source.a[index] == null) {
            index++
        }
        if (index >= source.a.size) {
            a = h0_2.Done
        } else {
            b_2 = source.a[index]!!
            a = h0_2.Ready
        }
    }
}

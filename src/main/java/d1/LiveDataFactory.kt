package d1

import androidx.lifecycle.h0_2

/**
 * Each call returns a new h0_2 instance, so callers never share one holder.
 */
object LiveDataFactory :() -> h0_2 {
    override fun invoke(): h0_2 = h0_2()
}

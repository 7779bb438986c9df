package app.brarimex

import androidx.lifecycle.h0_2

/**
 * Stateless singleton; each invoke builds a fresh h0_2, so callers never share an instance.
 */
internal object LiveDataFactory : () -> h0_2<Any?> {
    override fun invoke(): h0_2<Any?> = h0_2()
}

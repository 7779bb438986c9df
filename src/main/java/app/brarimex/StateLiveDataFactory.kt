package app.brarimex

import androidx.lifecycle.h0_2

/**
 * Same as LiveDataFactory: every call returns a new, unshared h0_2 instance.
 */
internal object StateLiveDataFactory : () -> h0_2<Any?> {
    override fun invoke(): h0_2<Any?> = h0_2()
}

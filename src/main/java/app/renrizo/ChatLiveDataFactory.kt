package app.renrizo

import androidx.lifecycle.h0_2

/**
 * Each invocation returns a new instance, so callers never share one.
 */
object ChatLiveDataFactory:()->h0_2<Boolean>{
    override fun invoke(): h0_2<Boolean> {
        return h0_2<Boolean>()
    }

}

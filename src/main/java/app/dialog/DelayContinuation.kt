package app.dialog

import hf.a_2

public suspend fun delayContinuation(millis: Long) {
    // Passes millis unchanged to a_2.j0; no other work happens.
    a_2.j0(millis)
}

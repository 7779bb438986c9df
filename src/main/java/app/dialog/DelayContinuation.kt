package app.dialog

import kotlinx.coroutines.delay

public suspend fun delayContinuation(millis: Long) {
    // Passes millis unchanged to kotlinx.coroutines delay; no other work happens.
    delay(millis)
}

package app.chat2

import ai.braw.aichat.ui.InBoxFragment
import kotlinx.coroutines.delay

// Cycles the trailing dots of the title once per second.
suspend fun loadingDotsAnimator(text:String,fragment: InBoxFragment){
    // After one second, "ab..." becomes "ab." and any other text gains one dot.
    delay(1000)
    if (text.endsWith("..."))InBoxFragment.updateNumberTitle(
        fragment,
        text.replace("...", "."))
    else InBoxFragment.updateNumberTitle(
        fragment,
        "$text."
    )
}

package app.subscribe

/** Where a "more info" tap came from (the AI call's voice hint passes VOICE: app.aicall.ui.VoiceHintContinuation). */
enum class ClickSource {
    VOICE
}

package app.assistant.ui

import ai.braw.aichat.ui.assistant.AILineAssistantActivity

/** The assistant screen's observer of AILineViewModel.bindResult: once the number binding answers, the option rows are refreshed. */
class BindResultObserver(private val activity: AILineAssistantActivity) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        activity.updateOptionBars()
    }
}

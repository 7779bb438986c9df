package app.chat2

import ai.braw.aichat.ui.InBoxViewModel
import app.chat.ChatHelper

suspend fun requestFlowCollector(viewModel: InBoxViewModel) {
    // Each messageFlow value is handled by InBoxFlowCollector with id 1.
    ChatHelper.messageFlow.collect(InBoxCollector(viewModel, 1))
}

package app.chat2

import ai.braw.aichat.ui.InBoxViewModel
import app.chat.FlowChannels

suspend fun stateFlowCollector(viewModel: InBoxViewModel) {
    // Each requestFlow value is handled by InBoxFlowCollector with id 2.
    FlowChannels.requestFlow.collect(InBoxCollector(viewModel, 2))
}

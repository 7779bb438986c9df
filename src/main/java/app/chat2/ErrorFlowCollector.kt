package app.chat2

import ai.braw.aichat.ui.InBoxViewModel
import app.chat.FlowChannels

/**
 * Passes every eventFlow value to an InBoxCollector with id 3.
 */
suspend fun errorFlowCollector(viewModel: InBoxViewModel) {
    FlowChannels.eventFlow.collect(InBoxCollector(viewModel, 3))
}

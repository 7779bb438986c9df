package app.aicall.ui;

import ai.braw.aicall.ui.CallAiViewModel;

import aicall.callbacks.TTSStopListener;

/**
 * Pairs a CallAiFragment with its CallAiViewModel as a TTSStopListener. Both references are fixed
 * at construction.
 */
public final class CallAiBindingListener implements TTSStopListener {
    public final CallAiFragment listener;
    public final CallAiViewModel viewModel;

    public CallAiBindingListener(CallAiViewModel callAiViewModel, CallAiFragment callAiFragment) {
        this.listener = callAiFragment;
        this.viewModel = callAiViewModel;
    }
}

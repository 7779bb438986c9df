package app.livekit.ui;

import ai.braw.aicall.widget.CallTTSStopView;
import aicall.callbacks.TTSStopListener;

import app.aicall.ui.CallAiBindingListener;

/**
 * Posted after the TTS stop view is hidden (LivekitAnimatorListener): when the view's listener is
 * the call screen's, the tips shown in the call screen's tip panel are removed.
 * Un-merged from app.subscribe.TaskDispatcher (taskType 2); the view as it passed it.
 */
public final class TipPanelClearTask implements Runnable {
    private final CallTTSStopView view;

    public TipPanelClearTask(CallTTSStopView view) {
        this.view = view;
    }

    @Override
    public void run() {
        TTSStopListener listener = view.getOnTTSStopListener();
        if (listener != null) {
            ((CallAiBindingListener) listener).listener.binding.tipPanel.removeAllViews();
        }
    }
}

/*
 * Handles the answer to a TTS-stop prompt on the AI call fragment. Both answers first clear the
 * fragment's tip panel. Only a confirmation also restores speech state. Both handlers read the
 * fragment's binding first and throw if it is still null, so they must run only after the
 * fragment's view is bound.
 */
package app.aicall.ui;

import conversation.CallAiFragment;
import ai.braw.aicall.ui.CallAiViewModel;

import ai.braw.aicall.ui.CallingViewModel;

import aicall.callbacks.TTSStopListener;

import app.binding.CallAiBinding2;

import kotlin.jvm.internal.Intrinsics;

public final class CallAiBindingListener implements TTSStopListener {
    public final CallAiFragment listener;
    public final CallAiViewModel viewModel;

    public CallAiBindingListener(CallAiViewModel callAiViewModel, CallAiFragment callAiFragment) {
        this.listener = callAiFragment;
        this.viewModel = callAiViewModel;
    }

    /**
     * Confirm: clears the tip panel and turns auto remote TTS back on (as CallTtsStopClickListener
     * type 0).
     */
    @Override
    public void onCompleted() {
        CallAiBinding2 callAiBinding2 = listener.binding;
        // A null binding raises the uninitialized-property exception, and the throw null after it
        // is never reached.
        if (callAiBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        callAiBinding2.tipPanel.removeAllViews();
        // Auto remote TTS is switched on before isSpeaking is posted, so anything reacting to that
        // post already sees the new setting.
        viewModel.getCallInfo().getSpeechTranslation().setAutoRemoteTts(true);
        viewModel.isSpeaking().postValue(Boolean.TRUE);
        // Only a CallingViewModel goes on to relaunch the speech-config change; any other
        // CallAiViewModel stops after the state update.
        if (viewModel instanceof CallingViewModel) {
            ChangeSpeechConfigLauncher.launchChangeSpeechConfig(listener, viewModel);
        }
    }

    /**
     * Cancel: only clears the tip panel (as CallTtsStopClickListener type 1).
     */
    @Override
    public void onCanceled() {
        CallAiBinding2 callAiBinding2 = listener.binding;
        if (callAiBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        callAiBinding2.tipPanel.removeAllViews();
    }

    /**
     * Icon clicks cause no action in this listener.
     */
    @Override
    public void onIconClicked() {
    }
}

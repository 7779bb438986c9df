/*
 * Handles clicks on the controls of a text-to-speech stop view, choosing its behavior by the type
 * fixed at construction. Every type first resets the view's countdown. Type 0 then works through
 * the view's listener: it clears the fragment's tip panel, turns automatic remote TTS back on in
 * the call's speech translation, marks the view model as speaking and, for a CallingViewModel,
 * launches a speech config change. Type 1 only clears the tip panel, and other types stop after
 * the reset.
 */
package aicall.callbacks;

import ai.braw.aicall.ui.CallAiViewModel;
import ai.braw.aicall.ui.CallingViewModel;
import ai.braw.aicall.widget.CallTTSStopView;

import android.view.View;

import app.binding.CallAiBinding2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.LifecycleOwnerKt;
import app.aicall.ui.CallAiBindingListener;
import conversation.CallAiFragment;
import app.aicall.ui.ChangeSpeechConfigLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class CallTtsStopClickListener implements View.OnClickListener {

    public final int type;

    public final CallTTSStopView stopView;

    public CallTtsStopClickListener(CallTTSStopView callTTSStopView, int i) {
        this.type = i;
        this.stopView = callTTSStopView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CallTTSStopView callTTSStopView = this.stopView;
                int i = CallTTSStopView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(callTTSStopView, "this$0");
                callTTSStopView.resetCountdown();
                // With no listener attached, the click only resets the countdown and nothing in
                // the call state changes.
                TTSStopListener tTSStopListener = callTTSStopView.listener;
                if (tTSStopListener != null) {
                    // The listener is assumed to be a CallAiBindingListener; any other
                    // TTSStopListener implementation makes this cast throw ClassCastException.
                    CallAiBindingListener callAiBindingListener = (CallAiBindingListener) tTSStopListener;
                    CallAiFragment callAiFragment = callAiBindingListener.listener;
                    CallAiBinding2 callAiBinding2 = callAiFragment.binding;
                    // A click before the fragment's binding is set throws
                    // UninitializedPropertyAccessException instead of being skipped.
                    if (callAiBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    callAiBinding2.tipPanel.removeAllViews();
                    CallAiViewModel callAiViewModel = callAiBindingListener.viewModel;
                    // The setting is written before isSpeaking is posted, so anything reacting to
                    // isSpeaking finds auto remote TTS already on.
                    callAiViewModel.getCallInfo().getSpeechTranslation().setAutoRemoteTts(true);
                    callAiViewModel.isSpeaking().postValue(Boolean.TRUE);
                    // Only a CallingViewModel gets the config change launched; for other
                    // CallAiViewModel types the flag is set on the call info and nothing more
                    // happens.
                    if (callAiViewModel instanceof CallingViewModel) {
                        ChangeSpeechConfigLauncher.launchChangeSpeechConfig(callAiFragment, callAiViewModel);
                    }
                    return;
                }
                return;
            case 1:
                CallTTSStopView callTTSStopView2 = this.stopView;
                int i2 = CallTTSStopView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(callTTSStopView2, "this$0");
                callTTSStopView2.resetCountdown();
                TTSStopListener tTSStopListener2 = callTTSStopView2.listener;
                if (tTSStopListener2 != null) {
                    // Type 1 touches neither the view model nor the speech translation, only the
                    // tip panel.
                    CallAiBinding2 callAiBinding22 = ((CallAiBindingListener) tTSStopListener2).listener.binding;
                    if (callAiBinding22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    callAiBinding22.tipPanel.removeAllViews();
                    return;
                }
                return;
            default:
                CallTTSStopView callTTSStopView3 = this.stopView;
                int i3 = CallTTSStopView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(callTTSStopView3, "this$0");
                callTTSStopView3.resetCountdown();
                return;
        }
    }
}

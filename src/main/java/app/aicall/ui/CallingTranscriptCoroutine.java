package app.aicall.ui;

import ai.braw.aicall.ui.CallingViewModel;
import ai.braw.common.base.speech.AICallTranscript;
import gc.g0_2;
import jm.e0_2;
import nm.e_2;
import om.a_2;
import pm.i_2;
import wm.n;

/**
 * Coroutine body that hands one transcript to the calling view model's session manager. It never
 * suspends and returns as soon as the transcript is added.
 */
public final class CallingTranscriptCoroutine extends i_2 implements n {
    public final AICallTranscript transcript;
    public final CallingViewModel viewModel;

    public CallingTranscriptCoroutine(CallingViewModel callingViewModel, AICallTranscript transcript, e_2 continuation) {
        super(2, continuation);
        this.viewModel = callingViewModel;
        this.transcript = transcript;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        // Each new instance keeps the same view model and transcript. Only the continuation
        // changes, so every run adds this same transcript.
        return new CallingTranscriptCoroutine(this.viewModel, this.transcript, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CallingTranscriptCoroutine) create(obj, (e_2) continuation)).invokeSuspend(e0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        g0_2.w0(obj);
        this.viewModel.callSessionManager.addTranscript(this.transcript, false);
        return e0_2.a;
    }
}

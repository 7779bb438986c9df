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
 * Same body as CallingTranscriptCoroutine: it adds one transcript to the session manager and
 * returns at once, never suspending.
 */
public final class CallingTranscriptSaveCoroutine extends i_2 implements n {
    public final AICallTranscript transcript;
    public final CallingViewModel viewModel;

    public CallingTranscriptSaveCoroutine(CallingViewModel callingViewModel, AICallTranscript transcript, e_2 continuation) {
        super(2, continuation);
        this.viewModel = callingViewModel;
        this.transcript = transcript;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        // A new instance keeps the same view model and transcript, and only the continuation
        // changes.
        return new CallingTranscriptSaveCoroutine(this.viewModel, this.transcript, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CallingTranscriptSaveCoroutine) create(obj, (e_2) continuation)).invokeSuspend(e0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        g0_2.w0(obj);
        this.viewModel.callSessionManager.addTranscript(this.transcript, false);
        return e0_2.a;
    }
}

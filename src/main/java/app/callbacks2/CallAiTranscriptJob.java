package app.callbacks2;

import ai.braw.aicall.ui.CallAiViewModel;
import ai.braw.common.base.speech.AICallTranscript;
import jm.Unit;
import drarevio.CoroutineScope;
import nm.Continuation;
import om.CoroutineSingletons;
import pm.SuspendLambda;
import wm.Function2;

/**
 * Same update as CallTranscriptJob: adds the transcript to the view model's transcriptAdapter with
 * flag false.
 */
public final class CallAiTranscriptJob extends SuspendLambda implements Function2 {
    public final AICallTranscript transcript;
    public final AICallSpeechRecognize owner;

    public CallAiTranscriptJob(AICallSpeechRecognize r, AICallTranscript t, Continuation c) {
        super(2, c);
        this.owner = r;
        this.transcript = t;
    }

    @Override
    public Continuation create(Object v, Continuation c) {
        return new CallAiTranscriptJob(this.owner, this.transcript, c);
    }

    /**
     * The body never suspends, so invoke runs it and returns Unit itself.
     */
    @Override
    public Object invoke(Object v, Object v1) {
        CallAiTranscriptJob job = (CallAiTranscriptJob) this.create(
                (CoroutineScope) v, (Continuation) v1);
        Unit u = Unit.a;
        job.invokeSuspend(u);
        return u;
    }

    @Override
    public Object invokeSuspend(Object v) {
        Object coroutineSuspended =  CoroutineSingletons.COROUTINE_SUSPENDED;
        gc.g0_2.w0(v);

        CallAiViewModel callViewModel = this.owner.callingViewModel;
        // A missing callingViewModel ends the job with an exception instead of dropping the
        // transcript.
        if(callViewModel == null) {
            ol.h0_2.Y("callingViewModel");
            throw null;
        }

        callViewModel.transcriptAdapter.setOrAddItem(this.transcript, false);
        return Unit.a;
    }
}

/*
 * Coroutine body that routes one transcript on an AICallSpeechRecognize host by its type: type 1
 * goes into the conversation list through setOrAddItem with false, and any other type becomes the
 * new value of the view model's summary data. create copies host and transcript for each start,
 * and invoke runs the copy straight through without suspending.
 */
package app.callbacks2;

import kotlin.ResultKt;

import ai.braw.businesshours.CallRecognizeAdapter;
import ai.braw.aicall.ui.CallAiViewModel;
import ai.braw.common.base.speech.AICallTranscript;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
public final class TranscriptRouteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AICallTranscript transcript;

    public final AICallSpeechRecognize host;

    public TranscriptRouteCoroutine(AICallSpeechRecognize h, AICallTranscript t, Continuation c) {
        super(2, c);
        this.transcript = t;
        this.host = h;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TranscriptRouteCoroutine(this.host, this.transcript, continuation);
    }

    @Override  // wm.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((TranscriptRouteCoroutine)this.create(obj, ((Continuation)obj2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AICallTranscript currentTranscript = this.transcript;
        int type = currentTranscript.getType();
        AICallSpeechRecognize recognize = this.host;
        // Only type 1 counts as a conversation line; 0, 2 or any other value goes to the summary
        // instead.
        if(type == 1) {
            CallRecognizeAdapter callRecognizeAdapter = recognize.speechHub;
            // speechHub is checked only on this branch, so a summary transcript still goes through
            // while the adapter is unset.
            if(callRecognizeAdapter == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("conversationAdapter");
                throw null;
            }
            callRecognizeAdapter.setOrAddItem(currentTranscript, false);
        }
        else {
            CallAiViewModel callAiViewModel = recognize.callingViewModel;
            if(callAiViewModel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("callingViewModel");
                throw null;
            }
            // setValue, not postValue, so this must run on the main thread; observers of
            // summaryData see the transcript at once and the previous one is replaced.
            callAiViewModel.getSummaryData().setValue(currentTranscript);
        }
        return Unit.INSTANCE;
    }
}

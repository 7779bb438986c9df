/*
 * Sends one captured transcript to the calling view model, choosing its destination by a state int
 * fixed at construction. State 1 puts it into the transcript adapter via setOrAddItem with false.
 * Every other state stores it as the view model's summary data. create rebuilds the body with the
 * same three values, and invoke runs it at once.
 */
package app.aicall.ui;

import ai.braw.aicall.ui.CallingViewModel;
import ai.braw.common.base.speech.AICallTranscript;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
public final class TranscriptRouteCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the branch in invokeSuspend and is never changed after construction.
     */
    public final int $state;
    public final CallingViewModel this$0;
    public final AICallTranscript $transcript;

    public TranscriptRouteCoroutine2(int i, CallingViewModel callingViewModel, AICallTranscript aICallTranscript, Continuation continuation) {
        super(2, continuation);
        this.$state = i;
        this.this$0 = callingViewModel;
        this.$transcript = aICallTranscript;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TranscriptRouteCoroutine2(this.$state, this.this$0, this.$transcript, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((TranscriptRouteCoroutine2) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the resume value is rethrown before either destination is touched.
        ResultKt.throwOnFailure(obj);
        int i = this.$state;
        AICallTranscript aICallTranscript = this.$transcript;
        CallingViewModel callingViewModel = this.this$0;
        // Only exactly 1 takes the adapter path; for example 0 and 2 both replace the summary
        // data.
        if (i == 1) {
            callingViewModel.getTranscriptAdapter().setOrAddItem(aICallTranscript, false);
        } else {
            callingViewModel.getSummaryData().setValue(aICallTranscript);
        }
        return Unit.INSTANCE;
    }
}

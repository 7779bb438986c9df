/*
 * Coroutine body that hands one transcript to the view model's TranscriptAdapter. create copies
 * the view model and transcript into a new instance, and invoke runs it at once and returns Unit.
 */
package app.livekit.ui;

import kotlin.ResultKt;

import ai.braw.aicall.ui.video.LivekitVideoViewModel;
import ai.braw.common.base.speech.AICallTranscript;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LivekitTranscriptContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
	public final LivekitVideoViewModel viewModel;
	public final AICallTranscript transcript;

	public LivekitTranscriptContinuation(LivekitVideoViewModel viewModel, AICallTranscript transcript, Continuation completion) {
		super(2, completion);
		this.viewModel = viewModel;
		this.transcript = transcript;
	}

	@Override
	public final Continuation create(Object completion, Continuation continuation) {
		return new LivekitTranscriptContinuation(this.viewModel, this.transcript, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		LivekitTranscriptContinuation created = (LivekitTranscriptContinuation) create((CoroutineScope) scope, (Continuation) continuation);
		Unit unit = Unit.INSTANCE;
		created.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		// Rethrows a failed result first. Otherwise addOrUpdateTranscript either replaces a
		// matching entry in place or inserts this transcript at the top.
		TranscriptAdapter.addOrUpdateTranscript(this.viewModel.getEventListener(), this.transcript);
		return Unit.INSTANCE;
	}
}

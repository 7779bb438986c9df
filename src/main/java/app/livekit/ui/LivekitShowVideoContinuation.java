/*
 * Coroutine body that swaps the video activity from its placeholder to the renderer. create binds
 * a new instance to the same activity, and invoke runs it straight to completion and returns Unit.
 */
package app.livekit.ui;

import android.view.View;
import kotlin.ResultKt;

import ai.braw.aicall.ui.video.LivekitVideoActivity;
import ai.braw.common.base.activity.BaseDbActivity;

import app.binding.CallVideoBinding;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LivekitShowVideoContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
	public final LivekitVideoActivity activity;

	public LivekitShowVideoContinuation(LivekitVideoActivity activity, Continuation completion) {
		super(2, completion);
		this.activity = activity;
	}

	@Override
	public final Continuation create(Object completion, Continuation continuation) {
		return new LivekitShowVideoContinuation(this.activity, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		// Builds a fresh instance for this scope and completion, then runs its body with Unit as
		// the result.
		LivekitShowVideoContinuation created = (LivekitShowVideoContinuation) create((CoroutineScope) scope, (Continuation) continuation);
		Unit unit = Unit.INSTANCE;
		created.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows if the coroutine was resumed with a failure, before any view is touched.
		ResultKt.throwOnFailure(result);
		// Hides the placeholder and shows the renderer from getRendererMe. It never suspends, so
		// it always returns Unit.
		BaseDbActivity baseActivity = this.activity;
		((CallVideoBinding) baseActivity.getMBinding()).placeholder.setVisibility(View.GONE);
		((CallVideoBinding) baseActivity.getMBinding()).getRendererMe().setVisibility(View.VISIBLE);
		return Unit.INSTANCE;
	}
}

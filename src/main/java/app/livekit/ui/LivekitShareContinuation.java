/*
 * Holds the resumed result and the suspend state for a suspended httpRequest call on the share
 * view model.
 */
package app.livekit.ui;

import ai.braw.aicall.ui.video.LivekitVideoShareViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class LivekitShareContinuation extends ContinuationImpl {
	public LivekitVideoShareViewModel viewModel;
	public final LivekitVideoShareViewModel model;
	public Object result;
	public int suspendState;

	public LivekitShareContinuation(LivekitVideoShareViewModel model, Continuation continuation) {
		super(continuation);
		this.model = model;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// Saves the result, sets the sign bit of suspendState and re-enters model.httpRequest with
		// this object as its continuation.
		this.result = result;
		this.suspendState |= Integer.MIN_VALUE;
		return this.model.httpRequest(null, this);
	}
}

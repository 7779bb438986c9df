/*
 * Resumes the suspended free-chance load in NumChooseListActivity when its awaited work completes.
 */
package app.number.choose;

import ai.braw.number.choose.NumChooseListActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChooseListRefreshContinuation extends ContinuationImpl {
	public final NumChooseListActivity activity;

	public NumChooseListActivity host;

	public Object result;

	public int state;

	public ChooseListRefreshContinuation(NumChooseListActivity activity, Continuation continuation) {
		super(continuation);
		this.activity = activity;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		NumChooseListActivity owner = this.activity;
		this.result = obj;
		// Only the sign bit is set, so the step stays in the lower bits while the re-entry into
		// loadFreeChance is marked as a resume.
		this.state |= Integer.MIN_VALUE;
		return owner.loadFreeChance(this);
	}
}

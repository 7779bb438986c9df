/*
 * Resumes the suspended number-list load in NumChooseListActivity when its awaited work completes.
 */
package app.number.choose;

import ai.braw.number.choose.NumChooseListActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadNumberListContinuation extends ContinuationImpl {
	public final NumChooseListActivity activity;

	public NumChooseListActivity host;

	public Object result;

	public int state;

	public String keyword;

	public LoadNumberListContinuation(NumChooseListActivity activity, Continuation continuation) {
		super(continuation);
		this.activity = activity;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		NumChooseListActivity owner = this.activity;
		this.result = obj;
		// Only the sign bit is set, keeping the step in the lower bits and marking the re-entry
		// into loadNumberList as a resume; result holds the value it resumed with.
		this.state |= Integer.MIN_VALUE;
		return owner.loadNumberList(this);
	}
}

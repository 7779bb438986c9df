/*
 * Resumes a suspended submitNumberChange call in NumChooseListActivity once its awaited work
 * completes.
 */
package app.number.choose;

import ai.braw.number.choose.NumChooseListActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChooseListSearchContinuation extends ContinuationImpl {
	public final NumChooseListActivity activity;

	public NumChooseListActivity host;

	public Object result;

	public int state;

	public boolean flag;

	public String query;

	public ChooseListSearchContinuation(NumChooseListActivity activity, Continuation continuation) {
		super(continuation);
		this.activity = activity;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		NumChooseListActivity owner = this.activity;
		this.result = obj;
		this.state |= Integer.MIN_VALUE;
		// The first four arguments are passed as null and false; the call is driven by this
		// continuation, whose sign-bit-flagged state marks it as a resume.
		return owner.submitNumberChange(null, null, null, false, this);
	}
}

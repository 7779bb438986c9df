/*
 * Resumes the suspended area-code list load in NumChooseAreaCodeActivity when its awaited work
 * completes.
 */
package app.number.choose;

import ai.braw.number.choose.NumChooseAreaCodeActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AreaCodeContinuation extends ContinuationImpl {
	public final NumChooseAreaCodeActivity activity;

	public NumChooseAreaCodeActivity host;

	public Object result;

	public int state;

	public AreaCodeContinuation(NumChooseAreaCodeActivity activity, Continuation continuation) {
		super(continuation);
		this.activity = activity;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		NumChooseAreaCodeActivity owner = this.activity;
		this.result = obj;
		// Setting only the sign bit keeps the step number in the lower bits and marks this call as
		// a resume for loadAreaCodeList.
		this.state |= Integer.MIN_VALUE;
		return owner.loadAreaCodeList(this);
	}
}

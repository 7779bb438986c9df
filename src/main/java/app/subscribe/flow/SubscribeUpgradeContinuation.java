/*
 * Holds the resumed result and the suspend state for a suspended loadUpgradeProducts call on the
 * upgrade activity.
 */
package app.subscribe.flow;

import coroutines.ContinuationImpl;
import continuation.Continuation;

import subscribe.SubscribeBasicUpgradeProActivity;

public final class SubscribeUpgradeContinuation extends ContinuationImpl {
	public SubscribeBasicUpgradeProActivity activity;
	public String pendingProductId;
	public String pendingSource;
	public final SubscribeBasicUpgradeProActivity hostActivity;
	public Object result;
	public int suspendState;

	public SubscribeUpgradeContinuation(SubscribeBasicUpgradeProActivity activity, Continuation continuation) {
		super(continuation);
		this.hostActivity = activity;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Sets the sign bit of suspendState and re-enters loadUpgradeProducts with this object as
		// its continuation.
		this.suspendState |= Integer.MIN_VALUE;
		return this.hostActivity.loadUpgradeProducts(this);
	}

	public String pendingOrderId;
}

package app.subscribe.flow;

import app.proto.messages.ActivityCompanion;

import subscribe.AISubAndCreditActivity;

/**
 * Coroutine body that only calls checkUpgradeStatus on the captured activity; it never suspends.
 */
public final class AISubAndCreditRefreshContinuation extends pm.i_2 implements wm.n {
    public final AISubAndCreditActivity $activity;

    public AISubAndCreditRefreshContinuation(AISubAndCreditActivity aISubAndCreditActivity, nm.e_2 continuation) {
        super(2, continuation);
        this.$activity = aISubAndCreditActivity;
    }

    @Override
    public final nm.e_2 create(Object value, nm.e_2 completion) {
        return new AISubAndCreditRefreshContinuation(this.$activity, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each run gets a new instance holding the same activity, so repeated launches share no
        // state.
        AISubAndCreditRefreshContinuation continuation = (AISubAndCreditRefreshContinuation) create((lp.b0_2) p1, (nm.e_2) p2);
        jm.e0_2 unit = jm.e0_2.a;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        om.a_2 suspended = om.a_2.COROUTINE_SUSPENDED;
        gc.g0_2.w0($result);
        ActivityCompanion activityCompanion = AISubAndCreditActivity.Companion;
        this.$activity.checkUpgradeStatus();
        return jm.e0_2.a;
    }
}

package app.subscribe.flow;

import subscribe.AINumberSubcriptionActivity;

/**
 * Coroutine body that only updates the upgrade state. It has no suspension point, so it finishes
 * in a single call.
 */
public final class AINumberActivityCoroutine extends pm.i_2 implements wm.n {
    public final AINumberSubcriptionActivity activity;

    public AINumberActivityCoroutine(AINumberSubcriptionActivity activity, nm.e_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final nm.e_2 create(Object value, nm.e_2 continuation) {
        return new AINumberActivityCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        AINumberActivityCoroutine coroutine = (AINumberActivityCoroutine) create((lp.b0_2) scope, (nm.e_2) continuation);
        jm.e0_2 unit = jm.e0_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        om.a_2 suspended = om.a_2.COROUTINE_SUSPENDED;
        gc.g0_2.w0(result);
        int defaultInt = AINumberSubcriptionActivity.DEFAULT_INT;
        activity.updateUpgradeState();
        return jm.e0_2.a;
    }
}

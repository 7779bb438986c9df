package app.subscribe.flow;

import app.proto.messages.ActivityCompanion;

import subscribe.SubscribeVideoCallPageActivity;

/**
 * Coroutine body that only refreshes the video call page state; it has no suspension point and
 * always completes with the unit value.
 */
public final class VideoCallPageInitCoroutine extends pm.i_2 implements wm.n {
    public final SubscribeVideoCallPageActivity activity;

    public VideoCallPageInitCoroutine(SubscribeVideoCallPageActivity activity, nm.e_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final nm.e_2 create(Object value, nm.e_2 continuation) {
        return new VideoCallPageInitCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        VideoCallPageInitCoroutine coroutine = (VideoCallPageInitCoroutine) create((lp.b0_2) scope, (nm.e_2) continuation);
        jm.e0_2 unit = jm.e0_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        om.a_2 suspended = om.a_2.COROUTINE_SUSPENDED;
        gc.g0_2.w0(result);
        ActivityCompanion companion = SubscribeVideoCallPageActivity.LAYOUT_DEFAULTS;
        activity.updatePageState();
        return jm.e0_2.a;
    }
}

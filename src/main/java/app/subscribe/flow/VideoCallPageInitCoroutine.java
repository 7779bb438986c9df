/*
 * Coroutine body that refreshes SubscribeVideoCallPageActivity's page state once and completes
 * without suspending. On start, create binds a fresh instance carrying the same activity to the
 * real continuation, and invokeSuspend calls updatePageState.
 */
package app.subscribe.flow;

import app.proto.messages.ActivityCompanion;

import subscribe.SubscribeVideoCallPageActivity;

public final class VideoCallPageInitCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SubscribeVideoCallPageActivity activity;

    public VideoCallPageInitCoroutine(SubscribeVideoCallPageActivity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Ignores the value argument. Each start gets its own instance, so concurrent launches
        // share only the activity.
        return new VideoCallPageInitCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        VideoCallPageInitCoroutine coroutine = (VideoCallPageInitCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result, so updatePageState runs only after a successful start.
        kotlin.ResultKt.throwOnFailure(result);
        ActivityCompanion companion = SubscribeVideoCallPageActivity.LAYOUT_DEFAULTS;
        activity.updatePageState();
        return kotlin.Unit.INSTANCE;
    }
}

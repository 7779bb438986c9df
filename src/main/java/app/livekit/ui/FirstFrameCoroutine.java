/*
 * Coroutine body launched by FirstFrameListener that makes the call activity's first-frame view
 * visible. create builds a new instance holding the same activity for each continuation. invoke
 * runs it with Unit, and invokeSuspend rethrows a failed result before touching the view.
 */
package app.livekit.ui;

import kotlin.ResultKt;

import ai.braw.aicall.ui.video.LivekitVideoActivity;

import android.view.View;

import app.binding.CallVideoBinding;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
public final class FirstFrameCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LivekitVideoActivity activity;

    public FirstFrameCoroutine(LivekitVideoActivity livekitVideoActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = livekitVideoActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FirstFrameCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FirstFrameCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Resuming with a failure rethrows here, so the view is shown only on success. There is no
        // suspension point, so the body always finishes in one step and returns Unit.
        ResultKt.throwOnFailure(obj);
        ((CallVideoBinding) this.activity.getMBinding()).firstFrameView.setVisibility(View.VISIBLE);

        return Unit.INSTANCE;
    }
}

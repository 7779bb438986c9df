package app.livekit.ui;

import ai.braw.aicall.ui.video.LivekitVideoActivity;

import android.view.View;

import app.binding.CallVideoBinding;

import gc.g0_2;

import jm.e0_2;

import drarevio.b0_2;

import nm.e_2;

import om.a_2;

import pm.i_2;

import wm.n;

/**
 * Coroutine body launched by FirstFrameListener when the first remote frame is drawn; its only
 * effect is to make the activity's first-frame view visible.
 */
public final class FirstFrameCoroutine extends i_2 implements n {
    public final LivekitVideoActivity activity;

    public FirstFrameCoroutine(LivekitVideoActivity livekitVideoActivity, e_2 continuation) {
        super(2, continuation);
        this.activity = livekitVideoActivity;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new FirstFrameCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke goes through create, so every launch runs on a fresh instance bound to the
        // same activity.
        return ((FirstFrameCoroutine) create((b0_2) obj, (e_2) obj2)).invokeSuspend(e0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        g0_2.w0(obj);
        ((CallVideoBinding) this.activity.getMBinding()).firstFrameView.setVisibility(View.VISIBLE);

        return e0_2.a;
    }
}

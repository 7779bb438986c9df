package app.livekit.ui;

import ai.braw.aicall.ui.video.LivekitVideoActivity;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import d7.f_2;

import jm.j_2;

import livekit.org.webrtc.RendererCommon;

import drarevio.m0_2;

import qp.q_2;

/**
 * Renderer event hook: the first rendered frame launches FirstFrameCoroutine in the activity's
 * lifecycle scope. Resolution changes are ignored.
 */
public final class FirstFrameListener implements RendererCommon.RendererEvents {
    public final LivekitVideoActivity activity;

    @Override
    public final void onFrameResolutionChanged(int i, int i2, int i3) {
    }

    public FirstFrameListener(LivekitVideoActivity livekitVideoActivity) {
        this.activity = livekitVideoActivity;
    }

    @Override
    public final void onFirstFrameRendered() {
        LifecycleCoroutineScopeImpl lifecycleScope = f_2.s0(this.activity);
        rp.f_2 dispatcher = m0_2.a;
        j_2.t0(lifecycleScope, q_2.a, null, new FirstFrameCoroutine(this.activity, null), 2);
    }
}

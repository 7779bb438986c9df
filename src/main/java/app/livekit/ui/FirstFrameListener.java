/*
 * Renderer event sink for the call video. It ignores resolution changes and launches
 * FirstFrameCoroutine once the renderer reports its first frame.
 */
package app.livekit.ui;

import ai.braw.aicall.ui.video.LivekitVideoActivity;

import androidx.lifecycle.LifecycleCoroutineScope;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;

import livekit.org.webrtc.RendererCommon;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineStart;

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
        // Launching on the main dispatcher in the activity's lifecycle scope runs the view change
        // on the main thread, whatever thread reports the frame, and ties the job to the
        // activity's lifecycle.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.activity);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getMain();
        BuildersKt.launch(lifecycleScope, dispatcher, CoroutineStart.DEFAULT, new FirstFrameCoroutine(this.activity, null));
    }
}

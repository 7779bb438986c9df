/*
 * Reacts to renderer events for the video activity: the first rendered frame triggers the swap
 * from placeholder to renderer, and resolution changes are ignored.
 */
package app.livekit.ui;

import ai.braw.aicall.ui.video.LivekitVideoActivity;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import livekit.org.webrtc.RendererCommon;

import lifecycle.ViewFinder;
import runtime.TextBindingAdapter;
import dispatching.DefaultDispatcherHolder;
import drarevio.Dispatchers2;
import scheduling.MainDispatcherType;

public final class LivekitRendererEvents implements RendererCommon.RendererEvents {
	public final LivekitVideoActivity activity;

	public LivekitRendererEvents(LivekitVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFirstFrameRendered() {
		LivekitVideoActivity activity = this.activity;
		// Runs LivekitShowVideoContinuation in the activity's lifecycle scope on the Main
		// dispatcher, so the view changes happen on the main thread and the job is tied to the
		// activity.
		LifecycleCoroutineScopeImpl scope = ViewFinder.lifecycleScope(activity);
		MainDispatcherType mainDispatcher = Dispatchers2.Main;
		TextBindingAdapter.launch(
				scope,
				mainDispatcher,
				null,
				new LivekitShowVideoContinuation(activity, null),
				2);
	}

	@Override
	public final void onFrameResolutionChanged(int width, int height, int rotation) {
	}
}

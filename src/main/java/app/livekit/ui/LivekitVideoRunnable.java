/*
 * Deferred work for the video activity, with action choosing the job: 0 starts the local camera
 * track, and any other value slides the panel out.
 */
package app.livekit.ui;

import ai.braw.aicall.ui.video.ALSurfaceViewRenderer;
import ai.braw.aicall.ui.video.ALTextureViewRenderer;
import ai.braw.aicall.ui.video.LivekitVideoActivity;
import ai.braw.aicall.ui.video.LivekitVideoViewModel;

import app.binding.CallVideoBinding;
import app.callbacks2.LiveKitRoomManager;
import kotlin.jvm.internal.Intrinsics;
import rtc.RoomEngine;
import track.CameraFacing;
import track.VideoCaptureOptions;
import track.VideoTrack;

public final class LivekitVideoRunnable implements Runnable {
	public final LivekitVideoActivity activity;
	public final int action;

	public LivekitVideoRunnable(LivekitVideoActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void run() {
		int action = this.action;
		LivekitVideoActivity activity = this.activity;
		switch (action) {
			case 0: {
				boolean isActive = LivekitVideoActivity.isActive;
				Intrinsics.checkNotNullParameter(activity, "this$0");
				LivekitVideoViewModel model = activity.getViewModel();
				ALTextureViewRenderer renderer = ((CallVideoBinding) activity.getMBinding()).localTextureViewRenderer;
				Intrinsics.checkNotNullExpressionValue(renderer, "mBinding.renderer");
				ALSurfaceViewRenderer rendererMe = ((CallVideoBinding) activity.getMBinding()).remoteSurfaceViewRenderer;
				Intrinsics.checkNotNullExpressionValue(rendererMe, "mBinding.rendererMe");
				LiveKitRoomManager roomManager = model.pendingEvents;
				roomManager.getClass();
				// Builds a front-camera capture track from the room's options and stores it on the
				// room manager before attaching it, so other code can reach it through videoTrack.
				VideoCaptureOptions options = new VideoCaptureOptions(false, CameraFacing.FRONT, null, 11);
				VideoTrack track = RoomEngine.createVideoTrack(roomManager.getRoom().roomOptions, options, 5);
				roomManager.videoTrack = track;
				// The local camera goes to the large renderer when the views are swapped
				if (roomManager.swapped) {
					track.attach(renderer);
				} else {
					track.attach(rendererMe);
				}

				// Starts capture only after the track is attached to one of the two renderers; the
				// null check reads the field again rather than the local track.
				VideoTrack videoTrack = roomManager.videoTrack;
				if (videoTrack != null) {
					videoTrack.start();
				}

				return;
			}
			// Action 1 and every other value both call slideOutPanel.
			case 1: {
				boolean isActive = LivekitVideoActivity.isActive;
				Intrinsics.checkNotNullParameter(activity, "this$0");
				activity.slideOutPanel();
				return;
			}
			default: {
				Intrinsics.checkNotNullParameter(activity, "this$0");
				boolean isActive = LivekitVideoActivity.isActive;
				activity.slideOutPanel();
			}
		}
	}
}

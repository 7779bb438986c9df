/*
 * Stores the arguments of one of two deferred actions in six shared fields, so one Runnable class
 * can be posted for either. Each constructor fixes kind and fills the fields, and run casts them
 * back according to kind. The transition constructor puts the full view in owner and the duration
 * in time. The camera constructor puts the holder in owner and reuses time for the frame number.
 */
package app.transitions

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.transition.Transition
import android.transition.TransitionManager
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import anim.Coroutines
import app.imagepreview.transition.TransitionCallback
import camera.CameraCallbackHolder
import transition.TransitionDirection

/**
 * Kind 0 runs a delayed view transition, kind 1 reports a lost capture buffer to the camera callback.
 */
class DelayedTransitionTask : Runnable {
    /**
     * 0 comes from the transition constructor and 1 from the camera one; run treats any value
     * other than 0 as the camera case.
     */
    val kind: Int
    val owner: Any
    val detail: Any
    val time: Long
    val extra: Any
    val target: Any

    constructor(duration: Long, callback: TransitionCallback, direction: TransitionDirection, fullView: View, view: View) {
        kind = 0
        owner = fullView
        detail = direction
        time = duration
        extra = callback
        target = view
    }

    constructor(holder: CameraCallbackHolder, session: CameraCaptureSession, request: CaptureRequest, surface: Surface, frameNumber: Long) {
        kind = 1
        owner = holder
        target = session
        detail = request
        extra = surface
        time = frameNumber
    }

    override fun run() {
        when (kind) {
            0 -> {
                val fullView = owner as View
                val direction = detail as TransitionDirection
                val callback = extra as TransitionCallback
                val view = target as View
                // The full view's parent must be a ViewGroup or the cast fails.
                // beginDelayedTransition comes before runner.start so that view changes made
                // afterwards in the same frame are animated.
                val parent = fullView.getParent() as ViewGroup
                val runner = TransitionRunner
                var transition: Transition = Coroutines.buildTransition(runner, direction, time, callback)
                TransitionManager.beginDelayedTransition(parent, transition)
                runner.start(direction, fullView, view, callback)
            }
            else -> {
                val holder = owner as CameraCallbackHolder
                val session = target as CameraCaptureSession
                val request = detail as CaptureRequest
                val surface = extra as Surface
                val frameNumber = time
                (holder.callback as CameraCaptureSession.CaptureCallback).onCaptureBufferLost(session, request, surface, frameNumber)
            }
        }
    }
}

/*
 * Handles clicks for the video call screen through one listener class whose behaviour is picked by
 * an action code given at construction. Each code maps to one step: opening the menu, changing
 * view-model state, hiding the keyboard, sending typed text as a transcript, switching the camera
 * or sharing the call link. Several codes reach view-model state or suspending calls through the
 * activity's viewModel, so the activity must have its binding and view model ready before any
 * click arrives.
 */
package app.livekit.ui

import ai.braw.aicall.ui.video.LivekitVideoActivity
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.j_2
import kotlinx.coroutines.launch

class LivekitVideoClickListener(private val activity: LivekitVideoActivity, private val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> j_2.a(activity.settings, activity, 2)
            1 -> {
                val speakerEnabled = activity.viewModel.speakerEnabled
                // Passes true whenever d() returns anything but false, including null.
                speakerEnabled.i(speakerEnabled.d() == false)
            }
            2 -> {
                // Shows the menu and hides the button that opened it.
                activity.mBinding.menuLayout.visibility = View.VISIBLE
                activity.mBinding.menuButton.visibility = View.GONE

                // Slide the menu in from its left edge
                val animator = ObjectAnimator.ofFloat(
                    activity.mBinding.menuLayout,
                    "translationX",
                    -activity.mBinding.menuLayout.width.toFloat(),
                    0f
                )
                animator.duration = 500L
                animator.addListener(MenuAnimationListener())
                animator.start()

                // After timeoutMillis, runs a runnable built with action code 1 on the main
                // handler.
                activity.mainHandler.postDelayed(
                    LivekitVideoRunnable(activity, 1),
                    activity.timeoutMillis
                )
            }
            // Codes 3 and 4 do the same thing: both pass 4 to reconnectCount.
            3 -> activity.viewModel.reconnectCount.i(4)
            4 -> activity.viewModel.reconnectCount.i(4)
            5 -> {
                // Hides the keyboard using the edit text's token first, then the focused view's
                // token, because focus may be on a different view than the edit text.
                val windowToken = activity.mBinding.editText.windowToken
                val im = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (windowToken != null) {
                    im.hideSoftInputFromWindow(windowToken, 0)
                }
                if (im.isActive &&
                    activity.currentFocus != null &&
                    activity.currentFocus!!.windowToken != null
                ) {
                    im.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
                }
            }

            6 -> {
                // Empty input does nothing: no transcript is sent, the field is not cleared and
                // the keyboard stays open.
                if (activity.mBinding.editText.text.isNotEmpty()) {
                    val model = activity.viewModel
                    // Builds the transcript with type 2, the current epoch milliseconds as a
                    // string, and the typed text.
                    model.upsertTranscript(
                        2,
                        System.currentTimeMillis().toString(),
                        activity.mBinding.editText.text.toString(),
                        null,
                        null,
                    ).let {
                        // Sending runs asynchronously, so the field is cleared right away without
                        // waiting for the send to finish.
                        model.viewModelScope.launch {
                            model.sendTranscript(it)
                        }
                    }
                    activity.mBinding.editText.setText("")

                    val windowToken = activity.mBinding.editText.windowToken
                    val im =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    if (windowToken != null) {
                        im.hideSoftInputFromWindow(windowToken, 0)
                    }
                    if (im.isActive &&
                        activity.currentFocus != null &&
                        activity.currentFocus!!.windowToken != null
                    ) {
                        im.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
                    }
                }
            }

            7 -> {
                activity.viewModel.networkConnected.i(activity.viewModel.networkConnected.d() == false)
            }

            8 -> {
                // Runs in the activity's lifecycle scope, so the camera switch is cancelled if the
                // activity is destroyed.
                activity.lifecycleScope.launch {
                    activity.viewModel.pendingEvents.cameraSwitch(activity)
                }
            }

            9 -> {
                activity.viewModel.loading.i(true)
            }

            10 -> {
                activity.viewModel.shareCallLink(activity)
            }

            else -> {
                // Any code other than 0 to 9, including 10, shares the call link.
                activity.viewModel.shareCallLink(activity)
            }
        }
    }
}

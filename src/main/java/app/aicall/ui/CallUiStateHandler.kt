/*
 * Reacts to values pushed from observed call-screen state, with the kind choosing one of two
 * behaviours. Each handler keeps the last value it acted on in a reference owned by its caller, so
 * a repeated value does no work. Kind 0 switches the fragment between its input layout and a
 * collapsed layout with the keyboard hidden. Kind 1 starts speech translation and logs an
 * analytics event when the language changes.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallAiViewModel
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import app.analytics.EventRouter
import app.util.intDpToPx
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.launch
import conversation.CallAiFragment

// Kind 0 reacts to display mode changes, kind 1 to translation language changes.
class CallUiStateHandler private constructor(
    val kind: Int,
    val fragment: CallAiFragment,
    val lastValueRef: ObjectRef<Any?>,
    val viewModel: CallAiViewModel
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    /**
     * Parameter order alone picks the kind: fragment first gives kind 0.
     */
    constructor(fragment: CallAiFragment, lastValueRef: ObjectRef<Any?>, viewModel: CallAiViewModel) : this(
        0,
        fragment,
        lastValueRef,
        viewModel
    )

    /**
     * Reference first gives kind 1.
     */
    constructor(lastValueRef: ObjectRef<Any?>, viewModel: CallAiViewModel, fragment: CallAiFragment) : this(
        1,
        fragment,
        lastValueRef,
        viewModel
    )

    override fun invoke(value: Any?) {
        when (kind) {
        0 -> {
            val mode = value as Int?
            if (fragment.skipNextChange) {
                fragment.skipNextChange = false
            } else {
                if (mode != lastValueRef.element) {
                    lastValueRef.element = mode
                    // Null and every non-zero mode take the collapsed path; only 0 restores the
                    // input layout.
                    if (mode == null || mode != 0) {
                        val binding = fragment.binding
                        binding.tipPanel.removeAllViews()
                        val activity = fragment.requireActivity()
                        if (activity != null) {
                            val decorView = activity.window.peekDecorView()
                            // Skipped when the decor view is absent or not attached to a window,
                            // since there is then no token to hide the keyboard against.
                            if (decorView != null && decorView.windowToken != null) {
                                val systemService = activity.getSystemService("input_method")
                                val inputManager = systemService as InputMethodManager
                                inputManager.hideSoftInputFromWindow(decorView.windowToken, 0)
                            }
                        }
                        // Hides the keyboard a second time through the fragment's own manager and
                        // the status layout's token.
                        val imm = fragment.inputMethodManager
                        imm.hideSoftInputFromWindow(binding.statusLayout.windowToken, 0)
                        binding.translateView.setActive(false)
                        val layoutParams = binding.overlayView.layoutParams
                        val context = fragment.requireContext()
                        // Example: with speech translation open the overlay becomes 60 dp tall,
                        // otherwise 170 dp, converted to pixels.
                        layoutParams.height = context.intDpToPx(if (viewModel.callInfo.isOPenSpeechTranslation()) 60 else 170)
                        binding.overlayView.layoutParams = layoutParams
                        // The overlay is shown 200 ms later on the fragment's lifecycle scope,
                        // after the steps below have run; cancelling that scope first drops it.
                        fragment.lifecycleScope.launch {
                            delayedVisibilityCoroutine(fragment)
                        }
                        fragment.setInputVisible(false)
                        fragment.refreshLayout()
                        binding.actionBar.setVisibility(View.GONE)
                        binding.chatList.scrollToPosition(0)
                        // Mode 2 with null or empty status text shows the hint and returns; every
                        // other case falls through and hides it.
                        if (mode != null && mode == 2) {
                            val statusText = viewModel.statusText.value as CharSequence?
                            if (statusText == null || statusText.length == 0) {
                                binding.footerBinding.hintView.setVisibility(View.VISIBLE)
                                return
                            }
                        }
                        // INVISIBLE rather than GONE keeps the hint's space in the layout.
                        binding.footerBinding.hintView.setVisibility(View.INVISIBLE)
                    } else {
                        fragment.setInputVisible(true)
                        fragment.binding.translateView.setActive(false)
                        // Reads the view model's current display mode, not the mode passed in; the
                        // root layout is shown only when that value is 3.
                        val it = viewModel.displayMode.value as Int?
                        if (it != null && it == 3) {
                            fragment.binding.rootLayout.setVisibility(View.VISIBLE)
                        }
                    }
                }
            }
        }
        else -> {
            // The value must be a non-null String, or this cast fails.
            val it = value as String
            // A language that arrives while speech translation or live mode is on is not recorded,
            // so it is handled if it arrives again once both are off.
            if (lastValueRef.element != it && !viewModel.isSpeechTranslationOn() && !viewModel.liveMode) {
                lastValueRef.element = it
                val fragmentViewModel = fragment.viewModel
                // Translation is not started when the fragment has no view model or when
                // translation is already on there.
                if (fragmentViewModel != null && !fragmentViewModel.isSpeechTranslationOn()) {
                    fragmentViewModel.startSpeechTranslation()
                }
                EventRouter.instance.trackSimpleEvent("call_detail_translate_lan",
                    mapOf(Pair("language", it))
                )
            }
        }
    }
}
}

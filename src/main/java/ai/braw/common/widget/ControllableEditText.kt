/*
 * Keeps an edit field above the soft keyboard by changing the bottom padding of a separate
 * `paddingContainer` whenever the IME inset changes. On attach the view registers a window-insets
 * listener on itself, once. Each insets pass compares the IME bottom inset with `lastImeBottom`.
 * When the keyboard shows, the padding is set at once. When it hides, the padding animates back to
 * `basePaddingBottom` inside `hideJob`. Coroutines run in a `MainScope` that is created on demand
 * and cancelled on detach. `showJob`, `hideJob` and `paddingAnimator` together decide `isIdle`,
 * and touch handling and the show requests wait on it.
 */
package ai.braw.common.widget

import ai.braw.common.base.app.BaseApplication
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import app.logging2.Logger2
import app.util.floatDpToPx
import app.util.getScreenHeight
class ControllableEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val insertStateMutex = Mutex()

    var mainScope: CoroutineScope? = null

    /**
     * Creates a `MainScope` on first use, so after `onDetachedFromWindow` cancels and clears
     * `mainScope`, the next launch gets a fresh scope rather than a cancelled one.
     */
    private val scope: CoroutineScope
        get() {
            if (mainScope == null) {
                mainScope = MainScope()
            }
            return mainScope!!
        }

    var showJob: Job? = null
    var hideJob: Job? = null
    /**
     * -1 means no insets pass since attach or reset, 0 means the keyboard is hidden, and a
     * positive value is the last IME bottom inset in px.
     */
    var lastImeBottom = -1
    /**
     * Non-null while a listener is registered; it blocks a second registration until detach clears
     * it.
     */
    private var insetsListenerView: View? = null
    /**
     * The view whose bottom padding moves; when null, the show path uses a distance of 0 and the
     * hide path only clears focus.
     */
    var paddingContainer: View? = null

    var paddingUpdateCallback: ((Int, Int) -> Unit)? = null
    var animationEndCallback: ((Int, Int) -> Unit)? = null
    @JvmField var paddingAnimator: ValueAnimator? = null

    /**
     * Resting padding, restored on detach, on the first insets pass and at the end of a hide.
     */
    var basePaddingBottom = 0

    var imeCallback: ((Int, Int) -> Unit)? = null
    var imeCallbackAlt: ((Int, Int) -> Unit)? = null

    /**
     * Length in ms of the padding animation on keyboard hide.
     */
    var animationDuration = 200L
    /**
     * Extra gap kept between the keyboard top and the field; the value is read on the next insets
     * pass.
     */
    var ime2EditPaddingBottom = BaseApplication.getInstance().floatDpToPx(10f)
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Only the bottom padding changes; the call does nothing while there is no container.
     */
    fun updatePaddingBottom(paddingBottom: Int) {
        Logger2.log(TAG, "updatePaddingBottom $paddingBottom")
        paddingContainer?.let {
            it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, paddingBottom)
        }
    }

    /**
     * Schedules a request only when the keyboard is not up and no work is running, then returns
     * true; otherwise it returns false. The job waits `delayMillis`, takes focus and asks the IME
     * to show with SHOW_IMPLICIT.
     */
    fun scrollToBottomDelayed(delayMillis: Long): Boolean {
        val isIdle = isIdle()
        if (lastImeBottom <= 0 && isIdle) {
            showJob?.cancel()
            showJob = scope.launch(Dispatchers.Main) {
                delay(delayMillis)
                requestFocus()
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                    ?.showSoftInput(this@ControllableEditText, InputMethodManager.SHOW_IMPLICIT)
            }
            return true
        } else {
            return false
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resetting to -1 makes the first insets pass restore `basePaddingBottom` before
        // comparing.
        lastImeBottom = -1
        setOnApplyWindowInsetsListener(this)
    }

    /**
     * True only when neither job is active and no padding animation is running; a null animator
     * counts as not running.
     */
    fun isIdle() = (showJob == null || showJob?.isActive == false)
            && (hideJob == null || hideJob?.isActive == false)
            && paddingAnimator?.isRunning != true

    /**
     * Restores the resting padding and unregisters the listener; cancelling the scope also stops a
     * running `hideJob`.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger2.log(TAG, "onDetachedFromWindow")
        lastImeBottom = -1
        updatePaddingBottom(basePaddingBottom)
        insetsListenerView?.let { ViewCompat.setOnApplyWindowInsetsListener(it, null) }
        insetsListenerView = null
        showJob?.cancel()
        showJob = null
        mainScope?.cancel()
        mainScope = null
    }

    /**
     * While any work is running, every event is consumed without default handling. When idle with
     * the keyboard down, ACTION_DOWN is consumed and starts the show at once; all other events get
     * default handling.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (isIdle()) {
            if (lastImeBottom > 0 || event == null || event.action != MotionEvent.ACTION_DOWN) {
                return super.onTouchEvent(event)
            }
            scrollToBottomDelayed(0L)
        }
        return true
    }

    /**
     * Only takes focus after 100 ms; unlike `scrollToBottomDelayed`, it does not ask the IME to
     * show.
     */
    fun ensureVisibleDelayed() {
        if (isIdle()) {
            showJob?.cancel()
            showJob = scope.launch(Dispatchers.Main) {
                delay(100L)
                requestFocus()
            }
        }
    }

    /**
     * Returns the insets unchanged after handling them, so nothing is consumed.
     */
    fun setOnApplyWindowInsetsListener(view: View) {
        if (insetsListenerView != null) {
            // 防止重复注册
            return
        }
        insetsListenerView = view
        Logger2.log(TAG, "setOnApplyWindowInsetsListener:$view")
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
            applyWindowInsets(view, this, v, windowInsets)
            windowInsets
        }
    }

    /**
     * Keyboard callbacks a list row sets on bind (IntentSelectionAdapter: only onKeyboardChanged,
     * the others cleared); each runs in a coroutine scope.
     */
    @JvmField
    var onKeyboardShown: (suspend (CoroutineScope) -> Unit)? = null
    /**
     * On show this runs after `onKeyboardShown`, and on hide after `onKeyboardHidden`, in the same
     * coroutine.
     */
    @JvmField
    var onKeyboardChanged: (suspend (CoroutineScope) -> Unit)? = null
    @JvmField
    var onKeyboardHidden: (suspend (CoroutineScope) -> Unit)? = null
    @JvmField
    var onResizeFinished: (suspend (CoroutineScope) -> Unit)? = null

    /**
     * Back to the attach state for a row whose input is hidden: running show/hide work and the
     * padding animation stop, and the next insets pass starts from basePaddingBottom again.
     */
    fun resetState() {
        // Leaves the scope and the insets listener in place, so the row keeps reacting to later
        // insets.
        showJob?.cancel()
        showJob = null
        hideJob?.cancel()
        hideJob = null
        paddingAnimator?.cancel()
        paddingAnimator = null
        lastImeBottom = -1
    }

    companion object {
        const val DEFAULT_VALUE = 0
        private const val TAG = "ControllableEditText"

        /**
         * The whole insets reaction. The status and navigation bar insets are only logged; only
         * the IME bottom inset drives the padding.
         */
        private fun applyWindowInsets(
            view: View,
            text: ControllableEditText,
            view2: View,
            insets: WindowInsetsCompat
        ) {
            Logger2.log(TAG, "setOnApplyWindowInsetsListener view: $view")
            val statusBars: Insets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            Logger2.log(TAG, "setOnApplyWindowInsetsListener statusBars: $statusBars")
            val navigationBars: Insets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            Logger2.log(TAG, "setOnApplyWindowInsetsListener navigationBars: $navigationBars")
            val imeInsets: Insets = insets.getInsets(WindowInsetsCompat.Type.ime())
            Logger2.log(TAG, "setOnApplyWindowInsetsListener ime: $imeInsets")
            Logger2.log(TAG, "lastImeBottom ${text.lastImeBottom}")
            // First pass after attach or `resetState`.
            if (text.lastImeBottom < 0) {
                text.updatePaddingBottom(text.basePaddingBottom)
            }
            val imeHeight = imeInsets.bottom
            // Repeated passes with the same IME inset do nothing.
            if (text.lastImeBottom != imeHeight) {
                // A drop to 0 is treated as a hide only when the keyboard had been seen up; going
                // from -1 to 0 just records 0.
                if (imeHeight <= 0) {
                    // Keyboard hide
                    if (text.lastImeBottom > 0) {
                        Logger2.log(TAG, "Keyboard hide")
                        text.clearFocus()
                        text.paddingContainer?.let { container ->
                            val currentPadding = container.paddingBottom
                            // The animation starts from the container's current padding, so a hide
                            // that interrupts a show continues from wherever the padding is.
                            val finalPadding = text.basePaddingBottom
                            val onHidden: suspend () -> Unit = { text.clearFocus() }
                            val duration = text.animationDuration
                            val onUpdate: (Int) -> Unit = text::updatePaddingBottom
                            // Clearing `paddingAnimator` at the end is what lets `isIdle` turn
                            // true again.
                            val onEnd: () -> Unit = {
                                text.paddingAnimator?.removeAllUpdateListeners()
                                text.paddingAnimator?.removeAllListeners()
                                text.paddingAnimator = null
                            }

                            text.hideJob?.cancel()
                            text.hideJob = null
                            text.paddingAnimator?.cancel()
                            text.paddingAnimator?.removeAllUpdateListeners()
                            text.paddingAnimator?.removeAllListeners()
                            text.paddingAnimator = null

                            // The job finishes right after starting the animator and running the
                            // callbacks, so `isIdle` stays false only while the animator runs; for
                            // example padding 830 falls to 0 over 200 ms.
                            text.hideJob = text.scope.launch(Dispatchers.Main) {
                                val animator = ValueAnimator.ofInt(currentPadding, finalPadding)
                                animator.duration = duration
                                animator.addUpdateListener { onUpdate(it.animatedValue as Int) }
                                animator.addListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        onEnd()
                                    }
                                })
                                text.paddingAnimator = animator
                                animator.start()
                                onHidden()
                                text.onKeyboardHidden?.invoke(this)
                                text.onKeyboardChanged?.invoke(this)
                            }
                        } ?: run {
                            // Without a container there is nothing to animate; focus is just
                            // cleared.
                            text.scope.launch(Dispatchers.Main) {
                                text.clearFocus()
                            }
                        }
                    }
                } else {
                    // Distance from the container's bottom edge to the bottom of the screen
                    val container2Bottom = text.paddingContainer?.let { container ->
                        val location = IntArray(2)
                        // `container2Bottom` is the screen height minus the container's bottom on
                        // screen: with a 2400 px screen, a container top at 1800 and a height of
                        // 500, it is 100.
                        container.getLocationOnScreen(location)
                        val bottom = location[1] + container.height
                        container.context.getScreenHeight() - bottom
                    } ?: 0
                    Logger2.log(TAG, "afterKeyboardShow imeHeight $imeHeight,ime2EditPadding ${text.ime2EditPaddingBottom},container2Bottom $container2Bottom")
                    // With imeHeight 800, a gap of 30 and container2Bottom 100, the padding is
                    // 730; a result below 0 becomes 0.
                    val finalPadding = (imeHeight + text.ime2EditPaddingBottom - container2Bottom).takeIf { it >= 0 } ?: 0
                    // A show that interrupts a hide stops the hide animation, so it cannot
                    // overwrite the new padding later.
                    text.hideJob?.cancel()
                    text.hideJob = null
                    text.paddingAnimator?.cancel()
                    text.paddingAnimator?.removeAllUpdateListeners()
                    text.paddingAnimator?.removeAllListeners()
                    text.paddingAnimator = null
                    // Padding is applied at once on show; only the hide is animated.
                    text.updatePaddingBottom(finalPadding)
                    text.scope.launch(Dispatchers.Main) {
                        text.requestFocus()
                        text.onKeyboardShown?.invoke(this)
                        text.onKeyboardChanged?.invoke(this)
                    }
                }
                // Stored only when it changed; the next pass compares against it.
                text.lastImeBottom = imeHeight
            }
        }
    }
}

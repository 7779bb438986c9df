/*
 * Base frame for AI reply panels that share one AiReplyViewModel. On the first window attach it
 * finds the view-tree lifecycle owner and lets the subclass build its views through initView. It
 * then binds the shared loading-animation, loading-dialog and toast LiveData, and only after that
 * calls observeViewModel. A centred Lottie view exists while showLoading is true, and a showing
 * dialog is dismissed on detach.
 */
package ai.braw.libchatinput.aireply.common.view

import ai.braw.libchatinput.aireply.AiReplyViewModel
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.aiphone.secondphonenumber.R
import com.airbnb.lottie.LottieAnimationView
import app.dialog.LoadingDialog
abstract class AIReplyBaseView @JvmOverloads constructor(
    val mShareViewModel: AiReplyViewModel,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Reassigned on every attach; reading it before the first attach throws because it is
     * lateinit.
     */
    lateinit var mLifecycleOwner: LifecycleOwner
    private var loadingView: LottieAnimationView? = null
    private var dialog: LoadingDialog? = null
    private var isInitialized = false

    protected abstract fun initView()
    protected abstract fun observeViewModel()

    protected val fragmentActivity: FragmentActivity? get() = context as? FragmentActivity

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Looked up before the guard, so a re-attach refreshes the owner; throws if the view tree
        // has none.
        mLifecycleOwner = findViewTreeLifecycleOwner()
            ?: throw IllegalArgumentException("Cannot find lifecycleOwner")
        // Setup runs once, so re-attaching does not register duplicate observers.
        if (isInitialized) return
        isInitialized = true

        // Views are built before any observer so callbacks fired on registration find them in
        // place.
        initView()

        mShareViewModel.run {
            showLoading.observe(mLifecycleOwner) { isShow ->
                if (isShow == true) {
                    showLoadingAnimation()
                } else {
                    removeView(loadingView)
                    loadingView = null
                }
            }
            isLoading.observe(mLifecycleOwner, ::showLoadingDialog)
            toastText.observe(mLifecycleOwner) {
                it?.let { text -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show() }
            }
        }
        observeViewModel()
    }

    override fun onDetachedFromWindow() {
        // Dismiss failures are caught so super.onDetachedFromWindow still runs.
        try {
            dialog?.run {
                if (isShowing) dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDetachedFromWindow()
    }

    private fun showLoadingAnimation() {
        LottieAnimationView(context).also {
            loadingView = it
            it.setAnimation("new_loading.json")
            // Square size taken from the loading_height dimension.
            val sizeInPixels = resources.getDimension(R.dimen.loading_height).toInt()
            val layoutParams = LayoutParams(sizeInPixels, sizeInPixels)
            layoutParams.gravity = Gravity.CENTER

            addView(loadingView, layoutParams)
            loadingView?.playAnimation()
        }
    }


    private fun showLoadingDialog(visible: Boolean?) {
        // Does nothing while dialog or visible is null; otherwise shows or dismisses only when the
        // current state differs from the requested one.
        dialog?.let { loadingDialog ->
            if (visible != null) {
                if (!loadingDialog.isShowing && visible) {
                    loadingDialog.show()
                }
                if (loadingDialog.isShowing && !visible) {
                    loadingDialog.dismiss()
                }
            }
        }
    }
}

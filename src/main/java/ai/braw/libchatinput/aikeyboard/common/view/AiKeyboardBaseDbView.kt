/*
 * Base for AI keyboard panels that inflate a data-binding layout bound to the shared view model.
 * On attach it takes the lifecycle owner from the view tree, inflates the binding, runs the
 * subclass hooks and observes the shared loading and toast state. On detach it dismisses the
 * dialog and removes those two observers. Subclasses supply layoutId and the hooks.
 */
package ai.braw.libchatinput.aikeyboard.common.view

import ai.braw.libchatinput.aikeyboard.AiKeyboardShareViewModel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner

import app.dialog.LoadingDialog
public abstract class AiKeyboardBaseDbView<DB : ViewDataBinding> @JvmOverloads constructor(
     val mShareViewModel: AiKeyboardShareViewModel,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr :Int=0
) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var mLifecycleOwner: LifecycleOwner

    lateinit var mBinding: DB

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This throws when the view is attached outside a tree that has a lifecycle owner, since
        // every observer below needs one.
        val owner = findViewTreeLifecycleOwner()
        ?: throw IllegalArgumentException("Cannot find lifecycleOwner")
        mLifecycleOwner = owner



        require(layoutId != 0) { "Using DataBinding requires overriding method layoutId" }
        // Inflation happens only on the first attach, so reattaching does not add the layout to
        // this frame a second time.
        if (!this::mBinding.isInitialized) {
            mBinding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(
                    getContext()
                ), layoutId, this, true
            ) as DB
        }

        mBinding.setLifecycleOwner(mLifecycleOwner);
        // The hooks run after mBinding and mLifecycleOwner are set, so subclasses can use both.
        setupViews()
        // 21: binding variable id of the share view model
        mBinding.setVariable(21, mShareViewModel)

        setupListeners()
        // The dialog must exist before the loading observer is registered, because that observer
        // dereferences it with no null check.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(getContext())
        }

        mShareViewModel.showLoading.observe(mLifecycleOwner, loadingObserver)

        mShareViewModel.toastText.observe(mLifecycleOwner, toastObserver)

        observeViewModel()
    }

    abstract fun observeViewModel()
    abstract fun setupViews()
    abstract fun setupListeners()
    abstract val layoutId: Int
   val  fragmentActivity: FragmentActivity ?
        get() {
            // This is null when the view's context is not a FragmentActivity.
            return context as? FragmentActivity
        }

    var loadingDialog: LoadingDialog? = null

    private val loadingObserver = Observer { isShow: Boolean? ->
        if (isShow == true) loadingDialog!!.show() else loadingDialog!!.dismiss()
    }

    private val toastObserver = Observer<CharSequence?> {
        // A null or empty message shows no toast.
        if(!it.isNullOrEmpty()){
            Toast.makeText(this.context,
                it,
                Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDetachedFromWindow() {
        if (loadingDialog != null) loadingDialog!!.dismiss()
        mShareViewModel.showLoading.removeObserver(loadingObserver)
        mShareViewModel.toastText.removeObserver(toastObserver)
        super.onDetachedFromWindow()
    }
}

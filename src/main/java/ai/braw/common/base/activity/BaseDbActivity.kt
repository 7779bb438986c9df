/*
 * Base activity that inflates a data-binding layout, binds the view model to it, and then runs the
 * subclass hooks in a fixed order: initView, the shared observers, initObserver, and finally
 * loadData with the intent extras. The shared observers turn the view model's showLoading,
 * toastText and toastTextDn streams into a loading dialog and toasts.
 */
package ai.braw.common.base.activity

import ai.braw.common.base.vm.BaseViewModel
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.dialog.LoadingDialog
import app.util.showToast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * - [VM] ViewModel
 * - [DB] ViewDataBinding
 */
abstract class BaseDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseActivity() {

    lateinit var mBinding: DB
    private var viewModelId = 0
    var autoCloseLoading = true

    open val REQUEST_FIEL_CODE = 1233

    open fun initVariableVmId(): Int = 0
    abstract fun getVM(): VM
    abstract fun layoutId(): Int
    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun initObserver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before init, because initView and the observers in subclasses use
        // mBinding.
        initViewDataBinding()
        init(savedInstanceState)
    }

    open fun initViewDataBinding() {
        require(layoutId() != 0) { "Using DataBinding requires overriding method layoutId" }
        mBinding = DataBindingUtil.setContentView(this, layoutId())
        viewModelId = initVariableVmId()
        mBinding.lifecycleOwner = this
        // An id of 0, the default from initVariableVmId, means no layout variable is set for the
        // view model.
        if (viewModelId != 0) {
            mBinding.setVariable(viewModelId, getVM())

        }
    }

    private fun init(savedInstanceState: Bundle?) {
        initView(savedInstanceState)
        commonObserver()
        initObserver()
        // Data loading starts last, so the observers registered above are already active when
        // loadData runs.
        getVM().loadData(intent?.extras)
    }

    private fun commonObserver() {
        if (loading == null) {
            loading = LoadingDialog(this)
        }
        getVM().showLoading.observe(this) {
            // If no dialog exists, loading events are ignored.
            loading ?: return@observe
            when (it) {
                true -> {
                    loading?.show()
                    if (autoCloseLoading) {
                        // Report a timeout if the dialog is still showing after 10 seconds
                        lifecycleScope.launch {
                            // The coroutine runs in lifecycleScope, so it is cancelled if the
                            // activity is destroyed within the 10 seconds.
                            delay(10000)
                            if (loading?.isShowing == true) {
                                getVM().loadingTimeOut()
                            }
                        }
                    }
                }

                false -> loading?.dismiss()
            }
        }
        getVM().toastText.observe(this) {
            showToast(it)
        }
        getVM().toastTextDn.observe(this) {
            val msg = "[只在DN显示]$it"
            showToast(msg, testOnly = true)
        }
    }

    override fun onDestroy() {
        // The dialog is dismissed before super.onDestroy so it is not left attached to a window
        // that is going away.
        loading?.dismiss()
        super.onDestroy()
    }

    fun checkFilePermission(
        hasGranted:()->Unit
    ){
        // The callback runs at once, on the calling thread.
        hasGranted()
    }
}

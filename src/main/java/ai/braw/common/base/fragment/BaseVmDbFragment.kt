/*
 * Extends the base fragment with a fragment-scoped ViewModel bound into a data-binding layout.
 * onCreateView creates the ViewModel, inflates the binding and sets the ViewModel as a layout
 * variable. onViewCreated then runs initView, the shared loading and toast observers, the subclass
 * observers and initData, in that order, so mViewModel and mBinding must be ready before any of
 * them.
 */
package ai.braw.common.base.fragment

import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.utils.getVmClazz
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.dialog.LoadingDialog
import app.util.showToast

/**
 * @param VM 继承自BaseViewModel的ViewModel
 * @param DB 继承自ViewDataBinding的ViewBinding
 */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseFragment() {
    private var viewModelId = 0
    lateinit var mBinding: DB
    lateinit var mViewModel: VM
    lateinit var rootView: View
    private var loadingView: LoadingDialog? = null


    open fun createViewModel(): VM {
        // Scoped to this fragment rather than its view, so the same instance survives view
        // recreation.
        return ViewModelProvider(this).get(getVmClazz())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewModel = createViewModel()
        mBinding = DataBindingUtil.inflate(inflater, layoutId(), container, false) as DB
        viewModelId = initVariableVmId()
        mBinding.setVariable(viewModelId, mViewModel)
        // Lets LiveData expressions in the layout update while the view lifecycle is active.
        mBinding.setLifecycleOwner(viewLifecycleOwner)
        rootView = mBinding.root
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        commonObserver()
        initObserver()
        initData(savedInstanceState)
    }

    /**
     * arguments may be null when none were set.
     */
    open fun initData(savedInstanceState: Bundle?) {
        mViewModel.loadData(arguments) //页面数据初始化方法
    }

    abstract fun initObserver()

    abstract fun initVariableVmId(): Int

    /** ViewModel通知的Loading/LoadingFinished,ShowToast */
    private fun commonObserver() {
        // When the view is recreated, the previous dialog is dismissed before it is replaced.
        loadingView?.dismiss()
        loadingView = LoadingDialog(requireActivity())
        // Observers use viewLifecycleOwner, so they are removed with the view and are not
        // registered twice.
        mViewModel.showLoading.observe(viewLifecycleOwner){
            try {
                if (it){
                    loadingView?.show()
                }else{
                    loadingView?.dismiss()
                }
            }catch (e:Exception){

            }
        }

        mViewModel.toastText.observe(viewLifecycleOwner) {
            requireContext().showToast(it)
        }
        mViewModel.toastTextDn.observe(viewLifecycleOwner) {
            requireContext().showToast(it, testOnly = true)
        }
    }



    override fun onDestroy() {
        loadingView?.dismiss()
        super.onDestroy()
    }



}

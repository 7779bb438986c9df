/*
 * Adds an error-view state, made of four lazily created LiveData fields, on top of BaseViewModel.
 * showError posts the title, message and retry flag, then shows the view and clears loading.
 * onRetryClick hides the view and calls loadData with no bundle.
 */
package ai.braw.common.base.vm

import androidx.lifecycle.MutableLiveData

abstract class BaseSubscribeViewModel : BaseViewModel() {

    val showErrorView by lazy { MutableLiveData<Boolean>(false) } //是否展示网络错误
    val errorTitle by lazy { MutableLiveData<String>() } // 错误标题
    val errorMessage by lazy { MutableLiveData<String>() } // 错误信息
    val showRetryButton by lazy { MutableLiveData<Boolean>(true) } // 是否显示重试按钮

    fun hideError() {
        showErrorView.postValue(false)
    }

    open fun onRetryClick() {
        hideError()
        loadData()
    }

    fun showError(
        title: String? = null,
        message: String? = null,
        showRetry: Boolean = true
    ) {
        errorTitle.postValue(title)
        errorMessage.postValue(message)
        showRetryButton.postValue(showRetry)
        showErrorView.postValue(true)
        showLoading.postValue(false)
    }
}

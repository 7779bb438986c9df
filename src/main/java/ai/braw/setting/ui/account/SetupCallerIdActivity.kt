/*
 * Shows the caller-ID setup layout with its title cleared; SetupCallerIdVm serves as the view
 * model, and nothing is observed.
 */
package ai.braw.setting.ui.account

import ai.braw.common.base.activity.BaseDbActivity
import ai.braw.common.base.vm.BaseViewModel
import android.os.Bundle
import androidx.activity.viewModels
import com.aiphone.secondphonenumber.R
import app.databinding2.TitleBarBinding

class SetupCallerIdActivity : Hilt_SetupCallerIdActivity<BaseViewModel, TitleBarBinding>() {

    /**
     * Returned by getVM; it keeps no state, and its load and request hooks are empty.
     */
    private val setupVm : SetupCallerIdVm by viewModels()


    override fun initVariableVmId(): Int {
        return 7
    }

    override fun layoutId(): Int {
        return R.layout.activity_set_up_caller_id
    }

    override fun getVM(): BaseViewModel {
        return setupVm
    }

    override fun initObserver() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleBar.setTitleText("")
    }
}

package ai.braw.setting.ui.set

import ai.braw.common.base.activity.BaseDbActivity
import ai.braw.common.base.vm.BaseViewModel
import android.os.Bundle
import androidx.activity.viewModels
import com.aiphone.secondphonenumber.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.OptionBarPairBaseBinding

@AndroidEntryPoint
class EnjoyActivity : BaseDbActivity<OptionBarPairBaseBinding>() {
    private val viewModel: EnjoyVm by viewModels()

    override fun getVM(): BaseViewModel = viewModel

    override fun initObserver() {
    }

    override fun initVariableVmId(): Int = 23

    override fun layoutId(): Int = R.layout.activity_enjoy

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.firstOptionBar.setOnClickListener { }
        mBinding.secondOptionBar.setOnClickListener { }
    }

    companion object

}

package ai.braw.setting.ui

import about.AboutClickListener
import ai.braw.common.base.activity.BaseVmDbActivity
import ai.braw.common.model.CommonEmptyViewModel
import android.os.Bundle
import com.aiphone.secondphonenumber.R
import app.databinding2.AboutBindingBase
import app.util.DeviceUtils

class AboutActivity : BaseVmDbActivity<CommonEmptyViewModel, AboutBindingBase>() {


    companion object {

    }

    override fun initObserver() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // Both bars share one listener class. The integer argument is the only thing that tells
        // their actions apart.
        mBinding.termsOfUseBar.setOnClickListener(AboutClickListener(this, 0))
        mBinding.privacyPolicyBar.setOnClickListener(AboutClickListener(this, 1))
        // The version name is read from the installed package at runtime.
        mBinding.versionBar.setSubTitleText(DeviceUtils.getVersionName(this))
    }

    override fun layoutId(): Int {
        return R.layout.activity_about
    }



}

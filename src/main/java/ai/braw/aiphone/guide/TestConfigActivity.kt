/*
 * Screen that fills its name input with the stored adCampaignTestConfig preference and closes when
 * the save button is tapped.
 */
package ai.braw.aiphone.guide

import unnamed.CommonUtilsKt

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.CommonEmptyViewModel

import android.os.Bundle

import com.aiphone.secondphonenumber.R


import app.binding4.CompaignNameBindingBase

class TestConfigActivity : Hilt_TestConfigActivity<CommonEmptyViewModel,CompaignNameBindingBase>(){
    override fun layoutId(): Int {
        return  R.layout.layout_test_config_activity
    }

    override fun initObserver() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The value is read with an empty default and cast to String, so a stored non-string value
        // would throw.
        mBinding.nameInput.setText(CommonUtilsKt.getPrefValue(BaseApplication.Companion, "adCampaignTestConfig", "") as String)
        mBinding.saveButton.setOnClickListener {
            finish()

        }
    }
}

/*
 * Shows the about screen. The terms-of-use and privacy-policy rows each get an AboutClickListener
 * built from this activity and an index, 0 and 1, and the version row's subtitle is filled from
 * getVersionName(). The screen uses the common empty view model and observes nothing, and start
 * opens it from any context.
 */
package ai.braw.setting.ui

import android.content.Intent

import android.content.Context

import android.app.Activity

import app.util.getVersionName

import about.AboutClickListener
import ai.braw.common.base.activity.BaseVmDbActivity
import ai.braw.common.model.CommonEmptyViewModel
import android.os.Bundle
import com.aiphone.secondphonenumber.R
import app.databinding2.AboutBindingBase

class AboutActivity : BaseVmDbActivity<CommonEmptyViewModel, AboutBindingBase>() {


    companion object {
        /**
         * Opens the screen; a context that is not an activity starts it in a new task.
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, AboutActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }


    }

    override fun initObserver() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.termsOfUseBar.setOnClickListener(AboutClickListener(this, 0))
        mBinding.privacyPolicyBar.setOnClickListener(AboutClickListener(this, 1))
        mBinding.versionBar.setSubTitleText(getVersionName())
    }

    override fun layoutId(): Int {
        return R.layout.activity_about
    }



}

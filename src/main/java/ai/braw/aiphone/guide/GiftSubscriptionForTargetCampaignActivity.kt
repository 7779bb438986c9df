/*
 * Shows a gift page for a subscription period. The title fills R.string.subscription_gift_title
 * with the period name read from the subscriptionPeriodType extra. The start button goes on to the
 * main screen and closes the page. Back presses go to an enabled BackPressCallback, and no
 * view-model observers are set.
 */
package ai.braw.aiphone.guide

import ai.braw.aiphone.viewmodel.GiftSubscriptionFotTargetCampaignVM
import ai.braw.common.base.activity.BaseVmDbActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import ai.braw.common.base.app.BaseApplication
import app.info.IAppModule
import java.util.ServiceLoader

import com.aiphone.secondphonenumber.R

import app.binding4.ButtonPageBaseBinding

import app.guide.BackPressCallback

import app.util.getStringRes
class GiftSubscriptionForTargetCampaignActivity : BaseVmDbActivity<GiftSubscriptionFotTargetCampaignVM, ButtonPageBaseBinding>() {

    override fun initView(savedInstanceState: Bundle?) {

        // The callback is registered with this activity as lifecycle owner, so it is removed when
        // the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(true))
        mBinding.titleText.text = getString(R.string.subscription_gift_title,
            when (intent.getIntExtra("subscriptionPeriodType", 1)) {
                1 -> R.string.time_weekly.getStringRes()
                2 -> R.string.time_monthly.getStringRes()
                3 -> R.string.time_quarterly.getStringRes()
                4 -> R.string.time_six_month.getStringRes()
                5 -> R.string.time_yearly.getStringRes()
                else -> R.string.time_weekly.getStringRes()
            }
        )
        mBinding.startButton.setOnClickListener {
            // The start button opens the main screen (tab 0) unless it is open already, and closes this page.
            if (!BaseApplication.instance.isOpenMainActivity) ServiceLoader.load(IAppModule::class.java).first().openMainTab(baseContext, 0)
            finish()
        }

    }

    companion object {
        /** Opens the gift page for a granted subscription period (subscriptionPeriodType). */
        @JvmStatic
        fun start(context: Context, subscriptionPeriodType: Int) {
            // The period travels as an Int extra under the same key that initView reads.
            context.startActivity(Intent(context, GiftSubscriptionForTargetCampaignActivity::class.java).putExtra("subscriptionPeriodType", subscriptionPeriodType))
        }
    }

    override fun initObserver() {
    }

    override fun layoutId(): Int {
        return R.layout.layout_gift_subscription_for_target_campaign_activity
    }
}

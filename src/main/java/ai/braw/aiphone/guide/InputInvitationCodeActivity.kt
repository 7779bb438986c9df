/*
 * Invitation-code page that ends the guide. The action button hands a typed code to
 * InvitationClickListener, while an empty field calls routeAfterCode(false) directly. Every
 * emission of mViewModel.liveData calls routeAfterCode(true). routeAfterCode cancels the daily
 * reminder scheduled by GuideActivity, marks IS_GUIDE_FINISH and opens the next screen.
 */
package ai.braw.aiphone.guide

import ai.braw.aiphone.ui.MainActivity
import ai.braw.aiphone.viewmodel.InputInvitationCodeViewModel
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.GuideConfig

import android.os.Bundle
import android.view.ViewGroup

import androidx.work.WorkManager

import app.analytics.EventRouter

import com.aiphone.secondphonenumber.R

import app.binding4.InputPageBaseBinding

import java.util.ServiceLoader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.info.ISetting
import app.info.ISubModule

import navigation.GuideNavigator

import app.guide.InvitationCodeRunnable
import onboarding.flushPendingEvents



import app.logging2.Logger2
import app.util.dataStore
import app.util.getStatusBarHeight
import app.util.intDpToPx
import app.util.putPreference
import app.util.setTransparentSystemBars
class InputInvitationCodeActivity : Hilt_InputInvitationCodeActivity<InputInvitationCodeViewModel,InputPageBaseBinding>() {

    fun routeAfterCode(hasEntered: Boolean) {
        val baseApplication = BaseApplication.getInstance()

        // 取消每日通知任务 -> daily_notification_work
        WorkManager.getInstance(baseApplication).cancelUniqueWork("daily_notification_work")
        // This flag is set before any branching, so every route marks the guide as finished.
        putPreference(baseApplication.dataStore, "IS_GUIDE_FINISH", true)

        // Only the no-code path checks the promotion. With exchangeCodePromotion 1, it stores
        // showclienttypt 18, opens the video call page and finishes. A null or any other value is
        // logged and falls through.
        if (!hasEntered) {
            val enterPromotion =
                baseApplication.user.extInfo?.exchangeCodePromotion

            if (enterPromotion == 1) {
                putPreference(baseApplication.dataStore, "showclienttypt", 18)
                ServiceLoader.load(ISubModule::class.java).first().toVideoCallPage(this)
                finish()
                return
            }
            Logger2.debug("InputInvitationCodeActivity", "exchangeCodePromotion = $enterPromotion")
        }
        // 没有兑换码的情况获取绑定号码配置
        val guideConfig = baseApplication.appConfig.guideConfig ?: GuideConfig()
        // The first match wins. preGuideCallerIdPageShow 1 stores showclienttypt 5, opens phone
        // binding and keeps this activity open. Otherwise needToMainPage 1 opens MainActivity and
        // finishes. Otherwise GuideNavigator decides, and a null guideConfig acts as a default
        // GuideConfig.
        if (guideConfig.preGuideCallerIdPageShow == 1) {
            putPreference(
                baseApplication.dataStore,
                "showclienttypt",
                5
            )

            ServiceLoader.load(ISetting::class.java).first().openBindPhone(
                this,
                "Guide"
            )
        } else if (guideConfig.needToMainPage == 1) {
            MainActivity.start(this)
            finish()
        } else {
            GuideNavigator.getInstance().navigate(this, guideConfig)
        }
    }

    override fun onResume() {
        super.onResume()
        // Posting runs InvitationCodeRunnable later on the input view's message queue;
        // onWindowFocusChanged posts it again whenever focus returns.
        mBinding.inputText.post(InvitationCodeRunnable(this, 0))
    }

    override fun onStop() {
        CoroutineScope(Dispatchers.Main).launch {
            flushPendingEvents()
        }
        super.onStop()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            mBinding.inputText.post(InvitationCodeRunnable(this, 0))
        }
    }

    override fun initObserver() {
        // Every emission, whatever its value, routes with hasEntered set to true.
        mViewModel.liveData.observe(this) {
            routeAfterCode(true)
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        this.setTransparentSystemBars()

        EventRouter.instance.trackSimpleEvent("invite_enter_page_show", null)

        var params = (mBinding.divider.layoutParams as ViewGroup.LayoutParams)

        // Example: a status bar height of 0 or less falls back to 44 dp converted to pixels.
        params.height = getStatusBarHeight().takeIf { it > 0 }
            ?: this.intDpToPx(44)
        mBinding.divider.setLayoutParams(params)

        mBinding.hintText.setOnClickListener {
            mBinding.inputText.requestFocus()
        }


        mBinding.actionButton.setOnClickListener {
            // A typed code goes to the exchange (InvitationClickListener); with none the guide goes on.
            if (mBinding.inputText.text.isNullOrEmpty()) routeAfterCode(false) else app.guide.InvitationClickListener(this, 1).onClick(it)
        }

    }

    override fun layoutId() = R.layout.layout_input_invitation_activity


    companion object {
        /** Opens the invitation-code entry (from the guide's last page). */
        @JvmStatic
        fun start(context: android.content.Context) {
            context.startActivity(android.content.Intent(context, InputInvitationCodeActivity::class.java))
        }
    }
}

/*
 * First welcome screen: it slides the logo in, logs the welcome_page_show event and offers two
 * exits. The login button opens GuideActivity, and the hint text opens phone binding through the
 * ISetting service with source "Guide". In the background it runs userIpInfoCoroutine on the IO
 * dispatcher, and onDestroy launches flushPendingEvents on the main dispatcher.
 */
package ai.braw.aiphone.guide

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.databinding.DataBindingUtil

import app.analytics.EventRouter

import com.aiphone.secondphonenumber.R

import app.binding4.LoginBindingBase

import java.util.ServiceLoader

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.info.ISetting

import app.network3.ApiService

import app.guide.GuideFirstLambda
import app.guide.userIpInfoCoroutine
import onboarding.flushPendingEvents

import app.util.CallbackAnimatorListener
import app.util.setTransparentSystemBars
class GuideFirstActivity : Hilt_GuideFirstActivity() {

    lateinit var binding: LoginBindingBase
    @Inject
    lateinit var commonService: ApiService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setTransparentSystemBars()
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.fragment_first
        )

        // Start animations: slide the logo up into place
        val logo = binding.logoImage
        logo.visibility = View.VISIBLE
        // Moves the logo from 500 px below its layout position into place; the set's 800 ms
        // duration and decelerate interpolator apply to this animator.
        val animator = ObjectAnimator.ofFloat(logo, View.TRANSLATION_Y, 500f, 0f)
        val animatorSet = AnimatorSet()
        // The listener is added before start() so that it receives the set's callbacks.
        animatorSet.addListener(CallbackAnimatorListener(1, GuideFirstLambda(this, 3)))
        animatorSet.play(animator)
        animatorSet.duration = 800L
        animatorSet.interpolator = DecelerateInterpolator()
        animatorSet.start()

        // Resolved once here and reused by the hint click; first() throws if no ISetting provider
        // is registered.
        val settingService = ServiceLoader.load(ISetting::class.java)
            .first()

        // 按钮导航
        binding.loginButton.setOnClickListener {
            startActivity(Intent(this, GuideActivity::class.java))
        }

        EventRouter.instance.trackSimpleEvent("welcome_page_show", null)

        // LinkMovementMethod makes link spans in the title clickable.
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()
        binding.hintText.setOnClickListener {
            settingService.openBindPhone(this, "Guide")
        }

        CoroutineScope(Dispatchers.IO)
            .launch {
                userIpInfoCoroutine(this@GuideFirstActivity)
            }
    }

    override fun onDestroy() {
        CoroutineScope(Dispatchers.Main)
            .launch {
                flushPendingEvents()
            }
        super.onDestroy()
    }
}

/*
 * Drives the registration flow: a ViewPager2 filled by GuideFragmentAdapter shows the steps with
 * swiping turned off. Five LiveData values of RegisterViewModel each get a RegisterCallback
 * observer with its own index. initView also logs a show event and prefills the country code, area
 * code and phone input from a stored unverified number. When opened from the guide, it runs
 * guideBind. Subclasses such as BindPhoneActivity replace viewModel, vm and goToSuccess, while
 * initObserver, layoutId and initVariableVmId are final, so the observers and layout stay the
 * same.
 */
package ai.braw.setting.ui.register

import android.content.Intent

import android.content.Context

import android.app.Activity

import app.callbacks3.GuideFragmentAdapter
import ai.braw.common.base.app.BaseApplication
import app.analytics.EventRouter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.aiphone.secondphonenumber.R
import app.databinding2.RegisterBindingBase
import kotlinx.coroutines.launch
import register.guideBind
import register.RegisterCallback
import register.RegisterClickListener
import register.RegisterPageListener
import starter.ActivityStarter
import unnamed.getPrefValue
import app.util.PhoneNumberUtils2 as PhoneNumberUtils

open class RegisterActivity : Hilt_RegisterActivity<RegisterViewModel, RegisterBindingBase>() {

    open val viewModel: RegisterViewModel by viewModels()
    open val vm: RegisterViewModel
        get() = viewModel

    var hasShownGuide = false
    /**
     * Set in initView from the binding; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewpager: ViewPager2

    /** The last register step is done (submitDone): on to the success screen. */
    fun onStepCompleted() = goToSuccess()

    /**
     * Finishing right after the launch keeps this screen out of the back stack behind the success
     * screen.
     */
    open fun goToSuccess() {
        RegisterSuccessActivity.launcher.start(this)
        finish()
    }

    override fun getVM() = vm

    final override fun initObserver() {
        viewModel.isChecked.observe(this, Observer(RegisterCallback(this, 0)))
        viewModel.step.observe(this, Observer(RegisterCallback(this, 1)))
        viewModel.submitDone.observe(this, Observer(RegisterCallback(this, 2)))
        viewModel.nameInput.observe(this, Observer(RegisterCallback(this, 3)))
        viewModel.phoneInput.observe(this, Observer(RegisterCallback(this, 4)))
    }

    final override fun initVariableVmId(): Int {
        return 23
    }

    final override fun layoutId(): Int {
        return R.layout.activity_register
    }

    override fun initView(savedInstanceState: Bundle?) {
        (mBinding as RegisterBindingBase).apply {
            skipText.setOnClickListener(RegisterClickListener(this@RegisterActivity, 0))
            feedBackText.setOnClickListener(RegisterClickListener(this@RegisterActivity, 1))
            this@RegisterActivity.viewpager = viewpager
            viewpager.apply {
                adapter = GuideFragmentAdapter(this@RegisterActivity)
                registerOnPageChangeCallback(
                    RegisterPageListener(this@RegisterActivity)
                )
                // With user input off, pages change only when code moves them.
                isUserInputEnabled = false
            }
        }

        // A stored number has the form "areaCode#number[#countryCode]" until it is verified
        val tempPhoneNumber =
            BaseApplication.getPrefValue("TEMP_USER_PHONE_NUMBER", "") as String
        if (!viewModel.isGuideFlow) {
            // A linked local number comes first. Otherwise a stored value containing '#' counts as
            // unverified, and any other value, including the empty default, counts as unlinked.
            val from = if (BaseApplication.instance.user.localNumber.isNotEmpty()) {
                "linked"
            } else {
                if (tempPhoneNumber.contains("#")) {
                    "unverify"
                } else {
                    "unlink"
                }
            }
            EventRouter.instance.trackSimpleEvent(
                "setting_linked_page_show",
                mapOf(
                    "from" to from,
                )
            )
        } else {
            EventRouter.instance.trackSimpleEvent("guide_n_set_link_show", null)
        }
        // For "212#5550100#US", areaCode is "212", pureNumber is "5550100" and countryCode is
        // "US". A string containing '#' always splits into at least two parts, so index 1 exists,
        // and the country code is set only when a third part is present.
        if (tempPhoneNumber.contains("#")) {
            val areaCode = tempPhoneNumber.split("#")[0]
            val pureNumber = tempPhoneNumber.split("#")[1]
            if (tempPhoneNumber.split("#").size > 2) viewModel.countryCode.value =
                tempPhoneNumber.split("#")[2]
            viewModel.areaCode.value = areaCode
            viewModel.phoneInput.value =
                PhoneNumberUtils.removeAreaCode(
                    pureNumber,
                    areaCode
                )
        }
        // guideBind runs in lifecycleScope, so it is cancelled if the activity is destroyed before
        // it finishes.
        if (intent?.getStringExtra("from") == "Guide") {
            lifecycleScope.launch {
                this@RegisterActivity.guideBind()
            }
        }
    }

    companion object {
        /**
         * Opens the screen; a context that is not an activity starts it in a new task.
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, RegisterActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        @JvmField val launcher: ActivityStarter = ActivityStarter(17, 0)
    }
}

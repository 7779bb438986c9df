/*
 * A settings menu in which each of five option bars gets an AppSettingClickListener with its own
 * index from 0 to 4, and that listener decides what the bar does. The language bar shows the name
 * of the saved app language. It finds that name by matching the stored language and country code
 * against LanguageHelper's list. The title bar's back action finishes the screen, and the view
 * model is an empty one that exists only to satisfy the base class.
 */
package ai.braw.setting.ui.set

import android.content.Context

import android.app.Activity

import ai.braw.common.base.activity.BaseDbActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.CommonEmptyViewModel
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.aiphone.secondphonenumber.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.AbstractSettingsBinding
import unnamed.getPrefValue
import app.util.LanguageHelper
import app.setting.handlers.AppSettingClickListener
import ai.braw.common.widget.setOnBackClickListener
@AndroidEntryPoint
class AppSettingActivity : Hilt_AppSettingActivity<BaseViewModel, AbstractSettingsBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        // optionBar is the language bar and takes index 0.
        val optionBar = mBinding.optionBar
        optionBar.setOnClickListener(AppSettingClickListener(this, 0))
        // Both preferences default to "", so with nothing saved only a list entry whose language
        // and country code are both empty would match.
        val language = BaseApplication.getPrefValue("dsKeyUserLanguage", "")
        val countryCode = BaseApplication.getPrefValue("dsKeyUserLanguageCountryCode", "")
        // Show the name of the currently selected app language
        val selected = LanguageHelper.languageChangeList(this).find {
            it.language == language && it.countryCode == countryCode
        }
        // If nothing matches, the right-hand text keeps whatever the layout gives it.
        if (selected != null) {
            optionBar.tvRightContent.setText(selected.nameResId)
        }
        mBinding.titleBar.setOnBackClickListener { finish() }
        // A new listener with index 1 is built on each click and is handed the clicked view.
        mBinding.fourthOptionBar.setOnClickListener {
            AppSettingClickListener(this, 1).onClick(it)
        }
        // The indexes do not follow bar order: second gets 2, fifth gets 3 and first gets 4.
        mBinding.secondOptionBar.setOnClickListener(AppSettingClickListener(this, 2))
        mBinding.fifthOptionBar.setOnClickListener(AppSettingClickListener(this, 3))
        mBinding.firstOptionBar.setOnClickListener(AppSettingClickListener(this, 4))
    }

    /**
     * viewModels() is lazy, so the view model is created the first time getVM is called, not at
     * construction.
     */
    private val viewModel: CommonEmptyViewModel by viewModels()

    override fun getVM(): BaseViewModel = viewModel

    override fun initObserver() {
    }

    override fun layoutId(): Int {
        return R.layout.activity_app_setting
    }

    companion object {
        /**
         * Opens the screen; a context that is not an activity starts it in a new task.
         */
        @JvmStatic
        fun start(context: Context) {
            // If the context is an Activity, the new screen joins its task; otherwise NEW_TASK is
            // required.
            val intent = Intent(context, AppSettingActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

    }
}

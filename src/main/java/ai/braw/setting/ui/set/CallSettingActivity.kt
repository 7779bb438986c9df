/*
 * The call settings screen. optionBar1 and optionBar2 send clicks to onClick, which opens the
 * block list or a confirmation dialog for clearing call history, depending on the view id. The
 * container and the third bar use CallSettingClickListener with indexes 0 and 1. It observes the
 * app-wide language-change LiveData and has the view model re-read the translation language names
 * each time the language changes. The class is open, but its view model, layout and view setup are
 * final.
 */
package ai.braw.setting.ui.set

import android.content.Intent

import android.content.Context

import android.app.Activity

import ai.braw.common.base.activity.BaseDbActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.widget.DialogInfo
import ai.braw.setting.ui.block.AiBlockListActivity
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.aiphone.secondphonenumber.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.OptionBarsBindingBase
import app.dialog.DialogHelper

@AndroidEntryPoint
open class CallSettingActivity : Hilt_CallSettingActivity<BaseViewModel, OptionBarsBindingBase>(), View.OnClickListener {
    override fun onClick(v: View?) {
        // Only the two known ids act; any other id, or a null view, does nothing.
        when (v?.id) {
            R.id.blockListOb -> {
                AiBlockListActivity.start(this)
            }

            R.id.clearCallHistoryOb -> {
                // The dialog's texts are filled from string resources, and TaskDispatcher with
                // index 11 receives the dialog's result.
                DialogHelper.showHintDialogWithoutView(
                    this,
                    DialogInfo().apply {
                        title = getString(R.string.clear_call_history)
                        hint = getString(R.string.call_setting_confirm_clear_history)
                        cancelText = getString(R.string.cancel)
                        confirmText = getString(R.string.clear)
                    },
                    // Its confirm button (onResult) clears the user's call records (AiCallManager.initTryCallCount).
                    app.ui.actions.TaskDispatcher(this, 11),
                )
            }

            null -> {}
        }
    }

    private val viewModel: CallSettingVm by viewModels()

    /**
     * These are final, so a subclass cannot swap the view model, the layout or the click wiring.
     */
    final override fun getVM(): BaseViewModel = viewModel

    final override fun initVariableVmId(): Int = 7
    final override fun layoutId(): Int = R.layout.activity_call_setting

    final override fun initView(savedInstanceState: Bundle?) {
        mBinding.optionBar1.setOnClickListener(this)
        mBinding.optionBar2.setOnClickListener(this)
        mBinding.containerLayout.setOnClickListener(app.setting.handlers.CallSettingClickListener(this, 0))
        mBinding.optionBar3.setOnClickListener(app.setting.handlers.CallSettingClickListener(this, 1))
    }

    final override fun initObserver() {
        // The observer is tied to this activity's lifecycle, and each emission re-reads both names
        // from preferences.
        BaseApplication.getInstance().changeLan.observe(this) {
            viewModel.refreshTransNames()
        }
    }

    companion object {
        /**
         * Opens the screen; a context that is not an activity starts it in a new task.
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, CallSettingActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

    }
}

/*
 * A screen with two option bars whose click listeners are empty, so tapping them does nothing
 * beyond the click itself. Its view model does nothing, and start opens the screen from any
 * Context.
 */
package ai.braw.setting.ui.set

import android.content.Intent

import android.content.Context

import android.app.Activity

import ai.braw.common.base.activity.BaseDbActivity
import ai.braw.common.base.vm.BaseViewModel
import android.os.Bundle
import androidx.activity.viewModels
import com.aiphone.secondphonenumber.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.OptionBarPairBaseBinding

@AndroidEntryPoint
class EnjoyActivity : Hilt_EnjoyActivity<BaseViewModel, OptionBarPairBaseBinding>() {
    private val viewModel: EnjoyVm by viewModels()

    override fun getVM(): BaseViewModel = viewModel

    override fun initObserver() {
    }

    override fun initVariableVmId(): Int = 23

    override fun layoutId(): Int = R.layout.activity_enjoy

    override fun initView(savedInstanceState: Bundle?) {
        // The empty listeners still make both bars clickable.
        mBinding.firstOptionBar.setOnClickListener { }
        mBinding.secondOptionBar.setOnClickListener { }
    }

    companion object {
        /**
         * Opens the screen; a context that is not an activity starts it in a new task.
         */
        @JvmStatic
        fun start(context: Context) {
            // NEW_TASK is added only when the context is not an Activity.
            val intent = Intent(context, EnjoyActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

    }

}

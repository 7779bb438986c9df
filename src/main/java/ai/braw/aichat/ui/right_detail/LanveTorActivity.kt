/*
 * Shows the subscription-rights page. On every resume it fetches the right list and stores it in
 * the view model. An observer then marks the two right views as selected according to whether
 * rights of types 3 and 12 still have a positive remaining count. A second observer sets the same
 * two views from the integer states 0, 1 and 2 in lanveTorData, so whichever update arrives last
 * decides the selection. Both right rows open the subscribe flow.
 */
package ai.braw.aichat.ui.right_detail

import ai.braw.common.widget.setOnBackClickListener
import unnamed.load

import ai.braw.common.base.vm.handleRequest
import ai.braw.common.model.SubscribeRightListRes
import app.analytics.EventRouter
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.ui.binding2.GuideBaseBinding
import com.aiphone.secondphonenumber.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.info.ISubModule
import app.util.setTransparentSystemBars
@AndroidEntryPoint
class LanveTorActivity : Hilt_LanveTorActivity<LanveTorViewModel, GuideBaseBinding>() {

    override fun layoutId() = R.layout.activity_right_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentSystemBars()
    }

    override fun onResume() {
        // Runs on each return to the page, including the return from the subscribe flow opened
        // here, so the list is refetched every time.
        super.onResume()
        val viewModel = mViewModel
        viewModel.viewModelScope.launch {
            viewModel.handleRequest<SubscribeRightListRes>(
                makeRequestBlock = {
                    viewModel.commonService.viewSubRight()
                },
                failBlock = { _, _ ->
                },
                respBlock = {
                    viewModel.rightListData.setValue(it)
                },
                false
            )
        }
    }

    override fun initView(bundle: Bundle?) {
        mBinding.rightHeadphones.setOnClickListener {
            openSubscribePage()
        }
        mBinding.rightEnglish.setOnClickListener {
            openSubscribePage()
        }
        mBinding.titleBar.setOnBackClickListener { finish() }
        // Logged each time initView runs.
        EventRouter.instance.trackSimpleEvent("bonus_page_show", null)
    }

    /**
     * Both right rows open this same page, tagged with "RightsDetail" as the source.
     */
    fun openSubscribePage() {
        load(ISubModule::class.java).openSubscribeFlow(
            this, "RightsDetail", false
        )
    }

    override fun initObserver() {
        mViewModel.lanveTorData.observe(this) {
            // State 0 clears both views, states 1 and 2 select exactly one of them, and any other
            // value changes nothing.
            when (it) {
                0 -> {
                    mBinding.rightHeadphones.isSelected = false
                    mBinding.rightFaceTx.isSelected = false
                }

                1 -> {
                    mBinding.rightHeadphones.isSelected = true
                    mBinding.rightFaceTx.isSelected = false
                }

                2 -> {
                    mBinding.rightHeadphones.isSelected = false
                    mBinding.rightFaceTx.isSelected = true
                }

                else -> Unit
            }
        }
        mViewModel.rightListData.observe(this) {
            // The list value is read again inside the helper, not taken from the observer's
            // argument.
            val hasBvi = mViewModel.hasRightOfType(3)
            val hasEnglish = mViewModel.hasRightOfType(12)
            mBinding.rightHeadphones.isSelected = hasBvi
            mBinding.rightFaceTx.isSelected = hasEnglish
        }
    }

    companion object {
        /** Read by the Java listeners (a constant the shrunk code kept in a local; never used otherwise). */
        const val DEFAULT_STATE = 0
        const val DEFAULT_VALUE = 0
    }
}

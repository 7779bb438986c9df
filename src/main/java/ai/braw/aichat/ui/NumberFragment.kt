/*
 * Shows the number screen with a greeting for the current user and two controls that both open the
 * number selection screen with the same enter and exit animations. The view model is refreshed
 * when a SubsOrderDeliverSuccessEvent arrives on the EventBus, and again whenever the fragment
 * becomes visible after being hidden. The fragment stays registered on the bus from initView until
 * onDestroy.
 */
package ai.braw.aichat.ui

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.SubsOrderDeliverSuccessEvent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import ai.braw.common.base.fragment.BaseVmDbFragment
import app.ui.binding2.ButtonBaseBinding3
import com.aiphone.secondphonenumber.R
import app.logging2.Logger2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NumberFragment : BaseVmDbFragment<NumberViewModel, ButtonBaseBinding3>() {

    override fun initVariableVmId(): Int {
        return 21
    }

    override fun layoutId(): Int {
        return R.layout.fragment_number
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // initView can run again when the view is recreated while this fragment instance lives on,
        // and EventBus rejects a second registration of the same subscriber, so the check is
        // required.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mBinding.selectAnce.setOnClickListener {
            findNavController().navigate(R.id.numberSelectFragment, null, NavOptions.Builder()
                .setEnterAnim(R.anim.share_enter_anim)
                .setExitAnim(R.anim.share_exit_anim)
                .build())
        }
        mBinding.selectBtn.setOnClickListener {
            findNavController().navigate(R.id.numberSelectFragment, null, NavOptions.Builder()
                .setEnterAnim(R.anim.share_enter_anim)
                .setExitAnim(R.anim.share_exit_anim)
                .build())
        }

        mBinding.title.text = resources.getString(R.string.hi_name_txt, BaseApplication.instance.user.userName)
    }

    override fun initObserver() {
        mViewModel.deliverState.observe(this, Observer {
        })
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Delivered on the main thread, so refresh is always called from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SubsOrderDeliverSuccessEvent) {
        Logger2.d("BaseFragment", "SubsOrderDeliverSuccessEvent")
        mViewModel.refresh()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            Logger2.d("BaseFragment", "onHiddenChanged NumberFragment")
            mViewModel.refresh()
        }
    }


}

/*
 * Lists the auto-replies for the phone number passed in the "auto_replay_number" extra. initView
 * stores that number in the view model, registers for EventBus, and binds the switch bar and the
 * RecyclerView to the shared items list. initObserver checks status, requests the list for that
 * stored number, and observes results; AutoReplyListObserver handles the list data. It therefore
 * relies on initView having set the number first. An AutoReplyEvent requests the list again, and
 * an error carrying a snack empties the list.
 */
package ai.braw.number.autoreply

import app.chatsetting.broadcast.AutoReplyListAdapter
import ai.braw.number.autoreply.vm.AutoReplayViewModel
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.aiphone.secondphonenumber.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SwitchListBaseBinding
import ai.braw.common.model.AutoReplyEvent
import app.autoreply.ui.AutoReplySwitchListener
import app.autoreply.ui.AutoReplyListObserver
import app.logging2.Logger2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ai.braw.common.widget.setListener

@AndroidEntryPoint
class AutoReplyActivity : Hilt_AutoReplyActivity<AutoReplayViewModel, SwitchListBaseBinding>() {
    /** The shared ApiService; ActivityInjector sets it (Hilt field injection). */
    @JvmField var eventListener: app.network3.ApiService? = null

    private val mTag = "tagAutoReplyActivity"

    /**
     * The adapter holds this same list, so clearing it and notifying the adapter updates the
     * screen.
     */
    @JvmField val items = ArrayList<Any>()

    @JvmField var adapter: AutoReplyListAdapter? = null

    @JvmField var firstEnter = true

    override fun layoutId(): Int {
        return R.layout.num_setting_auto_replay_activity
    }

    override fun initVariableVmId(): Int {
        return 100
    }

    override fun initObserver() {
        mViewModel.checkStatus()

        mViewModel.sendResultData.observe(this) {
            adapter?.notifyDataSetChanged()
        }

        // The first request passes true; the refresh in onEvent passes false.
        mViewModel.requestReplyList(mViewModel.currentPhoneNumber, true)

        mViewModel.replyListData.observe(this, AutoReplyListObserver(this, 1))

        mViewModel.errorData.observe(this) {
            // Errors without a snack are not handled here.
            it.snack?.let { _ ->
                displayError(it)
                items.clear()
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.currentPhoneNumber = intent.getStringExtra("auto_replay_number").orEmpty()

        // Paired with the unregister in onDestroy, so events reach this screen only while it
        // exists.
        EventBus.getDefault().register(this)
        mBinding.switchOptionBar.setListener(AutoReplySwitchListener(this))

        mBinding.list.run {
            itemAnimator?.changeDuration = 0L
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            isNestedScrollingEnabled = false
            // Inside run, adapter is the RecyclerView's; also() keeps the same instance in this
            // activity's field for later notify calls.
            adapter = AutoReplyListAdapter(this@AutoReplyActivity, items, 1).also {
                this@AutoReplyActivity.adapter = it
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AutoReplyEvent) {
        mViewModel.requestReplyList(mViewModel.currentPhoneNumber, false)
    }

    override fun onResume() {
        super.onResume()
        Logger2.log(mTag, "onResume: mIsFirstEnter: false")
    }

    companion object {
        /** Opens this screen for [number] (the "auto_replay_number" extra it reads). */
        @JvmStatic
        fun start(context: android.content.Context, number: String) {
            // The extra key must match the one initView reads.
            context.startActivity(android.content.Intent(context, AutoReplyActivity::class.java).putExtra("auto_replay_number", number))
        }
    }
}

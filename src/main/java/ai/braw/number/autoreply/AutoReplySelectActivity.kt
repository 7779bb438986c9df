/*
 * Shows reply templates for the number in the "auto_reply_target_number" extra. initObserver
 * starts loading and replaces the items with the non-null entries each time templateListData
 * emits. The title-bar right action opens contact selection through contactPickerLauncher, and an
 * OK result closes this screen. The same launcher is exposed through getContactPickerLauncher for
 * the template list.
 */
package ai.braw.number.autoreply

import app.chatsetting.broadcast.AutoReplyListAdapter
import ai.braw.number.autoreply.vm.AutoReplayViewModel
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import com.aiphone.secondphonenumber.R
import app.activity.contract.PassThroughIntentContract
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.TipListBaseBinding
import ai.braw.common.widget.setOnRightClickListener
import ai.braw.contacts.ui.SelectContactActivity as ReToContactActivity

@AndroidEntryPoint
class AutoReplySelectActivity : Hilt_AutoReplySelectActivity<AutoReplayViewModel, TipListBaseBinding>() {
    /** The shared ApiService; ActivityInjector sets it (Hilt field injection). */
    @JvmField var eventListener: app.network3.ApiService? = null

    private val items = ArrayList<Any>()

    private var adapter: AutoReplyListAdapter? = null

    override fun layoutId(): Int {
        return R.layout.num_setting_auto_replay_select_activity
    }

    override fun initVariableVmId(): Int {
        return 100
    }

    override fun initObserver() {
        // Uses the number that initView reads from the intent.
        mViewModel.toggleLoad(
            true,
            mViewModel.currentPhoneNumber
        )
        mViewModel.templateListData.observe(this) {
            items.run {
                clear()
                // Null entries are dropped, and a null list gives an empty screen.
                addAll(it.orEmpty().filterNotNull())
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Registered as the activity is constructed, since an ActivityResult launcher must be
     * registered before the activity reaches STARTED.
     */
    private val contactPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(PassThroughIntentContract()) {
            if (it.resultCode == RESULT_OK) {
                finish()
            }
        }

    override fun initView(savedInstanceState: Bundle?) {
        // startActivity below sets no extras, so a screen opened that way gets an empty number.
        mViewModel.currentPhoneNumber = intent.getStringExtra("auto_reply_target_number").orEmpty()
        mBinding.listView.run {
            itemAnimator?.changeDuration = 0L
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            isNestedScrollingEnabled = false
            // The adapter shares items with the observer, which refills the list before notifying
            // it.
            adapter = AutoReplyListAdapter(this@AutoReplySelectActivity, items, 2).also {
                this@AutoReplySelectActivity.adapter = it
            }
        }

        mBinding.titleBar.setOnRightClickListener { contactPickerLauncher.launch(Intent(this, ReToContactActivity::class.java)) }
    }

    companion object {
        /**
         * Opens the reply template list (the edit screen's AI template label); [isNew] is whether
         * the caller is adding a reply, which the list does not need.
         */
        @JvmStatic
        fun startActivity(context: android.content.Context, isNew: Boolean) {
            // isNew is not passed on, and neither is any number extra.
            context.startActivity(Intent(context, AutoReplySelectActivity::class.java))
        }
    }

    /** The launcher whose result closes this screen, for the template list (app.chatsetting.broadcast.AutoReplyListAdapter). */
    fun getContactPickerLauncher(): ActivityResultLauncher<Intent> = contactPickerLauncher
}

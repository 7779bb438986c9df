/*
 * Shows the broadcast target contacts passed in the intent as a vertical list through
 * AutoReplyListAdapter.
 */
package ai.braw.aichat.ui.chatsetting

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.chatsetting.broadcast.AutoReplyListAdapter
import app.ui.binding2.ListBaseBinding
import ai.braw.common.model.ContactItem
import com.aiphone.secondphonenumber.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChatBroadCastListContactActivity : Hilt_ChatBroadCastListContactActivity<ChatBroadCastContactViewModel, ListBaseBinding>() {
    companion object {
        private const val INITIAL_INDEX = 0
    }

    private lateinit var contactAdapter: AutoReplyListAdapter
    override fun layoutId(): Int = R.layout.activity_chat_broadcast_contact

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleBar.setTitleText(getString(R.string.broadcast))
        // A missing "target_contact_list" extra gives an empty list, so the adapter always gets a
        // list.
        mViewModel.contacts.value = intent.getParcelableArrayListExtra<ContactItem>("target_contact_list")?.toMutableList() ?: mutableListOf()
        // The `!!` cannot fail because the line above has just set the value. The adapter gets
        // that same list object and starts at index 0.
        contactAdapter = AutoReplyListAdapter(this, mViewModel.contacts.value!!, INITIAL_INDEX)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = contactAdapter
    }

    override fun initObserver() {

        mViewModel.contacts.observe(this) { contacts ->

        }
    }
}

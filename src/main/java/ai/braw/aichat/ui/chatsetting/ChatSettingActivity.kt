/*
 * Shows the settings for one conversation. It reads the conversation id, sender number and target
 * contacts from the intent and loads the contacts on the IO dispatcher through
 * LoadContactsCoroutine. Four views share ChatSettingClickListener, and five view model LiveData
 * streams are bound through FunctionObserverAdapter. A contact left in pendingContact with
 * needsRefresh set is deleted on the next onResume.
 */
package ai.braw.aichat.ui.chatsetting

import ai.braw.libmessagelist.commons.models.ChatUser
import app.chatsetting.broadcast.FunctionObserverAdapter
import ai.braw.common.model.ContactItem
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.chatsetting.broadcast.PinSwitchListener
import app.chatsetting.broadcast.ChatSettingBindingUpdater
import app.chatsetting.broadcast.ChatSettingClickListener
import app.chatsetting.broadcast.ChatSettingContactsBinder
import app.chatsetting.broadcast.ChatUserNoOpHandler
import app.chatsetting.broadcast.LoadContactsCoroutine
import app.info.IContactsModule
import app.ui.binding2.UserProfileBaseBinding
import com.aiphone.secondphonenumber.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.ServiceLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChatSettingActivity : Hilt_ChatSettingActivity<ChatSettingViewModel, UserProfileBaseBinding>() {
        /**
         * needsRefresh and pendingContact work as a pair; onResume acts only when both are set and
         * then clears both.
         */
        var needsRefresh = false
        var pendingContact: ContactItem? = null



        companion object {
                private const val DEFAULT_CONVERSATION_ID = 0
        }

        override fun layoutId(): Int {
                return R.layout.activity_chatsetting
        }

        override fun initVariableVmId(): Int {
                return 23
        }

        override fun initView(savedInstanceState: Bundle?) {
                // Without the extra, conversationId falls back to 0.
                mViewModel.conversationId = intent.getLongExtra("conversation_id", DEFAULT_CONVERSATION_ID.toLong())
                val fromNumber = intent.getStringExtra("from_number").orEmpty()
                mViewModel.fromNumber = fromNumber
                // A missing contact list becomes an empty list, so LoadContactsCoroutine always
                // gets a non-null list.
                val targetContacts = intent.getParcelableArrayListExtra<ContactItem>("target_contact_list")?.toList()
                        ?: emptyList()
                val viewModel = mViewModel
                // Contact loading runs on Dispatchers.IO in the view model's scope, so it is not
                // tied to this activity's lifecycle.
                viewModel.viewModelScope.launch((Dispatchers.IO)) {
                        LoadContactsCoroutine(
                                viewModel = viewModel,
                                contacts = targetContacts,
                        ).run()
                }
                // All four click targets use the same listener class, told apart only by the index
                // passed in.
                mBinding.settingSecond.setOnClickListener(ChatSettingClickListener(this, 0))

                mBinding.switchOption.listener = PinSwitchListener(this)

                mBinding.settingFirst.setOnClickListener(ChatSettingClickListener(this, 1))

                mBinding.containerLayout.setOnClickListener(ChatSettingClickListener(this, 2))
                mBinding.footerLayout.setOnClickListener(ChatSettingClickListener(this, 3))
        }

        override fun onResume() {
                super.onResume()

                // Both fields are reset after the delete, so one pending contact is deleted at
                // most once, even across repeated resumes.
                if (needsRefresh && pendingContact != null) {
                        val contactsManager: IContactsModule =
                                ServiceLoader.load(IContactsModule::class.java).first()
                        contactsManager.deleteContactById(
                                this@ChatSettingActivity,
                                pendingContact!!.localContactId ?: -1L
                        )
                        needsRefresh = false
                        pendingContact = null
                }
        }

        override fun initObserver() {
                // Each LiveData gets its own FunctionObserverAdapter, numbered 0 to 4 in the order
                // registered.
                mViewModel.contactList.observe(this, FunctionObserverAdapter(0, ChatSettingContactsBinder(this)))
                // The safe cast skips null values, so ChatUserNoOpHandler only receives an actual
                // ChatUser.
                mViewModel.blockStatus.observe(this, FunctionObserverAdapter(1) { (it as? ChatUser)?.let(ChatUserNoOpHandler) })
                mViewModel.error.observe(this, FunctionObserverAdapter(2, ChatSettingBindingUpdater(this, 0)))
                mViewModel.loading.observe(this, FunctionObserverAdapter(3, ChatSettingBindingUpdater(this, 1)))
                mViewModel.blockedState.observe(this, FunctionObserverAdapter(4, ChatSettingBindingUpdater(this, 2)))
        }
}

/*
 * Lets the user pick recipients for a new chat and hand them, with a sender number and the typed
 * text, to ChatActivity. initView wires the views to CreateChatViewModel: text typed in the tag
 * flow layout becomes a search whose results fill the RecyclerView, contacts from the picker or
 * the starting intent join the view model's selection, and Send starts the chat. initObserver
 * feeds the view model's LiveData back into the views, redrawing the recipient tags on each
 * selection change and passing selection, signature and checked-number events to
 * CreateChatCallback. Recipients from the picker and the starting intent are kept unique by phone
 * number in the view model.
 */
package ai.braw.aichat.ui.createchat

import app.callrecord.RecordAdapter
import ai.braw.common.model.ContactItem
import android.app.Activity
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.aiphone.secondphonenumber.R
import app.info.IContactsModule
import app.activity.contract.PassThroughIntentContract
import app.createchat.ContactSelectAdapter
import app.createchat.CreateChatCallback
import app.createchat.CreateChatListener
import app.createchat.FromNumberUpdater
import ai.braw.aichat.ui.chat.ChatActivity
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding2.ChatInputBindingBase
import java.util.ServiceLoader

@AndroidEntryPoint
class CreateChatActivity : Hilt_CreateChatActivity<CreateChatViewModel, ChatInputBindingBase>() {
    lateinit var mContactSearchMatchAdapter: RecordAdapter

    @JvmField
    var fillToEditViewContent: String = ""
    var contactAdapter: ContactSelectAdapter? = null
    lateinit var extraContactItemList: List<ContactItem>
    /**
     * ServiceLoader.first() throws NoSuchElementException when no IContactsModule provider is
     * registered, so the activity cannot be created in that case.
     */
    val contactsModule: IContactsModule = ServiceLoader.load(IContactsModule::class.java).first()

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started. Each returned contact goes through addSelectedContact, so a
     * cancelled pick, a missing extra or an already chosen phone leaves the selection unchanged.
     */
    val contactPickerLauncher =
        registerForActivityResult(PassThroughIntentContract()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                if (intent != null) {
                    val contacts = intent.getParcelableArrayListExtra<ContactItem>("create_chat_target_list")
                    if (contacts != null) {
                        contacts.forEach { mViewModel.addSelectedContact(it) }
                    }
                }
            }
        }

    override fun layoutId(): Int {
        return R.layout.activity_create_chat
    }

    override fun initVariableVmId(): Int {
        return 23
    }

    override fun initView(savedInstanceState: Bundle?) {
        var cvm = ViewModelProvider(this)[CreateChatViewModel::class.java]
        // Both extras are optional: a missing text becomes an empty string and a missing list an
        // empty list, and either one then skips its setup block at the end of initView.
        fillToEditViewContent = intent.getStringExtra("fill_to_edit_view_content") ?: ""
        extraContactItemList = intent.getParcelableArrayListExtra("create_chat_target_list") ?: emptyList()
        //联系人列表
        var allContactList = ArrayList<ContactItem>()
        // The adapter starts empty; recipient tags are put into its tags list later, from the
        // starting intent or from the selectedContacts observer.
        contactAdapter = ContactSelectAdapter(this,allContactList)
        //联系人标签列表
        mBinding.tagFlowLayout.setAttachLabel(false)
        mBinding.tagFlowLayout.adapter = contactAdapter
        mBinding.tagFlowLayout.refresh()
        // Each text change in the tag layout starts a search in the view model; empty text clears
        // the results without querying.
        mBinding.tagFlowLayout.setOnListener { text ->
            mViewModel.setSearchText(text)
        }
        // A typed number is checked when the input is committed or loses focus (CheckContactCoroutine, sendEvent).
        mBinding.tagFlowLayout.tagListener = CreateChatListener(this)

        mBinding.moreContactText.setOnClickListener {
            // Opens the contact picker only while the selection is below the group limit; at the
            // limit the tap does nothing.
            if (!mViewModel.isMemberLimitReached()) {
                contactPickerLauncher.launch(contactsModule.getSelectContactsIntent(this))
            }
        }

        mBinding.imageView.setOnClickListener {
            finish()
        }

        // Captured by the listener below, so the keyboard is hidden on the first drag only and
        // later drags leave it alone.
        var isFirstOpenSelect = true
        // Hides the keyboard the first time the result list is dragged
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (isFirstOpenSelect && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isFirstOpenSelect = false
                    getSystemService(InputMethodManager::class.java)
                        ?.hideSoftInputFromWindow(recyclerView.windowToken, 0)
                }
            }
        })

        mBinding.contentLayout.setOnClickListener {
            mBinding.chatInputView.inputView.clearFocus()
        }

        mBinding.bottomPanelRlOpenContact.setOnClickListener {
            if (!mViewModel.isMemberLimitReached()) {
                contactPickerLauncher.launch(contactsModule.getSelectContactsIntent(this))
            }
        }

        mContactSearchMatchAdapter = RecordAdapter(CreateChatCallback(this, 3))

        mBinding.recyclerView.setAdapter(mContactSearchMatchAdapter)

        val publicInputView = mBinding.chatInputView
        publicInputView.setPhotoBtnEnable(false)
        // Tapping the edit text resets the search to empty, which empties the result list.
        publicInputView.setOnClickEditTextListener {
            mViewModel.setSearchText("")
        }

        publicInputView.setMenuClickListener { _, _ ->
            false
        }
        // Send opens the new chat with the chosen contacts, the sender number and the text to send (extra_send_text).
        publicInputView.onSendTextListener = { text ->
            val targets = mViewModel.selectedContacts.value
            if (!targets.isNullOrEmpty()) {
                // Send does nothing while no recipient is selected. The selection is copied into
                // an ArrayList for the extra, and this screen finishes so that Back from the chat
                // does not return here.
                startActivity(Intent(this, ChatActivity::class.java)
                    .putParcelableArrayListExtra("target_contact_list", ArrayList(targets))
                    .putExtra("from_number", mViewModel.searchKeyword.value)
                    .putExtra("extra_send_text", text))
                finish()
            }
        }

        // filterUniqueContacts keeps one contact per non-blank phone and also publishes the result
        // as selectedContacts; LiveData hands that latest value to the observer once it is active,
        // so the tags are rebuilt from it again.
        if (extraContactItemList.isNotEmpty()){
            //allContacts 参与群发对象
            var allContacts = mViewModel.filterUniqueContacts(ArrayList(extraContactItemList))
            contactAdapter?.run {
                tags.addAll(allContacts)
                clearTags()
            }
            contactAdapter?.clearTags()
            mBinding.tagFlowLayout.refresh()
        }

        if (fillToEditViewContent.isNotEmpty()) {
            // 在输入框初始化后填入指定文本
            val inputView = publicInputView.inputView
            // The cursor is placed after the last character, e.g. offset 5 for "hello"; a view
            // that is not an EditText is left untouched.
            inputView.post {
                (inputView as? EditText)?.run {
                    setText(fillToEditViewContent)
                    setSelection(fillToEditViewContent.length)
                }
            }
        }

    }

    override fun initObserver() {
       mViewModel.run {
           searchResults.observe(this@CreateChatActivity) {
               mContactSearchMatchAdapter.setList(it)
           }
           searchKeyword.observe(this@CreateChatActivity) {
               // Every keyword change re-reads the stored signatures for that number; a chosen one shows in the From panel.
               getMessageSignature(it)
               // The initial empty keyword still reads signatures but skips FromNumberUpdater.
               if (it.isNotEmpty()) FromNumberUpdater(this@CreateChatActivity).invoke(it)
           }
           // The selection is the single source of the tags: the adapter's list is cleared and
           // refilled with it on every change, then the layout is redrawn.
           selectedContacts.observe(this@CreateChatActivity){
               contactAdapter?.run {
                   tags.clear()
                   tags.addAll(it)
                   clearTags()
               }
               mBinding.tagFlowLayout.refresh()
               // A chosen contact loads the sender number (loadFromNumber).
               CreateChatCallback(this@CreateChatActivity, 1).invoke(it)
           }

           // Runs for null too, when the number has no enabled, non-empty signature.
           messageSignature.observe(this@CreateChatActivity){
               mBinding.tagFlowLayout.refresh()
               CreateChatCallback(this@CreateChatActivity, 2).invoke(it)
           }

           sendEvent.observe(this@CreateChatActivity) {
               // The checked typed number: its contact is added, or null shows "number not supported".
               CreateChatCallback(this@CreateChatActivity, 3).invoke(it)

           }
        }
    }

    companion object

}

package ai.braw.aichat.ui

import ai.braw.aichat.ui.search.SearchConversationActivity
import ai.braw.common.base.app.BaseApplication
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat2.ConversationMenuHandler
import app.chat2.InBoxCallback
import app.chat2.InBoxObserverCallback
import app.chat2.InBoxClickListener
import app.chat2.HiltFragment
import app.chat2.loadingDotsAnimator
import app.inbox.InboxAdapter
import app.info.IContactsModule
import app.logging2.Logger2
import app.ui.binding2.ChatBaseBinding2
import app.util.PhoneNumberUtils2
import chat.numberpopup.AllNumberPopup
import com.aiphone.secondphonenumber.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The inbox tab of the main screen: the conversation list (search row, filter tags, one row a
 * conversation), the selected number in the title with its number popup, and the contact, chat
 * bot and new-message buttons. The list follows InBoxViewModel.filteredInboxItems.
 */
@AndroidEntryPoint
class InBoxFragment : HiltFragment<InBoxViewModel, ChatBaseBinding2>() {

    @JvmField
    val TAG = "AiChat.InBoxFragment"

    @Inject
    lateinit var contactsModule: IContactsModule

    /** The number popup under the title, made on first use. */
    val filterAdapterLazy: Lazy<AllNumberPopup> = lazy { AllNumberPopup(requireActivity(), InBoxCallback(this)) }

    lateinit var inboxAdapter: InboxAdapter

    /** True until the first list arrives, which then redraws every row. */
    var isCreated = true

    /** True while the title shows the connecting text with its moving dots. */
    var isVisibleToUser = false

    override fun layoutId(): Int = R.layout.fragment_inbox

    override fun initVariableVmId(): Int = 23

    override fun initView(view: View, savedInstanceState: Bundle?) {
        inboxAdapter = InboxAdapter(this, mViewModel, ConversationMenuHandler(this))
        mBinding.listView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.listView.adapter = inboxAdapter
        mBinding.imageView1.setOnClickListener(InBoxClickListener(this, 0))
        mBinding.imageView2.setOnClickListener(InBoxClickListener(this, 1))
        mBinding.imageView3.setOnClickListener(InBoxClickListener(this, 2))
        mBinding.emptyView.setOnClickListener(InBoxClickListener(this, 3))
        updateNumberTitle(this, selectedNumberTitle(BaseApplication.instance.getSelectedNumber()))
    }

    override fun initObserver() {
        mViewModel.filteredInboxItems.observe(viewLifecycleOwner) { InBoxObserverCallback(this, 1).invoke(it) }
        mViewModel.numberFilters.observe(viewLifecycleOwner) { InBoxObserverCallback(this, 0).invoke(it) }
        mViewModel.requestDoSearchAction.observe(viewLifecycleOwner) {
            startActivity(Intent(requireContext(), SearchConversationActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        mViewModel.loadAllInboxItems()
        mViewModel.loadUserCredits()
    }

    /** Shows the selected number in the title and fills the number popup with numbers.first. */
    fun showNumberList(numbers: Pair<List<String>, Boolean>) {
        val selected = BaseApplication.instance.getSelectedNumber()
        Logger2.log(TAG, "showNumberList selected=$selected size=${numbers.first.size}")
        mBinding.emptyView.text = selectedNumberTitle(selected)
        filterAdapterLazy.value.showNumbers(selected, numbers.first)
    }

    private fun selectedNumberTitle(number: String): String =
        if (number.isEmpty() || number == InBoxViewModel.ALL_NUMBERS) getString(R.string.all_numbers)
        else PhoneNumberUtils2.formatInternationalCached(number)

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Sets the title text; while connecting (isVisibleToUser) the dots after it move once a
         * second through loadingDotsAnimator.
         */
        @JvmStatic
        fun updateNumberTitle(fragment: InBoxFragment, text: String) {
            fragment.mBinding.emptyView.text = text
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                if (fragment.isVisibleToUser) loadingDotsAnimator(text, fragment)
            }
        }
    }
}

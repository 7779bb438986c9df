package ai.braw.contacts.ui.search

import ai.braw.common.model.ContactItem
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding3.SearchBinding
import app.search.KeyboardShower
import app.search.SearchContactClickListener
import app.search.SearchContactHolder
import app.search.SearchFlowCollector
import com.aiphone.secondphonenumber.R
import contactsearch.SearchContactAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Searches the contacts as the user types. Opened for a result ("isStartedForResult") or with a
 * pick limit ("maxLimitSelectNumber", the contacts already chosen in "has_select_contact_list"),
 * it returns the picked contacts; otherwise a tapped contact opens its info screen.
 */
@AndroidEntryPoint
class SearchContactActivity : Hilt_SearchContactActivity<SearchContactViewModel, SearchBinding>() {
    lateinit var searchContactAdapter: SearchContactAdapter

    override fun layoutId(): Int = R.layout.activity_contact_search

    override fun initView(savedInstanceState: Bundle?) {
        intent?.let {
            mViewModel.maxSelectNumber = it.getIntExtra("maxLimitSelectNumber", 0)
            it.getParcelableArrayListExtra<ContactItem>("has_select_contact_list")?.let { list ->
                mViewModel.hasSelectList = list
            }
        }
        searchContactAdapter = SearchContactAdapter(mViewModel, SearchContactHolder(this))
        mBinding.contactsList.layoutManager = LinearLayoutManager(this)
        mBinding.contactsList.adapter = searchContactAdapter
        mBinding.cancelText.setOnClickListener(SearchContactClickListener(this, 0))
        mBinding.clearButton.setOnClickListener(SearchContactClickListener(this, 1))
        mBinding.searchInput.requestFocus()
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        lifecycleScope.launch { KeyboardShower(inputMethodManager, this@SearchContactActivity).run() }
        lifecycleScope.launch { SearchFlowCollector(this@SearchContactActivity).run() }
    }

    override fun initObserver() {
        mViewModel.contactsLiveData.observe(this) {
            searchContactAdapter.keyword = mViewModel.searchText
            searchContactAdapter.items = it
            searchContactAdapter.notifyDataSetChanged()
        }
    }

    /** Returns the contacts chosen before and those picked here. */
    fun finishWithSelectedContacts() {
        val selected = ArrayList<ContactItem>(mViewModel.hasSelectList)
        for (info in mViewModel.commonInfoList) {
            val item = ContactItem()
            item.name = info.nick
            item.contactId = info.id
            item.avatarLocalPath = info.avatarLocalPath ?: ""
            item.avatarColor = info.avatarColor
            item.areaCode = info.areaCode
            item.number = info.number
            item.phone = info.areaCode + info.number
            item.dbNumber = info.matchRawNumber ?: info.number
            item.isLocalContact = info.isLocalContact
            item.localContactId = info.localContactId
            selected.add(item)
        }
        setResult(RESULT_OK, Intent().putParcelableArrayListExtra("selectContactList", selected))
        finish()
    }
}

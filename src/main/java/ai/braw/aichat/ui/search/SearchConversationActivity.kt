/*
 * Conversation search screen: it wires click handlers on the empty-state text and clear icon,
 * fills a RecordAdapter list, and runs SearchTextCollector in lifecycleScope. Values posted to the
 * view model's results LiveData are handed to a ConversationResultsObserver. Every onResume
 * refocuses the search field and launches ShowKeyboardTask, so the keyboard is requested again
 * whenever the screen returns to the foreground.
 */
package ai.braw.aichat.ui.search

import app.callrecord.RecordAdapter
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import app.ui.binding2.SearchBaseBinding
import com.aiphone.secondphonenumber.R
import kotlinx.coroutines.launch
import app.chatsetting.broadcast.FunctionObserverAdapter
import search.SearchClickListener
import search.SearchResultListener
import search.SearchTextCollector
import search.ShowKeyboardTask

class SearchConversationActivity : Hilt_SearchConversationActivity<SearchConversationViewModel, SearchBaseBinding>() {
    override fun layoutId(): Int = R.layout.activity_conversation_search
    /**
     * Assigned in initView, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var searchConversationAdapter: RecordAdapter
    override fun initVariableVmId(): Int = 23

    override fun initObserver() {
        // A new ConversationResultsObserver is built for each emitted value, and delivery stops
        // once this activity is destroyed.
        mViewModel.results.observe(this, FunctionObserverAdapter(18) { ConversationResultsObserver(this).invoke(it) })
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.noInfoText.setOnClickListener(SearchClickListener(this, 0))

        searchConversationAdapter = RecordAdapter(SearchResultListener(this))
        mBinding.conversationList.adapter = searchConversationAdapter

        // The clear icon starts hidden.
        mBinding.clearImage.visibility = View.GONE
        mBinding.clearImage.setOnClickListener(SearchClickListener(this, 1))

        // This coroutine is cancelled when the activity is destroyed.
        lifecycleScope.launch { SearchTextCollector(this@SearchConversationActivity).run() }
    }

    override fun onResume() {
        super.onResume()
        mBinding.searchEditText.requestFocus()
        mBinding.searchEditText.isFocusableInTouchMode
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        lifecycleScope.launch { ShowKeyboardTask(imm, this@SearchConversationActivity).run() }
    }

    companion object
}

/*
 * Shows the history groups from ZalvoNiaHistoryViewModel in a RecyclerView. The adapter is created
 * lazily through AdapterFactory, each emission of groups replaces its whole item list and redraws
 * every row, and clicks and long clicks go to HistoryItemClickHandler with codes 0 and 1.
 */
package ai.braw.aichat.ui.face_trans.history

import android.os.Bundle
import androidx.lifecycle.Observer
import com.aiphone.secondphonenumber.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding2.ListBaseBinding2
import d1.AdapterFactory
import d1.HistoryItemClickHandler

@AndroidEntryPoint
class ZalvoNiaHistoryActivity :
    Hilt_ZalvoNiaHistoryActivity<ZalvoNiaHistoryViewModel, ListBaseBinding2>() {

    val historyAdapter by lazy(AdapterFactory)

    override fun layoutId(): Int = R.layout.activity_face_trans_history

    override fun initObserver() = with(mViewModel) {
        groups.observe(this@ZalvoNiaHistoryActivity, Observer { list ->
            historyAdapter.items.clear(); historyAdapter.items.addAll(list); historyAdapter.notifyDataSetChanged()
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.recyclerList.adapter = historyAdapter

        historyAdapter.onItemClick = HistoryItemClickHandler(this, 0)

        historyAdapter.onItemLongClick = HistoryItemClickHandler(this, 1)
    }

    companion object
}

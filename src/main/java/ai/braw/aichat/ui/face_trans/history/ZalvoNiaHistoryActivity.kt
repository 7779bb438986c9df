package ai.braw.aichat.ui.face_trans.history

import android.os.Bundle
import androidx.lifecycle.Observer
import com.aiphone.secondphonenumber.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityFaceTransHistoryBinding
import d1.ZalvoNiaHistoryAdapter
import d1.HistoryItemClickHandler

@AndroidEntryPoint
class ZalvoNiaHistoryActivity :
    Hilt_ZalvoNiaHistoryActivity<ZalvoNiaHistoryViewModel, ActivityFaceTransHistoryBinding>() {

    /**
     * Created on first access, whichever of initObserver or initView runs first.
     */
    private val historyAdapter by lazy {
        ZalvoNiaHistoryAdapter()
    }

    override fun layoutId(): Int = R.layout.activity_face_trans_history

    override fun initObserver() = with(mViewModel) {
        groups.observe(this@ZalvoNiaHistoryActivity, Observer { list ->
            historyAdapter.setList(list)
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.recyclerList.adapter = historyAdapter

        // One handler type serves both click and long click, told apart by its second argument.
        historyAdapter.onItemClickListener = HistoryItemClickHandler(this, 0)

        historyAdapter.onItemLongClickListener = HistoryItemClickHandler(this, 1)
    }

    companion object
}

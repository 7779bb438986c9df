/*
 * Runs the history-detail screen for face-translation messages. It binds the recycler to the
 * adapter, takes the title from the "TITLE" intent extra, and attaches listeners to the title
 * bar's right action and to both empty-state views. It sends each list posted to the view model's
 * messages to a fresh HistoryMessagesObserver, and it collects search input in a lifecycle-bound
 * coroutine.
 */
package ai.braw.aichat.ui.face_trans.history_detail

import ai.braw.common.widget.setOnRightClickListener
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.chatsetting.broadcast.FunctionObserverAdapter
import app.zalvonia.FactoryInstanceSupplier
import app.zalvonia.HistoryDetailClickListener
import app.zalvonia.KeywordHighlightAdapter
import app.zalvonia.SearchFlowCollector
import app.ui.binding2.ChatHistoryBaseBinding
import app.util.setTransparentSystemBars
import com.aiphone.secondphonenumber.R
import kotlinx.coroutines.launch

class ZalvoNiaHistoryDetailActivity : Hilt_ZalvoNiaHistoryDetailActivity<ZalvoNiaHistoryDetailViewModel, ChatHistoryBaseBinding>() {
    /**
     * The lazy delegate builds the adapter on first read, so the recycler and every other reader
     * share that one instance.
     */
    val adapter: KeywordHighlightAdapter by lazy(FactoryInstanceSupplier)

    override fun initObserver() {
        (mViewModel as ZalvoNiaHistoryDetailViewModel)
            .messages.observe(this, FunctionObserverAdapter(4) { HistoryMessagesObserver(this).invoke(it) })
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.historyRecycler.setAdapter(adapter)
        // getStringExtra returns null when the extra is missing.
        mBinding.titleBar.setTitleText(intent.getStringExtra("TITLE"))
        mBinding.titleBar.setOnRightClickListener(ShowHistoryContentAction(this))

        // Both empty-state views share one listener class; only the second argument, 0 or 1, tells
        // them apart.
        mBinding.emptyIcon.setOnClickListener(HistoryDetailClickListener(this, 0))
        mBinding.emptyText.setOnClickListener(HistoryDetailClickListener(this, 1))

        // Collection runs in lifecycleScope and is cancelled when the activity is destroyed.
        lifecycleScope.launch { SearchFlowCollector(this@ZalvoNiaHistoryDetailActivity).collectSearchFlow() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentSystemBars()
    }

    override fun layoutId(): Int {
        return R.layout.activity_face_trans_history_detail
    }
}

package subscribe

import ai.braw.common.base.vm.BaseViewModel
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.aiphone.secondphonenumber.R
import app.ui.binding3.RelativeRecyclerBinding
import app.subscribe.flow.BalanceUseAdapter

/**
 * Lists balance-use history: the RecyclerView is given a linear layout and a BalanceUseAdapter in
 * initView. Each emission of the view model's historyLiveData is then passed to the adapter.
 */
class YourBalanceUseActivity : Hilt_YourBalanceUseActivity<BaseViewModel, RelativeRecyclerBinding>() {
    private val viewModel by viewModels<YourBalanceUseViewModel>()
    /**
     * The adapter is created on first access in initView, so the observer later updates that same
     * instance.
     */
    private val adapter by lazy { BalanceUseAdapter() }
    override fun layoutId(): Int = R.layout.layout_balance_use
    override fun getVM(): BaseViewModel = viewModel

    override fun initView(savedInstanceState: Bundle?) {
        (mBinding as RelativeRecyclerBinding).recyclerView.layoutManager = LinearLayoutManager(this)
        (mBinding as RelativeRecyclerBinding).recyclerView.adapter = adapter
    }

    override fun initObserver() {
        // The observation is bound to this activity's lifecycle, so updates stop once it is
        // destroyed.
        viewModel.historyLiveData.observe(this) { adapter.updateDatasSafe(it) }
    }
}

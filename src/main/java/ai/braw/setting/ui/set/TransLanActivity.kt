/*
 * Shows a selectable list of translation languages for one language type, backed by TransLanVm.
 * initView reads the type and call info from the intent into the view model, then builds the
 * adapter, item click handler and index bar listener. The observer passes each list from
 * lanListLiveData to a TransLanCallback, and showLanList prepends a header entry before handing
 * the list to the adapter and the index bar. Item clicks open the language search through
 * launchLanguageSearch, which goes to resultLauncher.
 */
package ai.braw.setting.ui.set

import ai.braw.common.base.activity.BaseDbActivity
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.TransLanModel
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.aiphone.secondphonenumber.R
import app.activity.contract.PassThroughIntentContract
import app.databinding2.ActivityTransLanBinding
import app.setting.handlers.TransLanAdapter
import app.setting.handlers.TransLanCallback
import app.setting.handlers.TransLanListener
import app.chatinput.FunctionObserver

class TransLanActivity : BaseDbActivity<BaseViewModel, ActivityTransLanBinding>() {
    companion object{
        const val DEFAULT_INDEX = 0
    }
    @JvmField var adapter: TransLanAdapter? = null
    /**
     * Registered as a property initializer so the registration happens during construction, before
     * the activity reaches STARTED, as registerForActivityResult requires.
     */
    private  val resultLauncher =   registerForActivityResult(PassThroughIntentContract(), TransLanListener(this))

    override fun layoutId(): Int {
        return R.layout.activity_trans_lan
    }

    override fun initVariableVmId(): Int {
        return 23
    }

    override fun initView(bundle: Bundle?) {
        // A missing extra gives 1, which selects the remote-language branch in
        // TransLanVm.loadData.
        viewModel.lanType = intent.getIntExtra("LAN_TYPE", 1)
        viewModel.callInfo = intent.getParcelableExtra("CALL_INFO")


        // The adapter is given the lanType read above, so the two intent reads must come first.
        adapter = TransLanAdapter(viewModel.lanType, TransLanCallback(this@TransLanActivity, 1))
        mBinding.countrysRv.layoutManager = LinearLayoutManager(this)
        mBinding.countrysRv.adapter = adapter
        adapter?.onItemClick = TransLanSearchOpener(this@TransLanActivity)
        mBinding.indexLayout.indexBar.setIndexChangeListener(TransLanListener(this))

    }

    override fun initObserver() {
        viewModel.lanListLiveData.observe(this, FunctionObserver(25, TransLanCallback(this@TransLanActivity, 0)))
    }


    fun showLanList(lans: ArrayList<TransLanModel>) {
        // Leading header entry (type -2); letter entries (type -1) feed the index bar
        lans.add(DEFAULT_INDEX, TransLanModel(type = -2))
        adapter?.updateItems(viewModel.selectedLanName, lans, false)

        // Only entries of type -1 reach the index bar, in list order, so the type -2 header added
        // above is left out.
        mBinding.indexLayout.indexBar.setIndexsList(lans.filter { (it.type == -1) }.map { it.index })
    }

    override fun getVM(): BaseViewModel {
        return viewModel
    }

    val viewModel: TransLanVm by viewModels()

    /** Starts the language search for a result (TransLanSearchOpener). */
    fun launchLanguageSearch(intent: android.content.Intent) = resultLauncher.launch(intent)

}

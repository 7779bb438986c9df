/*
 * Lists translation languages for an automatic call translation, with an index bar down the side
 * for jumping through the list. initView reads the CallInfo from the "CALL_INFO" extra into the
 * view model and wires the adapter, the index bar and the title. The observer passes each language
 * list to updateLanguageList. That method disables the caller's own language, gives the list and
 * the selected language to the adapter, and rebuilds the index bar. AutoTransListener handles both
 * index changes and the result from the activity launcher.
 */
package ai.braw.setting.ui.set

import ai.braw.common.base.activity.BaseDbActivity
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.CallInfo
import ai.braw.common.model.TransLanModel
import android.os.Bundle
import android.text.Html
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.aiphone.secondphonenumber.R
import app.activity.contract.PassThroughIntentContract
import app.databinding2.IndexListBindingBase2
import app.setting.handlers.AutoTransListener
import app.setting.handlers.TransLanAdapter
import utils.translanFormat

class AutoTransActivity : BaseDbActivity<BaseViewModel, IndexListBindingBase2>() {
    var languageAdapter: TransLanAdapter? = null

    override fun initVariableVmId(): Int = 23

    override fun layoutId(): Int = R.layout.activity_auto_trans

    override fun getVM(): BaseViewModel = viewModel

    override fun initView(savedInstanceState: Bundle?) {
        // If the extra is missing, callInfo is null, and updateLanguageList then compares each
        // name against null.
        viewModel.callInfo = intent.getParcelableExtra<CallInfo>("CALL_INFO")
        languageAdapter = TransLanAdapter(1) { }

        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = languageAdapter
        // An empty listener still makes the container clickable, so taps on it are consumed.
        mBinding.containerLayout.setOnClickListener { }
        mBinding.indexLayout.indexBar.setIndexChangeListener(AutoTransListener(this))
        mBinding.titleView.text = Html.fromHtml(getString(R.string.select_language_trans))
    }

    /**
     * The method to initialize the observer.
     */
    override fun initObserver() {
        viewModel.languageListLiveData.observe(this) {
            updateLanguageList(it)
        }
    }

    /**
     * Registered while the property is initialised, which is before the activity starts, as
     * registerForActivityResult requires.
     */
    val launcher = registerForActivityResult(PassThroughIntentContract(), AutoTransListener(this))

    val viewModel: TransLanVm by viewModels()

    fun updateLanguageList(transList: ArrayList<TransLanModel>) {
        // The caller's own language cannot be chosen as the translation target
        for (item in transList) {
            // The break means that only the first item whose name equals the formatted local
            // language is disabled.
            if (item.name == viewModel.callInfo?.localLang?.translanFormat()) {
                item.isUnenable = true
                break
            }
        }

        languageAdapter?.setData(viewModel.selectedLan, transList, false)

        // Only rows with type -1 add their index to the side bar, in list order. For example, rows
        // of type -1, 0, -1 give two entries, from the first and third rows.
        val indexList = transList.filter {
            it.type == -1
        }.map {
            it.index
        }

        mBinding.indexLayout.indexBar.setIndexsList(indexList)
    }

    companion object
}

/*
 * Lists entries in a TransLanAdapter, calls TransLanVm.loadData on each edit of the input, and
 * finishes as soon as an entry is tapped. What it returns depends on the SEARCH_TYPE extra. Types
 * 0 and 3 put the entry's language in RESULT with REQCODE 1003, and type 2 sends the entry's id as
 * REQCODE. Any other type finishes without setResult, which Android reports as RESULT_CANCELED.
 * RatesActivity opens it with type 3 and accepts only 1003.
 */
package ai.braw.setting.ui.set

import ai.braw.common.base.activity.BaseActivity
import app.setting.handlers.TransLanAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.aiphone.secondphonenumber.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.SearchListBinding as SettingActivityTransSearchBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SearchTransActivity : Hilt_SearchTransActivity<TransLanVm, SettingActivityTransSearchBinding>() {
    val viewModel: TransLanVm by viewModels()
    private var selectedLanguage = ""
    private var unSelectedLanguage: String? = null
    lateinit var searchAdapter: TransLanAdapter

    companion object {
        const val SEARCH_TYPE = "SEARCH_TYPE"

        /** Opens the language search with [selected] marked, for search [type] (the SEARCH_TYPE extra). */
        @JvmStatic
        fun start(activity: android.app.Activity, selected: String, type: Int) {
            val intent = android.content.Intent(activity, SearchTransActivity::class.java)
            intent.putExtra("selectLan", selected)
            intent.putExtra(SEARCH_TYPE, type)
            // The search type is also the request code, so the caller's onActivityResult receives
            // type as requestCode.
            activity.startActivityForResult(intent, type)
        }
    }

    override fun getVM(): TransLanVm {
        return viewModel
    }

    override fun initObserver() {
        viewModel.lanListLiveData.observe(this) {
        }
    }

    override fun initVariableVmId(): Int {
        return 23
    }

    override fun initView(savedInstanceState: Bundle?) {
        selectedLanguage = intent.getStringExtra("selectLan") ?: ""
        unSelectedLanguage = intent.getStringExtra("unSelectLan")
        // A missing extra gives 0, which answers the same way as type 3.
        viewModel.lanType = intent.getIntExtra(SEARCH_TYPE, 0)
        mBinding.sendTv.setOnClickListener {
            finish()
        }

        // The clear icon stays hidden until the input holds text; the text listener below toggles
        // it.
        mBinding.icon.visibility = View.GONE
        mBinding.icon.setOnClickListener {
            mBinding.inputEt.text?.clear()
            mBinding.icon.visibility = View.GONE
        }

        searchAdapter = TransLanAdapter {
            when (viewModel.lanType) {
                0 -> {
                    val intent = Intent().apply {
                        putExtra("RESULT", it.language)
                        putExtra(
                            "REQCODE",
                            1003
                        )
                    }
                    setResult(
                        RESULT_OK,
                        intent,
                    )
                }

                2 -> {
                    val intent = Intent().apply {
                        putExtra("RESULT", it.language)
                        putExtra("REQCODE", it.id)
                    }
                    setResult(
                        RESULT_OK,
                        intent,
                    )
                }

                3 -> {
                    val intent = Intent().apply {
                        putExtra("RESULT", it.language)
                        putExtra("REQCODE", 1003)
                    }
                    setResult(
                        RESULT_OK,
                        intent,
                    )
                }
            }
            // finish runs for every type, including types the when above does not handle.
            finish()
        }
        mBinding.listRv.adapter = searchAdapter

        // lifecycleScope runs on Dispatchers.Main.immediate, so the listener is attached at once
        // inside initView. Every edit, clearing the field included, calls loadData(true).
        lifecycleScope.launch {
            mBinding.inputEt.doAfterTextChanged {
                if (it.isNullOrEmpty()) {
                    mBinding.icon.visibility = View.GONE
                } else {
                    mBinding.icon.visibility = View.VISIBLE
                }
                viewModel.loadData(true)
            }
        }
    }


    override fun layoutId(): Int = R.layout.activity_trans_search

    override fun onResume() {
        super.onResume()
        mBinding.inputEt.requestFocus()
        mBinding.inputEt.isFocusableInTouchMode
        val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The 50 ms wait runs in lifecycleScope, so the keyboard request is dropped if the
        // activity is destroyed first. It repeats on every resume.
        lifecycleScope.launch {
            delay(50)
            manager.showSoftInput(mBinding.inputEt, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
